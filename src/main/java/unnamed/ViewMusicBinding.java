/*
 * Maps the six tagged views of view_music onto the base class fields: four BaseSettingImageViews
 * and two TextViews. Construction clears the root tags, marks the roots for this binding and
 * schedules a rebind that only zeroes dirtyFlags.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dravelor.controlcenter.view.setting.base.BaseSettingImageView;

/**
 * Binding for view_music. No variables are bound, so a rebind only clears the dirty flags.
 */
public class ViewMusicBinding extends MusicViewBinding {
    /** Every bit set counts as a pending rebind until the constructor narrows it to 1. */
    public long dirtyFlags = -1L;

    public ViewMusicBinding(BindingComponent component, View[] viewArr) {
        // Six slots, 0 to 5, all filled from binding tags because no id table is passed.
        this(component, viewArr, ViewDataBinding.mapBindings(component, viewArr, 6, null));
    }

    // Takes the views already mapped from the layout, indexed by binding position.
    private ViewMusicBinding(BindingComponent component, View[] viewArr, Object[] bindings) {
        // Slots 5, 4, 3 and 0 go in as image views, and slots 2 and 1 as text views, in the order
        // the base constructor takes them. A type mismatch at any slot throws ClassCastException.
        super(component, viewArr[0], 0, (BaseSettingImageView) bindings[5],
                (BaseSettingImageView) bindings[4], (BaseSettingImageView) bindings[3],
                (BaseSettingImageView) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        // The root views are found through their layout tags. Clearing the tags leaves them free
        // for other use.
        for (View view : viewArr) {
            view.setTag(null);
        }
        setRootTag(viewArr);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Until the scheduled executeBindings runs, the flag stays 1 and hasPendingBindings
        // returns true.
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
