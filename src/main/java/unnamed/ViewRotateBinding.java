/*
 * Binds the two image views of view_rotate to this class's own final fields. A static inflate is
 * offered for callers that build the view from a LayoutInflater. Slot 0 becomes ivArrow and slot 1
 * becomes ivLock. Construction then marks the roots and schedules one rebind, which only zeroes
 * dirtyFlags.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.dravelor.controlcenter.R;

/**
 * Binding for view_rotate. No variables are bound, so a rebind only clears the dirty flags.
 */
public class ViewRotateBinding extends ViewDataBinding {
    public final ImageView ivArrow;
    public final ImageView ivLock;
    /** Every bit set counts as a pending rebind until the constructor narrows it to 1. */
    public long dirtyFlags = -1L;

    /** Inflates view_rotate into the parent with the default binding component. */
    public static ViewRotateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // inflateInternal is generic, so its result comes back typed as ViewRotateBinding with no
        // cast.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_rotate, viewGroup, attachToParent, BindingDefaults.defaultComponent);
    }

    public ViewRotateBinding(BindingComponent component, View[] viewArr) {
        // Two slots, both filled from binding tags since the id table is null.
        this(component, viewArr, ViewDataBinding.mapBindings(component, viewArr, 2, null));
    }

    // Takes the views already mapped from the layout, indexed by binding position.
    private ViewRotateBinding(BindingComponent component, View[] viewArr, Object[] bindings) {
        // Java requires the super call first, so the final fields are assigned right after it.
        super(component, viewArr[0], 0);
        this.ivArrow = (ImageView) bindings[0];
        this.ivLock = (ImageView) bindings[1];
        // The root views are found through their layout tags. Clearing the tags leaves them free
        // for other use.
        for (View view : viewArr) {
            view.setTag(null);
        }
        setRootTag(viewArr);
        synchronized (this) {
            // From here until executeBindings runs, hasPendingBindings reads true.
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
            // Reads under the same lock as the writes, so it sees the last complete value.
            return this.dirtyFlags != 0L;
        }
    }
}
