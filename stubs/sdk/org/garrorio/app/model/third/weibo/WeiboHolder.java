/*
 * Stand-in for the Weibo sign-in holder (Weibo SDK SSO). Only the member the app calls: the static
 * ssoHandler with authorizeCallBack(int, int, Intent). No Weibo sign-in exists here, so ssoHandler
 * stays null.
 */
package org.garrorio.app.model.third.weibo;

import android.content.Intent;

public class WeiboHolder {

    public static SsoHandler ssoHandler = null;

    public interface SsoHandler {
        void authorizeCallBack(int requestCode, int resultCode, Intent data);
    }
}
