/*
 * Stand-in for the chat SDK (Easemob 2.x shape): a picture message's content (a local file).
 */
package com.easemob.chat;

import java.io.File;

public class ImageMessageBody extends FileMessageBody {

    public ImageMessageBody(File file) {
        super(file);
    }
}
