/*
 * Maps the two tagged views of view_seek_bar into the fields of BrightnessSeekBarBinding: slot 0
 * is the VerticalSeekBar and slot 1 the ImageView. Construction clears the root tags, marks the
 * roots for this binding and schedules a rebind that only zeroes dirtyFlags.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.dravelor.controlcenter.view.base.vertical_seek_bar.VerticalSeekBar;

/**
 * Binding for view_seek_bar. No variables are bound, so a rebind only clears the dirty flags.
 */
public class ViewSeekBarBinding extends BrightnessSeekBarBinding {
    /** Every bit set counts as a pending rebind until the constructor narrows it to 1. */
    public long dirtyFlags = -1L;

    public ViewSeekBarBinding(BindingComponent component, View[] viewArr) {
        // Two slots, both found through binding tags since no id table is given.
        this(component, viewArr, ViewDataBinding.mapBindings(component, viewArr, 2, null));
    }

    // Takes the views already mapped from the layout, indexed by binding position.
    private ViewSeekBarBinding(BindingComponent component, View[] viewArr, Object[] bindings) {
        // Slot 1 goes first, as the ImageView; a view of the wrong type at either slot throws
        // ClassCastException.
        super(component, viewArr[0], 0, (ImageView) bindings[1], (VerticalSeekBar) bindings[0]);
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
        // The lock also makes the long read atomic, which Java does not promise for a plain long
        // field.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
