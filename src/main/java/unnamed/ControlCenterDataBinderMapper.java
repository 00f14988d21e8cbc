/*
 * Turns an inflated layout into its data-binding object. A static table maps each of 24 R.layout
 * IDs to a dense internal number from 1 to 24. getDataBinder and getDataBinderForViews look that
 * number up, read the root view's tag, and pick the binding class whose tag string matches
 * exactly, so a layout with a landscape variant resolves to a different class in each orientation.
 * An unknown layout ID gives null, a known layout with no tag throws RuntimeException, and a tag
 * naming no handled variant throws IllegalArgumentException. collectMappers returns a list holding
 * one further mapper, a BaseDataBinderMapper.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dravelor.controlcenter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state, since every field is static, so one instance can serve any number of
 * lookups.
 */
public class ControlCenterDataBinderMapper extends BinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key,
   * and both lookup methods read 0 as "not one of these layouts". The numbers must stay unique and
   * positive. Adding a layout needs a constant, a put in the static block, and a case in each
   * switch that should handle it.
   */
  private static final int LAYOUT_ACTIVITYBACKGROUND = 1;

  private static final int LAYOUT_ACTIVITYCUSTOMIZECONTROLS = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYRECORDSETUP = 4;

  private static final int LAYOUT_ACTIVITYSETTING = 5;

  private static final int LAYOUT_DIALOGALERT = 6;

  private static final int LAYOUT_DIALOGPROGRESS = 7;

  private static final int LAYOUT_ITEMCUSTOMIZECONTROL = 8;

  private static final int LAYOUT_ITEMMORECONTROLS = 9;

  /**
   * Layouts from 10 to 24 have bindings whose constructors take a View array. Only these numbers
   * have cases in getDataBinderForViews; layouts 1 to 9 are handled by getDataBinder alone.
   */
  private static final int LAYOUT_VIEWBATTERY = 10;

  private static final int LAYOUT_VIEWBRIGHTNESSEXPAND = 11;

  private static final int LAYOUT_VIEWCONTROLCENTER = 12;

  private static final int LAYOUT_VIEWMUSIC = 13;

  private static final int LAYOUT_VIEWMUSICEXPAND = 14;

  private static final int LAYOUT_VIEWROTATE = 15;

  private static final int LAYOUT_VIEWSCREENTIMEOUT = 16;

  private static final int LAYOUT_VIEWSCREENTIMEOUTEXPAND = 17;

  private static final int LAYOUT_VIEWSEEKBAR = 18;

  private static final int LAYOUT_VIEWSETTING = 19;

  private static final int LAYOUT_VIEWSETTINGEXPAND = 20;

  private static final int LAYOUT_VIEWSIGNAL = 21;

  private static final int LAYOUT_VIEWSIGNALWIFI = 22;

  private static final int LAYOUT_VIEWSTATUS = 23;

  private static final int LAYOUT_VIEWVOLUMEEXPAND = 24;

  /**
   * Keyed by R.layout resource ID, with the constants above as values. The initial capacity of 24
   * matches the 24 entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_IDS = new SparseIntArray(24);

  static {
    // Runs once when the class is initialised, before any lookup. A layout ID left out here makes
    // both lookup methods return null for it, even if a switch case exists.
    INTERNAL_LAYOUT_IDS.put(R.layout.activity_background, LAYOUT_ACTIVITYBACKGROUND);
    INTERNAL_LAYOUT_IDS.put(R.layout.activity_customize_controls, LAYOUT_ACTIVITYCUSTOMIZECONTROLS);
    INTERNAL_LAYOUT_IDS.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_IDS.put(R.layout.activity_record_setup, LAYOUT_ACTIVITYRECORDSETUP);
    INTERNAL_LAYOUT_IDS.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_IDS.put(R.layout.dialog_alert, LAYOUT_DIALOGALERT);
    INTERNAL_LAYOUT_IDS.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_customize_control, LAYOUT_ITEMCUSTOMIZECONTROL);
    INTERNAL_LAYOUT_IDS.put(R.layout.item_more_controls, LAYOUT_ITEMMORECONTROLS);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_battery, LAYOUT_VIEWBATTERY);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_brightness_expand, LAYOUT_VIEWBRIGHTNESSEXPAND);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_control_center, LAYOUT_VIEWCONTROLCENTER);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_music, LAYOUT_VIEWMUSIC);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_music_expand, LAYOUT_VIEWMUSICEXPAND);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_rotate, LAYOUT_VIEWROTATE);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_screen_time_out, LAYOUT_VIEWSCREENTIMEOUT);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_screen_time_out_expand, LAYOUT_VIEWSCREENTIMEOUTEXPAND);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_seek_bar, LAYOUT_VIEWSEEKBAR);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_setting, LAYOUT_VIEWSETTING);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_setting_expand, LAYOUT_VIEWSETTINGEXPAND);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_signal, LAYOUT_VIEWSIGNAL);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_signal_wifi, LAYOUT_VIEWSIGNALWIFI);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_status, LAYOUT_VIEWSTATUS);
    INTERNAL_LAYOUT_IDS.put(R.layout.view_volume_expand, LAYOUT_VIEWVOLUMEEXPAND);
  }

  /**
   * Builds the binding for a single inflated root view. Example: R.layout.view_music maps to 13,
   * so a tag of "layout/view_music_0" returns a ViewMusicBinding. Any other tag, such as
   * "layout-land/view_music_0", throws IllegalArgumentException, because that case has no
   * landscape branch.
   */
  @Override
  public ViewDataBinding getDataBinder(BindingComponent component, View view, int layoutId) {
    // An absent key comes back as 0, which fails the check below and leads to the null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a view from an unknown layout needs no tag.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to any variant, so it fails here
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with exact strings. A "layout/..._0" tag selects the default
      // binding, and a "layout-land/..._0" tag, where a case has one, selects the landscape
      // binding. Because the two strings differ, the order of the checks inside a case does not
      // change the result.
      switch(localizedLayoutId) {
        // Cases 1 to 9 pass the view itself to the binding constructor.
        case  LAYOUT_ACTIVITYBACKGROUND: {
          if ("layout/activity_background_0".equals(tag)) {
            return new ActivityBackgroundBinding(component, view);
          }
          // Throwing here, not returning null, tells the caller that the layout is known but that
          // its root's tag matches no variant handled in this case.
          throw new IllegalArgumentException("The tag for activity_background is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMIZECONTROLS: {
          if ("layout/activity_customize_controls_0".equals(tag)) {
            return new ActivityCustomizeControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customize_controls is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDSETUP: {
          if ("layout/activity_record_setup_0".equals(tag)) {
            return new ActivityRecordSetupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALERT: {
          if ("layout/dialog_alert_0".equals(tag)) {
            return new DialogAlertBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRESS: {
          if ("layout/dialog_progress_0".equals(tag)) {
            return new DialogProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMIZECONTROL: {
          if ("layout/item_customize_control_0".equals(tag)) {
            return new ItemCustomizeControlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_customize_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMORECONTROLS: {
          if ("layout/item_more_controls_0".equals(tag)) {
            return new ItemMoreControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_controls is invalid. Received: " + tag);
        }
        // Cases 10 to 24 wrap the single view in a one-element array, the form their constructors
        // take, so the same classes also serve getDataBinderForViews.
        case  LAYOUT_VIEWBATTERY: {
          if ("layout/view_battery_0".equals(tag)) {
            return new ViewBatteryBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_battery is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBRIGHTNESSEXPAND: {
          if ("layout-land/view_brightness_expand_0".equals(tag)) {
            return new ViewBrightnessExpandLandBinding(component, new View[]{view});
          }
          if ("layout/view_brightness_expand_0".equals(tag)) {
            return new ViewBrightnessExpandBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_brightness_expand is invalid. Received: " + tag);
        }
        // Here the landscape tag yields ControlCenterBinding, whose name lacks the View prefix and
        // Land suffix of the other landscape classes; the tag string alone decides which class is
        // built.
        case  LAYOUT_VIEWCONTROLCENTER: {
          if ("layout/view_control_center_0".equals(tag)) {
            return new ViewControlCenterBinding(component, new View[]{view});
          }
          if ("layout-land/view_control_center_0".equals(tag)) {
            return new ControlCenterBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_control_center is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMUSIC: {
          if ("layout/view_music_0".equals(tag)) {
            return new ViewMusicBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_music is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMUSICEXPAND: {
          if ("layout/view_music_expand_0".equals(tag)) {
            return new ViewMusicExpandBinding(component, new View[]{view});
          }
          if ("layout-land/view_music_expand_0".equals(tag)) {
            return new ViewMusicExpandLandBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_music_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROTATE: {
          if ("layout/view_rotate_0".equals(tag)) {
            return new ViewRotateBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_rotate is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSCREENTIMEOUT: {
          if ("layout/view_screen_time_out_0".equals(tag)) {
            return new ViewScreenTimeOutBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_screen_time_out is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSCREENTIMEOUTEXPAND: {
          if ("layout/view_screen_time_out_expand_0".equals(tag)) {
            return new ViewScreenTimeOutExpandBinding(component, new View[]{view});
          }
          if ("layout-land/view_screen_time_out_expand_0".equals(tag)) {
            return new ViewScreenTimeOutExpandLandBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_screen_time_out_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEEKBAR: {
          if ("layout/view_seek_bar_0".equals(tag)) {
            return new ViewSeekBarBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_seek_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSETTING: {
          if ("layout/view_setting_0".equals(tag)) {
            return new ViewSettingBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSETTINGEXPAND: {
          if ("layout/view_setting_expand_0".equals(tag)) {
            return new ViewSettingExpandBinding(component, new View[]{view});
          }
          if ("layout-land/view_setting_expand_0".equals(tag)) {
            return new ViewSettingExpandLandBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_setting_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSIGNAL: {
          if ("layout/view_signal_0".equals(tag)) {
            return new ViewSignalBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_signal is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSIGNALWIFI: {
          if ("layout/view_signal_wifi_0".equals(tag)) {
            return new ViewSignalWifiBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_signal_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTATUS: {
          if ("layout/view_status_0".equals(tag)) {
            return new ViewStatusBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_status is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVOLUMEEXPAND: {
          if ("layout-land/view_volume_expand_0".equals(tag)) {
            return new ViewVolumeExpandLandBinding(component, new View[]{view});
          }
          if ("layout/view_volume_expand_0".equals(tag)) {
            return new ViewVolumeExpandBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_volume_expand is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout ID is not in the table, because every number from 1 to 24 has a
    // case that either returns or throws.
    return null;
  }

  /**
   * Builds a binding from several root views, using the tag of the first view to choose the
   * variant and handing the whole array to the constructor.
   */
  @Override
  public ViewDataBinding getDataBinderForViews(BindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) return null;
    // Uses the same lookup as getDataBinder, with 0 meaning an unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] decides the variant; tags on the other views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only layouts 10 to 24 have cases here. A known layout from 1 to 9 with a non-null tag
      // matches no case, falls through and returns null, while a null tag still throws first.
      switch(localizedLayoutId) {
        // Each case passes the caller's array on as given, so its length and order reach the
        // binding unchanged.
        case  LAYOUT_VIEWBATTERY: {
          if ("layout/view_battery_0".equals(tag)) {
            return new ViewBatteryBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_battery is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBRIGHTNESSEXPAND: {
          if ("layout-land/view_brightness_expand_0".equals(tag)) {
            return new ViewBrightnessExpandLandBinding(component, views);
          }
          if ("layout/view_brightness_expand_0".equals(tag)) {
            return new ViewBrightnessExpandBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_brightness_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCONTROLCENTER: {
          if ("layout/view_control_center_0".equals(tag)) {
            return new ViewControlCenterBinding(component, views);
          }
          if ("layout-land/view_control_center_0".equals(tag)) {
            return new ControlCenterBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_control_center is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMUSIC: {
          if ("layout/view_music_0".equals(tag)) {
            return new ViewMusicBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_music is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMUSICEXPAND: {
          if ("layout/view_music_expand_0".equals(tag)) {
            return new ViewMusicExpandBinding(component, views);
          }
          if ("layout-land/view_music_expand_0".equals(tag)) {
            return new ViewMusicExpandLandBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_music_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROTATE: {
          if ("layout/view_rotate_0".equals(tag)) {
            return new ViewRotateBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_rotate is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSCREENTIMEOUT: {
          if ("layout/view_screen_time_out_0".equals(tag)) {
            return new ViewScreenTimeOutBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_screen_time_out is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSCREENTIMEOUTEXPAND: {
          if ("layout/view_screen_time_out_expand_0".equals(tag)) {
            return new ViewScreenTimeOutExpandBinding(component, views);
          }
          if ("layout-land/view_screen_time_out_expand_0".equals(tag)) {
            return new ViewScreenTimeOutExpandLandBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_screen_time_out_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEEKBAR: {
          if ("layout/view_seek_bar_0".equals(tag)) {
            return new ViewSeekBarBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_seek_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSETTING: {
          if ("layout/view_setting_0".equals(tag)) {
            return new ViewSettingBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSETTINGEXPAND: {
          if ("layout/view_setting_expand_0".equals(tag)) {
            return new ViewSettingExpandBinding(component, views);
          }
          if ("layout-land/view_setting_expand_0".equals(tag)) {
            return new ViewSettingExpandLandBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_setting_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSIGNAL: {
          if ("layout/view_signal_0".equals(tag)) {
            return new ViewSignalBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_signal is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSIGNALWIFI: {
          if ("layout/view_signal_wifi_0".equals(tag)) {
            return new ViewSignalWifiBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_signal_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTATUS: {
          if ("layout/view_status_0".equals(tag)) {
            return new ViewStatusBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_status is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVOLUMEEXPAND: {
          if ("layout-land/view_volume_expand_0".equals(tag)) {
            return new ViewVolumeExpandLandBinding(component, views);
          }
          if ("layout/view_volume_expand_0".equals(tag)) {
            return new ViewVolumeExpandBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_volume_expand is invalid. Received: " + tag);
        }
      }
    }
    // Returned for unknown layouts and for known layouts that have no case in the switch above.
    return null;
  }

  /**
   * Builds a new list on each call, holding exactly one element.
   */
  @Override
  public List<BinderMapper> collectMappers() {
    // A capacity of 1 fits the single mapper added next.
    ArrayList<BinderMapper> result = new ArrayList<BinderMapper>(1);
    result.add(new BaseDataBinderMapper());
    return result;
  }
}
