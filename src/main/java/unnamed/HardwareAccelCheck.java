/*
 * Computes a hardware-acceleration signal for an ad request, returning a HardwareAccelSignal whose
 * value is null when unknown. A banner format uses the view's own state when its flag is on and a
 * view exists. A native format with its flag on checks the activity's window flags, then the
 * activity's declared info. Every other case yields an unknown signal.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.Window;
import android.view.WindowManager;

import java.util.concurrent.Callable;

public final class HardwareAccelCheck implements Callable {
    public final HardwareAccelSignalSource info;

    public HardwareAccelCheck(HardwareAccelSignalSource info) {
        this.info = info;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        boolean bannerSignalEnabled = AdsSettings.instance.flags.get(AdFlags.BANNER_HARDWARE_ACCEL_SIGNAL).booleanValue();
        // contains is a substring match, so any format text that includes banner qualifies.
        if (bannerSignalEnabled && info.view != null && info.adFormat.contains("banner")) {
            return new HardwareAccelSignal(info.view.isHardwareAccelerated());
        }
        // Also reached by banner requests that lack a view or have the banner flag off. They end
        // with a null signal unless the native flag is on and the format mentions native.
        if (!AdsSettings.instance.flags.get(AdFlags.NATIVE_HARDWARE_ACCEL_SIGNAL).booleanValue() || !info.adFormat.contains("native")) {
            return new HardwareAccelSignal(null);
        }
        Context context = info.context;
        // Only an Activity context offers a window and a component name to inspect; any other
        // context falls through to a null signal.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Boolean accelerated = null;
            Window window = activity.getWindow();
            // FLAG_HARDWARE_ACCELERATED set on the window
            if (window != null && (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) != 0) {
                accelerated = Boolean.TRUE;
            } else {
                try {
                    // hardware acceleration declared for the activity
                    accelerated = (activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).flags
                            & ActivityInfo.FLAG_HARDWARE_ACCELERATED) != 0;
                } catch (PackageManager.NameNotFoundException e) {
                    // activity not found: leave the signal unknown
                }
            }
            // accelerated is still null here only when the activity's info lookup failed.
            return new HardwareAccelSignal(accelerated);
        }
        return new HardwareAccelSignal(null);
    }
}
