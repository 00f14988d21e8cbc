/*
 * Binds view_screen_time_out without holding any view fields: the constructor takes only the first
 * root view and never calls mapBindings. Its static inflate builds it from a LayoutInflater. The
 * single scheduled rebind only zeroes dirtyFlags.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.dravelor.controlcenter.R;

/**
 * Binding for view_screen_time_out. No variables are bound, so a rebind only clears the dirty
 * flags.
 */
public class ViewScreenTimeOutBinding extends ViewDataBinding {
    /** Every bit set counts as a pending rebind until the constructor narrows it to 1. */
    public long dirtyFlags = -1L;

    /** Inflates view_screen_time_out into the parent with the default binding component. */
    public static ViewScreenTimeOutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_screen_time_out, viewGroup, attachToParent, BindingDefaults.defaultComponent);
    }

    public ViewScreenTimeOutBinding(BindingComponent component, View[] viewArr) {
        // viewArr[0] becomes the binding's root; an empty array throws
        // ArrayIndexOutOfBoundsException.
        super(component, viewArr[0], 0);
        // The root views are found through their layout tags. Clearing the tags leaves them free
        // for other use.
        for (View view : viewArr) {
            view.setTag(null);
        }
        setRootTag(viewArr);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // This schedules executeBindings; until it runs, the flag is 1 and hasPendingBindings
        // returns true.
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // The lock keeps this long write atomic and visible to hasPendingBindings.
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
