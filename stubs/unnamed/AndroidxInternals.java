package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.core.app.SharedElementCallback;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 * Stand-in for AndroidX internals used by the bundled androidx pieces: the fragment transition
 * helpers and the item animator base.
 */

interface TransitionSupport {
    void computeViewBounds(View view, Rect bounds);
}

/** Shared-element names and their views. */
interface SharedElementMap extends Map<String, View> {
}

final class FragmentTransitionUtils {
    /** Tells the entering fragment's shared-element callback (the outgoing one's on a pop) that the transition starts or ends. */
    static void notifySharedElementState(Fragment inFragment, Fragment outFragment, boolean isPop, SharedElementMap sharedElements, boolean isStart) {
        SharedElementCallback callback;
        try {
            // Fragment keeps the getter package-private.
            Method getter = Fragment.class.getDeclaredMethod("getEnterTransitionCallback");
            getter.setAccessible(true);
            callback = (SharedElementCallback) getter.invoke(isPop ? outFragment : inFragment);
        } catch (ReflectiveOperationException e) {
            // AndroidX's FragmentTransition calls getEnterTransitionCallback directly and never
            // fails here. Only this reflective lookup can throw IllegalStateException when the
            // getter is missing or cannot be invoked.
            throw new IllegalStateException(e);
        }
        if (callback == null) {
            return;
        }
        List<String> names = new ArrayList<>(sharedElements.keySet());
        List<View> views = new ArrayList<>(sharedElements.values());
        if (isStart) {
            callback.onSharedElementStart(names, views, null);
        } else {
            callback.onSharedElementEnd(names, views, null);
        }
    }
}

/** Tracks running animations and reports when each one, and then all, have finished. */
abstract class ListItemAnimator extends RecyclerView.ItemAnimator {
    final List<RecyclerView.ViewHolder> runningAnimations = new ArrayList<>();

    void dispatchFinished(RecyclerView.ViewHolder holder) {
        dispatchAnimationFinished(holder);
    }

    void checkFinished() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}
