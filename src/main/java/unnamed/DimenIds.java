/*
 * Integer resource ids for dimension values used by compat buttons, notifications, fast scrolling
 * and item touch helpers.
 */
package unnamed;

public final class DimenIds {
    /**
     * Fields with an initializer like this one are compile-time constants, so their values are
     * copied into any class that uses them, and changing one means recompiling those classes.
     */
    public static final int compat_button_inset_horizontal_material = 2131165930;
    public static final int compat_button_inset_vertical_material = 2131165931;
    public static final int compat_button_padding_horizontal_material = 2131165932;
    public static final int compat_button_padding_vertical_material = 2131165933;
    public static final int compat_control_corner_material = 2131165934;
    public static final int compat_notification_large_icon_max_height = 2131165935;
    public static final int compat_notification_large_icon_max_width = 2131165936;
    /**
     * These six fields are assigned in the static block rather than at their declaration, so they
     * are not compile-time constants. Other classes read the field at run time instead of copying
     * its value, and these fields cannot be used as switch case labels.
     */
    public static final int fastscroll_default_thickness;
    public static final int fastscroll_margin;
    public static final int fastscroll_minimum_range;
    public static final int item_touch_helper_max_drag_scroll_per_frame;
    public static final int item_touch_helper_swipe_escape_max_velocity;
    public static final int item_touch_helper_swipe_escape_velocity;
    public static final int notification_action_icon_size = 2131166206;
    public static final int notification_action_text_size = 2131166207;
    public static final int notification_big_circle_margin = 2131166208;
    public static final int notification_content_margin_start = 2131166209;
    public static final int notification_large_icon_height = 2131166210;
    public static final int notification_large_icon_width = 2131166211;
    public static final int notification_main_column_padding_top = 2131166212;
    public static final int notification_media_narrow_margin = 2131166213;
    public static final int notification_right_icon_size = 2131166214;
    public static final int notification_right_side_padding_top = 2131166215;
    public static final int notification_small_icon_background_padding = 2131166216;
    public static final int notification_small_icon_size_as_large = 2131166217;
    public static final int notification_subtext_size = 2131166218;
    public static final int notification_top_pad = 2131166219;
    public static final int notification_top_pad_large_text = 2131166220;

    static {
        // Runs once when the class is initialized, before any of these six fields can be read.
        fastscroll_default_thickness = 2131165987;
        fastscroll_margin = 2131165988;
        fastscroll_minimum_range = 2131165989;
        item_touch_helper_max_drag_scroll_per_frame = 2131165997;
        item_touch_helper_swipe_escape_max_velocity = 2131165998;
        item_touch_helper_swipe_escape_velocity = 2131165999;
    }
}
