/*
 * Stand-in for the chat SDK (Easemob 2.x shape): the content of a message that carries a file
 * (picture, voice). Sending "uploads" the file: the stand-in only checks that it exists.
 */
package com.easemob.chat;

import java.io.File;

public abstract class FileMessageBody extends MessageBody {

    private final String localUrl;
    private final String fileName;

    FileMessageBody(File file) {
        localUrl = file.getAbsolutePath();
        fileName = file.getName();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getFileName() {
        return fileName;
    }
}
