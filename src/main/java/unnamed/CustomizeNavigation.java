package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.dravelor.controlcenter.ui.CustomizeControlsActivity;

/** Opens the customize controls screen once AdManager is done with its ad. */
public class CustomizeNavigation implements Runnable {
    public Activity activity;

    public CustomizeNavigation(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, CustomizeControlsActivity.class));
    }
}
