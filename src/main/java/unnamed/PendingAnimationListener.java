/*
 * Listener on one item's property animation inside ListItemAnimator. A cancel puts the view's
 * translation back to zero on each axis that moved. An end detaches the listener, reports the
 * holder finished, drops it from the running set and lets the animator check whether all work is
 * done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class PendingAnimationListener extends AnimatorListenerAdapter {
    public final ListItemAnimator itemAnimator;
    public final ViewPropertyAnimator animator;
    public final int deltaX;
    public final int deltaY;
    public final RecyclerView.ViewHolder viewHolder;
    public final View view;

    public PendingAnimationListener(ListItemAnimator itemAnimator, RecyclerView.ViewHolder viewHolder, int deltaX, View view, int deltaY, ViewPropertyAnimator animator) {
        this.itemAnimator = itemAnimator;
        this.viewHolder = viewHolder;
        this.deltaX = deltaX;
        this.view = view;
        this.deltaY = deltaY;
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Does nothing except fail with a NullPointerException when itemAnimator is null.
        if (this.itemAnimator == null)
            throw null;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Only an axis with a nonzero delta was translated, so only that one is reset; for example
        // deltaX 0 with deltaY 40 resets just Y.
        if (this.deltaX != 0) {
            this.view.setTranslationX(0.0f);
        }
        if (this.deltaY != 0) {
            this.view.setTranslationY(0.0f);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Detached first because a ViewPropertyAnimator belongs to its view and is reused, so this
        // listener must not fire for later animations.
        this.animator.setListener(null);
        this.itemAnimator.dispatchFinished(this.viewHolder);
        // Removed before checkFinished so that check no longer counts this holder as running.
        this.itemAnimator.runningAnimations.remove(this.viewHolder);
        this.itemAnimator.checkFinished();
    }
}
