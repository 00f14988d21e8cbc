package doubled.rate.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dravelor.controlcenter.R;

public class RotationRatingBar extends BaseRatingBar {

    /**
     * One per bar, so clearing it cancels only this bar's queued fills.
     */
    public Handler handler = new Handler();

    public RotationRatingBar(Context context) {
        super(context);
    }

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotationRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Phương thức để đổ màu đánh giá của các phần tử Xếp hạng và xoay khi
    // xoay.
    @Override
    protected void fillRatingBar(float rating) {
        // Drops fills still pending from an earlier call, so an older rating cannot overwrite this
        // one.
        handler.removeCallbacksAndMessages(null);
        int delay = 0;

        for (final PartialView partialView : partialViews) {
            final int id = partialView.getId();

            // Bắt đầu đổ màu khi đánh giá
            final double ceil = Math.ceil(rating);

            // Views whose id is above ceil(rating) are emptied at once. The rest fill one by one,
            // 15 ms apart. For rating 2.5, ids 1 and 2 fill at 15 and 30 ms, and id 3 fills
            // partially at 45 ms.
            if (id > ceil) {
                partialView.setEmpty();
            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (id == ceil) {
                            partialView.setPartialFilled(rating);
                        } else {
                            partialView.setFilled();
                        }
                        // Rotation runs only when the rating is a whole number equal to this
                        // view's id.
                        if (id == rating) {
                            Animation animation = AnimationUtils.loadAnimation(RotationRatingBar.this.getContext(), R.anim.rotation);
                            partialView.startAnimation(animation);
                        }
                    }
                }, delay += 15);
            }
        }
    }
}
