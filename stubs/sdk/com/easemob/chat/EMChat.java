/*
 * Stand-in for the chat SDK (Easemob 2.x shape): start-up of the SDK. It only keeps the
 * application context, which the stand-in's file paths (util.PathUtil) are made from.
 */
package com.easemob.chat;

import android.content.Context;

public class EMChat {

    private static final EMChat instance = new EMChat();

    private Context appContext;

    public static EMChat getInstance() {
        return instance;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public Context getAppContext() {
        return appContext;
    }
}
