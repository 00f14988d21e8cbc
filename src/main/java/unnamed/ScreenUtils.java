/*
 * Looks up the platform's navigation_bar_height dimen by name and converts it to pixels.
 */
package unnamed;

import android.content.Context;

public class ScreenUtils {
    /**
     * The system's navigation bar height in pixels, or 0 when the platform has no such dimen.
     */
    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 for an unknown name.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
