/*
 * Draws one star with a variable filled share by stacking two clipped images and driving both from
 * one fill amount. The filled image shows level parts from the left and the empty one shows the
 * rest from the right, so together they always cover the whole star.
 */
package doubled.rate.view;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

/**
 * One star of a rating bar: a filled star clipped from the left over an empty one clipped from
 * the right, so any part of it can show filled.
 */
public class PartialView extends FrameLayout {
    /**
     * The full ClipDrawable level, at which the image shows completely; level 0 hides it.
     */
    private static final int FULL = 10000;

    public ImageView filledView;
    public ImageView emptyView;

    public PartialView(Context context) {
        super(context);
        filledView = addStar(context, android.R.drawable.star_big_on, Gravity.LEFT);
        emptyView = addStar(context, android.R.drawable.star_big_off, Gravity.RIGHT);
        setEmpty();
    }

    private ImageView addStar(Context context, int drawableId, int gravity) {
        ImageView star = new ImageView(context);
        star.setImageDrawable(new ClipDrawable(ContextCompat.getDrawable(context, drawableId), gravity, ClipDrawable.HORIZONTAL));
        addView(star);
        return star;
    }

    public void setFilled() {
        fill(FULL);
    }

    public void setEmpty() {
        fill(0);
    }

    /** Fills the fractional part of rating; a whole rating fills the star. */
    public void setPartialFilled(float rating) {
        // Example: rating 2.25 gives 0.25 × 10000 = 2500, a quarter-filled star. Rating 3.0 gives
        // 0, which is then treated as full.
        int level = (int) (rating % 1 * FULL);
        fill(level == 0 ? FULL : level);
    }

    private void fill(int level) {
        filledView.setImageLevel(level);
        emptyView.setImageLevel(FULL - level);
    }
}
