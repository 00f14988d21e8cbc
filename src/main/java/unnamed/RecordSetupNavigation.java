/*
 * A Runnable that starts RecordSetupActivity from the stored activity when it is run, and does
 * nothing before that.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.dravelor.controlcenter.ui.RecordSetupActivity;

/** Opens the record setup screen once AdManager is done with its ad. */
public class RecordSetupNavigation implements Runnable {
    public Activity activity;

    public RecordSetupNavigation(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, RecordSetupActivity.class));
    }
}
