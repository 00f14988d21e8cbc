/*
 * Being a Runnable, it fits showAd's next parameter, and it launches from the held activity, so no
 * new-task flag is needed.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.dravelor.controlcenter.ui.BackgroundActivity;

/** Opens the background screen once AdManager is done with its ad. */
public class BackgroundNavigation implements Runnable {
    public Activity activity;

    public BackgroundNavigation(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, BackgroundActivity.class));
    }
}
