/*
 * Stores the user name in a private SharedPreferences file named session, reached through App's
 * static context, so it works only after the Application has started.
 */
package org.noear.heihei.dao;

import android.content.Context;
import android.content.SharedPreferences;

import org.noear.heihei.App;

/**
 * Values kept across restarts, in SharedPreferences.
 */
public class Session {

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public static String userName() {
        // Gives an empty string when no name has been saved yet.
        return prefs().getString("userName", "");
    }

    public static void setUserName(String userName) {
        // apply() writes to disk in the background, but userName() sees the new value at once.
        prefs().edit().putString("userName", userName).apply();
    }
}
