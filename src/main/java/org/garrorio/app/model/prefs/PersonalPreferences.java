/*
 * Lazily creates one wrapper around the SharedPreferences file named personal and exposes string
 * reads and writes on it. The constructor opens that file through AppConfig.getAppContext(), so
 * getInstance needs the app context to be available on its first call.
 */
package org.garrorio.app.model.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import org.garrorio.app.model.config.AppConfig;

/**
 * 用户个人数据存储
 */
public class PersonalPreferences {

    private PersonalPreferences() {
        this.prefs = AppConfig.getAppContext().getSharedPreferences("personal", Context.MODE_PRIVATE);
    }

    private static PersonalPreferences instance;

    public static PersonalPreferences getInstance() {
        if (instance == null) {
            synchronized (PersonalPreferences.class) {
                if (instance == null) {
                    instance = new PersonalPreferences();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs;

    public String getString(String key) {
        // Returns null when the key is absent; UpdateInfoStore relies on this to detect that
        // nothing was saved.
        return prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        // commit() writes to storage before returning.
        prefs.edit().putString(key, value).commit();
    }
}
