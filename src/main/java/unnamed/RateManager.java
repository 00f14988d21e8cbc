package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Gravity;

import androidx.appcompat.app.AlertDialog;

import doubled.rate.view.RotationRatingBar;

/**
 * The rate dialog: a star bar, Rate (opens the app's store page and saves key_is_rate, so the
 * dialog no longer stops Back) and Later; shown from Back it also offers Exit.
 */
public class RateManager {
    public Activity activity;
    public SharedPreferences preferences;

    public RateManager(Activity activity) {
        this.activity = activity;
        preferences = SharedPrefsHelper.instance.preferences;
    }

    public void showRateDialog(boolean fromBack) {
        RotationRatingBar ratingBar = new RotationRatingBar(activity);
        ratingBar.setGravity(Gravity.CENTER_HORIZONTAL);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("If you enjoy the app, please rate it on the store.")
                .setView(ratingBar)
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        preferences.edit().putBoolean("key_is_rate", true).apply();
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    }
                })
                .setNegativeButton("Later", null);
        if (fromBack) {
            builder.setNeutralButton("Exit", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    activity.finish();
                }
            });
        }
        builder.show();
        // the stars fill one by one and the last one turns
        ratingBar.setRating(5);
    }
}
