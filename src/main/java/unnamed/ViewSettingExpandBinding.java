/*
 * Holds the fourteen binding slots of the expanded settings panel and hands the six setting views
 * and their six labels to SettingExpandBinding. The public constructor maps the root views into
 * slots, and the private one casts each slot, clears the root tags and registers this binding.
 * dirtyFlags goes from -1 to 1 during construction and to 0 once executeBindings runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.view.setting.AirPlaneView;
import com.dravelor.controlcenter.view.setting.BluetoothView;
import com.dravelor.controlcenter.view.setting.DataView;
import com.dravelor.controlcenter.view.setting.LocationView;
import com.dravelor.controlcenter.view.setting.SyncView;
import com.dravelor.controlcenter.view.setting.WifiView;

/**
 * Binding for view_setting_expand. No variables are bound, so a rebind only clears the dirty flags.
 */
public class ViewSettingExpandBinding extends SettingExpandBinding {
    /**
     * Gives each view id its slot: airplane mode 2 and its label 3, cellular data 4 and 5,
     * location 6 and 7, wifi 8 and 9, bluetooth 10 and 11, sync 12 and 13.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /** Every bit set counts as a pending rebind until the constructor narrows it to 1. */
    public long dirtyFlags = -1L;

    public ViewSettingExpandBinding(BindingComponent component, View[] viewArr) {
        // The count 14 sizes the returned array and must stay above 13, the highest slot in
        // VIEWS_WITH_IDS, because the private constructor reads bindings[13].
        this(component, viewArr, ViewDataBinding.mapBindings(component, viewArr, 14, VIEWS_WITH_IDS));
    }

    // Takes the views already mapped from the layout, indexed by binding position.
    private ViewSettingExpandBinding(BindingComponent component, View[] viewArr, Object[] bindings) {
        // Each slot is cast to the type the layout puts there, so a layout change that moves or
        // retypes a view fails here with a ClassCastException; slot 0 is the root, read as a plain
        // View.
        super(component, viewArr[0], 0, (AirPlaneView) bindings[2], (TextView) bindings[3],
                (BluetoothView) bindings[10], (TextView) bindings[11], (DataView) bindings[4],
                (TextView) bindings[5], (View) bindings[0], (LocationView) bindings[6],
                (TextView) bindings[7], (SyncView) bindings[12], (TextView) bindings[13],
                (WifiView) bindings[8], (TextView) bindings[9]);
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

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.airplaneMode, 2);
        VIEWS_WITH_IDS.put(R.id.airplaneModeText, 3);
        VIEWS_WITH_IDS.put(R.id.cellularData, 4);
        VIEWS_WITH_IDS.put(R.id.cellularDataText, 5);
        VIEWS_WITH_IDS.put(R.id.location, 6);
        VIEWS_WITH_IDS.put(R.id.locationText, 7);
        VIEWS_WITH_IDS.put(R.id.wifi, 8);
        VIEWS_WITH_IDS.put(R.id.wifiText, 9);
        VIEWS_WITH_IDS.put(R.id.bluetooth, 10);
        VIEWS_WITH_IDS.put(R.id.bluetoothText, 11);
        VIEWS_WITH_IDS.put(R.id.sync, 12);
        VIEWS_WITH_IDS.put(R.id.syncText, 13);
    }
}
