/*
 * A single callback with no arguments; implementers decide what the end of a gesture changes.
 */
package unnamed;

/**
 * A view holder told by SwipeToDismissCallback when a drag or swipe on it has ended.
 */
public interface SwipeableHolder {
    void onSwipeCleared();
}
