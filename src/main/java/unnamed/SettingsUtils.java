/*
 * Thin wrappers over Settings.System and Settings.Global.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * System settings read and written by the control-center tiles.
 */
public class SettingsUtils {

    /**
     * Needs WRITE_SETTINGS; ScreenTimeOutView asks for it before the panel opens.
     */
    public static void setScreenTimeout(Context context, int timeout) {
        // timeout is in milliseconds, the unit SCREEN_OFF_TIMEOUT stores.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, timeout);
    }

    /**
     * Reads the global "mobile_data" switch; a missing value counts as on.
     */
    public static boolean isMobileDataEnabled(Context context) {
        // Only the value 1 counts as on; for example, a stored 0 gives false.
        return Settings.Global.getInt(context.getContentResolver(), "mobile_data", 1) == 1;
    }
}
