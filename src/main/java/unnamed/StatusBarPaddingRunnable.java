/*
 * As a Runnable it can be posted to run later; each run reads the platform's status bar height and
 * adds it to the view's top padding.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

/** Pads the top of a view by the status bar's height, so it is not drawn under a transparent bar. */
public class StatusBarPaddingRunnable implements Runnable {
    public StatusBarConfig config;
    public View view;

    public StatusBarPaddingRunnable(StatusBarConfig config, View view) {
        this.config = config;
        this.view = view;
    }

    @Override
    public void run() {
        Resources resources = config.window.getContext().getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 for a missing resource, so the height falls back to 0 and the
        // padding stays as it was.
        int height = id > 0 ? resources.getDimensionPixelSize(id) : 0;
        // The height is added to the current top padding rather than replacing it, so each run
        // adds it again.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
