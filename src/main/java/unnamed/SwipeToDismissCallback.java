/*
 * ItemTouchHelper callback for a list whose items can be dragged to reorder and swiped sideways to
 * dismiss. Moves and swipes are passed to the SwipeListener as adapter positions. A swiped item
 * fades with distance and gets full opacity back when the gesture ends.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeToDismissCallback extends ItemTouchHelper.Callback {

    public final SwipeListener callback;

    public SwipeToDismissCallback(SwipeListener callback) {
        this.callback = callback;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag in any direction (list or grid); swipe sideways to dismiss.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // START and END follow the layout direction, so swipes work the same in right-to-left
        // layouts.
        return makeMovementFlags(dragFlags, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the move happened, so the listener must move the
        // item in its adapter.
        callback.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition can return NO_POSITION (-1) while the adapter has pending updates.
        callback.onItemSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The superclass restores the default view state; alpha is reset after it because
        // onChildDraw changes alpha.
        super.clearView(recyclerView, viewHolder);

        viewHolder.itemView.setAlpha(1.0f);

        // Holders that implement SwipeableHolder get a chance to undo their own swipe styling.
        if (viewHolder instanceof SwipeableHolder) {
            ((SwipeableHolder) viewHolder).onSwipeCleared();
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float tX, float tY, int actionState, boolean isCurrentlyActive) {
        // Only a swipe gets the custom fade; every other state uses the default drawing.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            super.onChildDraw(c, recyclerView, viewHolder, tX, tY, actionState, isCurrentlyActive);
            return;
        }

        // Fade the item out as it is swiped away
        float alpha = 1.0f - Math.abs(tX) / (float) viewHolder.itemView.getWidth();
        // Example: width 400 and tX -100 give alpha 0.75; a full swipe of 400 gives 0.
        viewHolder.itemView.setAlpha(alpha);
        // Translation is set here because the superclass draw is skipped for swipes.
        viewHolder.itemView.setTranslationX(tX);
    }
}
