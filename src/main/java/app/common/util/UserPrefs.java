/*
 * Wraps the app-private "user_prefs" preference file, reading the sign-in email, password and
 * location as the empty string when absent, and hands out the raw preferences or an editor for
 * other keys.
 */
package app.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPrefs {

    private final SharedPreferences prefs;

    public UserPrefs(Context context) {
        prefs = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    /**
     * Gives a new editor on each call, and its writes land only when that editor is committed or
     * applied.
     */
    public SharedPreferences.Editor getEditor() {
        return prefs.edit();
    }

    public String getEmail() {
        return prefs.getString("email", "");
    }

    public String getPassword() {
        return prefs.getString("password", "");
    }

    public String getLocation() {
        return prefs.getString("location", "");
    }
}
