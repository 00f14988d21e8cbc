/*
 * Process-wide wrapper around the default shared preferences, whose setters check the key and then
 * apply each change.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPrefsHelper {
    /**
     * Stays null until init runs, and calling init again replaces it with a new helper.
     */
    public static SharedPrefsHelper instance;

    public SharedPreferences preferences;

    public SharedPrefsHelper(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void init(Context context) {
        instance = new SharedPrefsHelper(context);
    }

    public void requireNonNullKey(String key) {
        if (key == null) {
            // A null key throws NullPointerException before any editor is opened.
            throw null;
        }
    }

    public void setBoolean(String key, boolean value) {
        requireNonNullKey(key);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        preferences.edit().putBoolean(key, value).apply();
    }

    public void setInt(String key, int value) {
        requireNonNullKey(key);
        preferences.edit().putInt(key, value).apply();
    }

    public void remove(String key) {
        requireNonNullKey(key);
        preferences.edit().remove(key).apply();
    }
}
