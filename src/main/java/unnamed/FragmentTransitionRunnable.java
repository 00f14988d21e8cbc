/*
 * Deferred step of a fragment transition: when run, it reports the shared-element state for the
 * fragment pair with a final argument of false, then measures the given view's bounds into the
 * given rectangle. All inputs are captured at construction, so the work can be posted and run
 * later.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentTransitionRunnable implements Runnable {
    public final Rect rect;
    public final TransitionSupport transitionImpl;
    public final View view;

    public final SharedElementMap sharedElements;
    public final boolean isPop;
    public final Fragment otherFragment;
    public final Fragment fragment;

    public FragmentTransitionRunnable(Fragment fragment, Fragment otherFragment, boolean isPop, SharedElementMap sharedElements, View view, TransitionSupport transitionImpl, Rect rect) {
        this.fragment = fragment;
        this.otherFragment = otherFragment;
        this.isPop = isPop;
        this.sharedElements = sharedElements;
        this.view = view;
        this.transitionImpl = transitionImpl;
        this.rect = rect;
    }

    @Override
    public void run() {
        // Runs before the bounds are measured.
        FragmentTransitionUtils.notifySharedElementState(this.fragment, this.otherFragment, this.isPop, this.sharedElements, false);

        // With no view, the rectangle is left unchanged.
        if (view != null) {
            this.transitionImpl.computeViewBounds(view, this.rect);
        }
    }
}
