/*
 * Landscape variant that keeps the portrait slot mapping and id table.
 */
package unnamed;

import android.view.View;

/**
 * Binding for layout-land/view_screen_time_out_expand. The landscape layout holds the same views in
 * the same slots as the portrait one; only their arrangement differs.
 */
public class ViewScreenTimeOutExpandLandBinding extends ViewScreenTimeOutExpandBinding {
    public ViewScreenTimeOutExpandLandBinding(BindingComponent component, View[] viewArr) {
        // The superclass constructor does all mapping, tagging and rebind scheduling.
        super(component, viewArr);
    }
}
