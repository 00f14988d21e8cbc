package unnamed;

import android.view.ViewPropertyAnimator;

/**
 * Small helpers shared by the views (animations) and the bundled map entries (text).
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Starts the configured animation now instead of on the next frame. */
    public static void startAnimation(ViewPropertyAnimator animator) {
        animator.start();
    }

    /** Appends the three parts to builder in order and returns the builder's text. */
    public static String concat(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }
}
