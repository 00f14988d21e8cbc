/*
 * Adapter over a list it shares by reference with its owner. It draws each ControlItem and
 * forwards every user action to a listener: the hide button, a swipe, a drag start and a move. It
 * never changes the list itself. After onControlHidden or onControlMoved, the owner must update
 * items and notify the adapter, or the rows and positions drift apart.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The selected controls (item_customize_control). The hide button or a swipe hides a control;
 * pressing the drag handle starts a drag. SwipeToDismissCallback hands drags and swipes back
 * through SwipeListener.
 */
public class ControlsAdapter extends RecyclerView.Adapter<ControlsAdapter.ViewHolder> implements SwipeListener {

    public interface OnControlMoveListener {
        void onControlHidden(ControlItem controlItem);

        void onControlMoved(int fromPosition, int toPosition);
    }

    public final Context context;
    public final ArrayList<ControlItem> items;
    public final OnControlMoveListener moveListener;
    public final OnStartDragListener dragListener;

    public ControlsAdapter(Context context, ArrayList<ControlItem> items, OnControlMoveListener moveListener, OnStartDragListener dragListener) {
        this.context = context;
        this.items = items;
        this.moveListener = moveListener;
        this.dragListener = dragListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCustomizeControlBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ControlItem item = items.get(position);
        // Selected items are loaded with active set, so they show activeIcon. For apps both
        // drawables show the same icon, so only the built-ins change appearance.
        holder.binding.imgIcon.setImageDrawable(item.active ? item.activeIcon : item.icon);
        holder.binding.tvTitle.setText(item.title);
        // Listeners are reset on every bind and capture that bind's item, so a recycled row never
        // reports the item it showed before.
        holder.binding.btnHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveListener.onControlHidden(item);
            }
        });
        holder.binding.imgDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The drag starts on ACTION_DOWN, so the handle needs no long press. Returning
                // false leaves the event unconsumed.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    dragListener.onStartDrag(holder);
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Does not reorder items. The listener must move the element and notify the adapter, or
        // the drag shows stale rows.
        moveListener.onControlMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemSwiped(int position) {
        // The item is looked up at swipe time, so position must still be a valid index into items.
        moveListener.onControlHidden(items.get(position));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemCustomizeControlBinding binding;

        public ViewHolder(ItemCustomizeControlBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
