/*
 * Landscape variant that inherits the portrait slot mapping and id table unchanged.
 */
package unnamed;

import android.view.View;

/**
 * Binding for layout-land/view_music_expand. The landscape layout holds the same views in the same
 * slots as the portrait one; only their arrangement differs.
 */
public class ViewMusicExpandLandBinding extends ViewMusicExpandBinding {
    public ViewMusicExpandLandBinding(BindingComponent component, View[] viewArr) {
        // All mapping happens in the superclass constructor.
        super(component, viewArr);
    }
}
