/*
 * Abstract binding of the customize screen: a back button and two lists, for the selected and the
 * available controls, supplied by a concrete subclass.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for activity_customize_controls. Every view field is assigned once, in the
 * constructor.
 */
public abstract class CustomizeControlsBinding extends ViewDataBinding {
    public final Button btnBack;
    public final RecyclerView rvAvailable;
    public final RecyclerView rvSelected;

    /**
     * Both RecyclerView arguments share a type, so swapping them compiles but puts each list in
     * the other's view.
     */
    public CustomizeControlsBinding(Object bindingComponent, View root, int localFieldCount, Button btnBack, RecyclerView rvAvailable, RecyclerView rvSelected) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.rvAvailable = rvAvailable;
        this.rvSelected = rvSelected;
    }
}
