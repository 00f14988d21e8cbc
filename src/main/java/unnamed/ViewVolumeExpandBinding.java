/*
 * Maps view_volume_expand into eleven slots and gives VolumeExpandBinding its two guidelines, the
 * root, four VolumeSeekBars and four TextViews. The public constructor builds the slot array, and
 * the private one casts and hands it on, clears the root tags and registers the binding. Dirty
 * flags go to 1 with a rebind request and drop to 0 when executeBindings runs.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.dravelor.controlcenter.view.volume.VolumeSeekBar;

/**
 * Binding for view_volume_expand. No variables are bound, so a rebind only clears the dirty flags.
 */
public class ViewVolumeExpandBinding extends VolumeExpandBinding {
    /** Every bit set counts as a pending rebind until the constructor narrows it to 1. */
    public long dirtyFlags = -1L;

    public ViewVolumeExpandBinding(BindingComponent component, View[] viewArr) {
        // Eleven slots, 0 to 10, all read by the private constructor, and no id table is passed.
        this(component, viewArr, ViewDataBinding.mapBindings(component, viewArr, 11, null));
    }

    // Takes the views already mapped from the layout, indexed by binding position.
    private ViewVolumeExpandBinding(BindingComponent component, View[] viewArr, Object[] bindings) {
        // Slot order is 0 root, 1 and 2 guidelines, 3 to 6 seek bars, 7 to 10 labels, but the root
        // is passed third, after the guidelines.
        super(component, viewArr[0], 0, (Guideline) bindings[1], (Guideline) bindings[2],
                (View) bindings[0], (VolumeSeekBar) bindings[3], (VolumeSeekBar) bindings[4],
                (VolumeSeekBar) bindings[5], (VolumeSeekBar) bindings[6], (TextView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
        // The root views are found through their layout tags. Clearing the tags leaves them free
        // for other use.
        for (View view : viewArr) {
            view.setTag(null);
        }
        setRootTag(viewArr);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
