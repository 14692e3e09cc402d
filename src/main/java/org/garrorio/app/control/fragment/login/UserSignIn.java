package org.garrorio.app.control.fragment.login;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.router.RefreshSender;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.local.LocalDataStore;
import org.garrorio.app.model.prefs.PersonalPreferences;

/**
 * 登录/注册成功后保存用户: data is the UserInfo plus the new token in "appToken".
 * The refresh makes ActivityHome sign in to chat and the secretary list reload for the new user.
 */
class UserSignIn {

    static void signIn(Gson gson, String data) {
        JsonObject json = gson.fromJson(data, JsonObject.class);
        UserInfo user = gson.fromJson(json, UserInfo.class);
        LocalDataStore.saveUser(user);
        AppConfig.currentUser = user;
        PersonalPreferences.getInstance().putString("token", json.get("appToken").getAsString());
        RefreshSender.sendRefresh16();
    }
}
