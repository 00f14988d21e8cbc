/*
 * perform reads the vibration setting through SharedPrefsHelper on every call and picks the
 * vibrate call that suits the platform level. When the setting is on, it throws
 * NullPointerException if vibrator is still null.
 */
package unnamed;

import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * The haptic tick before a group opens. ControlCenterService sets instance and vibrator in
 * onCreate.
 */
public class VibratorHelper {
    public static VibratorHelper instance;
    public static Vibrator vibrator;

    /**
     * Vibrates briefly (30 ms) when the "vibration" setting is on, which it is by default.
     */
    public void perform() {
        if (SharedPrefsHelper.instance.preferences.getBoolean("vibration", true)) {
            // VibrationEffect exists only from API 26, so older levels pass the 30 ms duration
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(30);
            }
        }
    }
}
