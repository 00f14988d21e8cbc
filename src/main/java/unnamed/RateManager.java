/*
 * Builds and shows a fresh rate dialog on every call to showRateDialog, with a RotationRatingBar
 * as its custom view. Only Rate writes to the preferences. Later just closes the dialog. Exit is
 * added only when fromBack is true, and it finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.Gravity;

import androidx.appcompat.app.AlertDialog;

import com.dravelor.controlcenter.R;

import doubled.rate.view.RotationRatingBar;

/**
 * The rate dialog: a star bar, Rate (saves key_is_rate, so the dialog no longer stops Back) and
 * Later; shown from Back it also offers Exit.
 */
public class RateManager {
    public Activity activity;
    public SharedPreferences preferences;

    public RateManager(Activity activity) {
        this.activity = activity;
        // Uses the SharedPrefsHelper preferences, so key_is_rate lands in the app's common store.
        preferences = SharedPrefsHelper.instance.preferences;
    }

    public void showRateDialog(boolean fromBack) {
        RotationRatingBar ratingBar = new RotationRatingBar(activity);
        ratingBar.setGravity(Gravity.CENTER_HORIZONTAL);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setView(ratingBar)
                .setPositiveButton(R.string.rate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        preferences.edit().putBoolean("key_is_rate", true).apply();
                    }
                })
                .setNegativeButton(R.string.later, null);
        if (fromBack) {
            builder.setNeutralButton(R.string.exit, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    activity.finish();
                }
            });
        }
        // The rating is set only after show, so the bar is already on screen when it changes.
        builder.show();
        // the stars fill one by one and the last one turns
        ratingBar.setRating(5);
    }
}
