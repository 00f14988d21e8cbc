/*
 * Abstract data binding for view_status. Its static inflate builds the concrete subclass chosen
 * for the layout, and subclasses pass their root view up through the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.dravelor.controlcenter.R;

/**
 * Base binding for view_status. Every view field is assigned once, in the constructor.
 */
public abstract class StatusBinding extends ViewDataBinding {

    /** Inflates view_status into the parent with the default binding component. */
    public static StatusBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // inflateInternal is generic, so its result comes back typed as StatusBinding with no
        // cast.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_status, viewGroup, attachToParent, BindingDefaults.defaultComponent);
    }

    public StatusBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
