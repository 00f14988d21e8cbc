/*
 * Holds an activity so that launching SettingActivity can be deferred and run later as a plain
 * Runnable.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.dravelor.controlcenter.ui.SettingActivity;

/** Opens the control bar (touch strip) settings once AdManager is done with its ad. */
public class ControlBarNavigation implements Runnable {
    public Activity activity;

    public ControlBarNavigation(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The intent is explicit and is started from the held activity itself.
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }
}
