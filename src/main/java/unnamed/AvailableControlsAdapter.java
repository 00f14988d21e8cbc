/*
 * Lists the controls that can be added in a RecyclerView. Each row is filled from the ControlItem
 * at its position, and its add button reports that item to the listener the owner passed in. The
 * adapter never changes items itself, so any change comes from the owner, who then notifies the
 * adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The controls that can be added (item_more_controls); the add button hands one to the listener.
 */
public class AvailableControlsAdapter extends RecyclerView.Adapter<AvailableControlsAdapter.ViewHolder> {

    public interface OnControlAddListener {
        void onControlAdded(ControlItem controlItem);
    }

    public final Context context;
    public final ArrayList<ControlItem> items;
    public final OnControlAddListener addListener;

    public AvailableControlsAdapter(Context context, ArrayList<ControlItem> items, OnControlAddListener addListener) {
        this.context = context;
        this.items = items;
        this.addListener = addListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemMoreControlsBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // item is final and captured, and the listener is set again on every bind, so a click
        // reports the control bound to that row at the time, even after the holder is reused.
        final ControlItem item = items.get(position);
        holder.binding.imgIcon.setImageDrawable(item.icon);
        holder.binding.tvTitle.setText(item.title);
        holder.binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addListener.onControlAdded(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holding the row binding lets onBindViewHolder reach the views without lookups.
         */
        public final ItemMoreControlsBinding binding;

        public ViewHolder(ItemMoreControlsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
