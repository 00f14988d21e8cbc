/*
 * Every message uses the fixed tag ControlCenter and debug priority.
 */
package unnamed;

import android.util.Log;

/**
 * Debug log of the app under one tag.
 */
public final class Logger {
    public static void d(String message) {
        Log.d("ControlCenter", message);
    }
}
