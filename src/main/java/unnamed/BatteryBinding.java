/*
 * Declares the battery widget's icon and text fields and inflates view_battery. inflateInternal
 * returns whatever binding the registered mapper makes for that layout, typed here as
 * BatteryBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dravelor.controlcenter.R;

/**
 * Base binding for view_battery. Every view field is assigned once, in the constructor.
 */
public abstract class BatteryBinding extends ViewDataBinding {
    public final ImageView batteryIcon;
    public final TextView batteryText;

    /** Inflates view_battery into the parent with the default binding component. */
    public static BatteryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent false leaves adding the root to the caller, as with LayoutInflater.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_battery, viewGroup, attachToParent, BindingDefaults.defaultComponent);
    }

    public BatteryBinding(Object bindingComponent, View root, int localFieldCount, ImageView batteryIcon, TextView batteryText) {
        super(bindingComponent, root, localFieldCount);
        this.batteryIcon = batteryIcon;
        this.batteryText = batteryText;
    }
}
