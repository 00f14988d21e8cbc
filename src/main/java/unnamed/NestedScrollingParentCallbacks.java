/*
 * Nested-scrolling parent contract in which each callback also takes an int type, passed along
 * with the child, target, axes or scroll distances.
 */
package unnamed;

import android.view.View;

import androidx.core.view.NestedScrollingParent;

public interface NestedScrollingParentCallbacks extends NestedScrollingParent {
  void onNestedScrollAccepted(
      View child,
      View target,
      int axes,
      int type);

  void onStopNestedScroll(View target, int type);

  /**
   * consumed is an out-parameter in which the parent records how much of dx and dy it used.
   */
  void onNestedPreScroll(
      View target,
      int dx,
      int dy,
      int[] consumed,
      int type);

  void onNestedScroll(
      View target,
      int dxConsumed,
      int dyConsumed,
      int dxUnconsumed,
      int dyUnconsumed,
      int type);

  boolean onStartNestedScroll(View child, View target, int axes, int type);
}
