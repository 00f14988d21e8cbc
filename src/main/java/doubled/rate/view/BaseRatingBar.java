/*
 * Shows a five-star rating row that the user sets by tapping. The constructor adds five
 * PartialViews whose view ids double as their star numbers. Touch handling hit-tests them by
 * horizontal bounds and passes the hit star's number to setRating, which clamps it and hands it to
 * fillRatingBar to paint each star empty, partial or full.
 */
package doubled.rate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of five stars (PartialViews with ids 1 to 5). Touching a star sets the rating to its
 * number; setRating stores the rating and fills the stars through fillRatingBar, which
 * subclasses override to animate.
 */
public class BaseRatingBar extends LinearLayout {
    public static final int NUM_STARS = 5;

    public float rating;
    public List<PartialView> partialViews = new ArrayList<>();

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Ids start at 1 because fillRatingBar and onTouchEvent compare the id directly with the
        // star number.
        for (int id = 1; id <= NUM_STARS; id++) {
            PartialView partialView = new PartialView(context);
            partialView.setId(id);
            addView(partialView);
            partialViews.add(partialView);
        }
    }

    /** Stores rating, kept between 0 and the number of stars, and fills the stars. */
    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(NUM_STARS, rating));
        fillRatingBar(this.rating);
    }

    /** Fills the stars up to ceil(rating), the last one partly for a fractional rating. */
    protected void fillRatingBar(float rating) {
        for (PartialView partialView : partialViews) {
            int id = partialView.getId();
            // Example: rating 3.4 gives ceil 4, so stars 1 to 3 fill, star 4 shows 0.4 and star 5
            // stays empty. Rating 0 leaves every star empty.
            if (id > Math.ceil(rating)) {
                partialView.setEmpty();
            } else if (id == Math.ceil(rating)) {
                partialView.setPartialFilled(rating);
            } else {
                partialView.setFilled();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lift sets a rating, so dragging across stars changes nothing until
        // release.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (PartialView partialView : partialViews) {
                if (event.getX() >= partialView.getLeft() && event.getX() < partialView.getRight()) {
                    setRating(partialView.getId());
                }
            }
        }
        // Consuming every event keeps the later events of the gesture, including ACTION_UP, coming
        // to this view.
        return true;
    }
}
