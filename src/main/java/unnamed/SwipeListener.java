/*
 * Callbacks for reordering list items and for removing a swiped item, each given by position.
 */
package unnamed;

/**
 * Receives what SwipeToDismissCallback sees: an item dragged onto another position, or swiped away.
 */
public interface SwipeListener {
    void onItemMove(int fromPosition, int toPosition);

    void onItemSwiped(int position);
}
