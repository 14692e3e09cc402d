/*
 * Stand-in for the chat SDK (Easemob 2.x shape): the callback of sign-in, connect and send calls.
 */
package com.easemob;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
