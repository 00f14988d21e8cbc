/*
 * Callback through which a list asks its owner to begin dragging a row.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Asked to start dragging a holder, when its drag handle is pressed.
 */
public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
