/*
 * Maps the four tagged views of view_setting into the fields of SettingBinding: the AirPlaneView,
 * DataView, WifiView and BluetoothView. Construction then marks the roots and schedules one
 * rebind. That rebind only zeroes dirtyFlags.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dravelor.controlcenter.view.setting.AirPlaneView;
import com.dravelor.controlcenter.view.setting.BluetoothView;
import com.dravelor.controlcenter.view.setting.DataView;
import com.dravelor.controlcenter.view.setting.WifiView;

/**
 * Binding for view_setting. No variables are bound, so a rebind only clears the dirty flags.
 */
public class ViewSettingBinding extends SettingBinding {
    /** Every bit set counts as a pending rebind until the constructor narrows it to 1. */
    public long dirtyFlags = -1L;

    public ViewSettingBinding(BindingComponent component, View[] viewArr) {
        // Four slots, 0 to 3, all filled from binding tags.
        this(component, viewArr, ViewDataBinding.mapBindings(component, viewArr, 4, null));
    }

    // Takes the views already mapped from the layout, indexed by binding position.
    private ViewSettingBinding(BindingComponent component, View[] viewArr, Object[] bindings) {
        // Slots run airplane 0, data 1, Wi-Fi 2 and Bluetooth 3, but Bluetooth is passed second. A
        // view of another type at any slot throws ClassCastException.
        super(component, viewArr[0], 0, (AirPlaneView) bindings[0], (BluetoothView) bindings[3],
                (DataView) bindings[1], (WifiView) bindings[2]);
        // The root views are found through their layout tags. Clearing the tags leaves them free
        // for other use.
        for (View view : viewArr) {
            view.setTag(null);
        }
        setRootTag(viewArr);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // hasPendingBindings reports true from here until the scheduled executeBindings clears the
        // flag.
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
