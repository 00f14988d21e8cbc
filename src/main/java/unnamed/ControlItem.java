/*
 * Mutable record that the customize screen's loader and adapters share. Its public fields are
 * changed in place.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * One control of the customize screen: a built-in function (id "Flash light", "Alarm",
 * "Calculator", "Camera" or "Record Screen") or an app (id = its package name).
 */
public class ControlItem {
    /**
     * Built-in titles equal their ids, and apps use package names, so the ids stay unique as keys
     * in one map.
     */
    public String id;
    // 0 = built-in function, 1 = app
    public int type;
    public Drawable icon;
    public Drawable activeIcon;
    // in the selected list
    public boolean selected;
    // shown with its active icon
    public boolean active;
    public String title;
    // position in the selected list
    public int viewOrder;

    /**
     * viewOrder is not set here. It stays 0 until LoadControlsTask assigns the item's list
     * position.
     */
    public ControlItem(String id, int type, Drawable icon, Drawable activeIcon, boolean selected, boolean active, String title) {
        this.id = id;
        this.type = type;
        this.icon = icon;
        this.activeIcon = activeIcon;
        this.selected = selected;
        this.active = active;
        this.title = title;
    }
}
