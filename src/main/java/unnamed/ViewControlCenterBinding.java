/*
 * Maps the control-center layout into 26 named view fields. The views come either from a layout's
 * root views or, for the landscape subclass, from views that subclass found itself. The public
 * constructor asks mapBindings for 25 slots, using VIEWS_WITH_IDS for the views located by id. It
 * forwards each slot, cast to its field type, to the protected constructor that assigns the
 * fields. Construction then marks the roots and schedules one rebind. executeBindings only zeroes
 * dirtyFlags, so hasPendingBindings is true just between construction and the first rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.view.brightness.BrightnessExpandView;
import com.dravelor.controlcenter.view.brightness.BrightnessSeekBar;
import com.dravelor.controlcenter.view.function.FunctionView;
import com.dravelor.controlcenter.view.music.MusicExpandView;
import com.dravelor.controlcenter.view.music.MusicView;
import com.dravelor.controlcenter.view.rotate.RotateView;
import com.dravelor.controlcenter.view.screen_time_out.ScreenTimeOutExpandView;
import com.dravelor.controlcenter.view.screen_time_out.ScreenTimeOutView;
import com.dravelor.controlcenter.view.setting.setting.SettingExpandView;
import com.dravelor.controlcenter.view.setting.setting.SettingView;
import com.dravelor.controlcenter.view.silent.SilentView;
import com.dravelor.controlcenter.view.status.StatusView;
import com.dravelor.controlcenter.view.volume.VolumeExpandView;
import com.dravelor.controlcenter.view.volume.VolumeSeekBar;

/**
 * Binding for the portrait control-center layout, and the base of the landscape one
 * (ControlCenterBinding). No variables are bound, so a rebind only clears the dirty flags.
 */
public class ViewControlCenterBinding extends ViewDataBinding {
    /**
     * Maps a view id to its binding slot for views found by id. Slots 9 to 24 are listed here, and
     * slots 0 to 8 are not.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final BrightnessSeekBar brightnessSeekBar;
    /**
     * functionView1 to functionView8 take slots 17 to 24, looked up by the ids function1 to
     * function8 in the same order.
     */
    public final FunctionView functionView1;
    public final FunctionView functionView2;
    public final FunctionView functionView3;
    public final FunctionView functionView4;
    public final FunctionView functionView5;
    public final FunctionView functionView6;
    public final FunctionView functionView7;
    public final FunctionView functionView8;
    /**
     * The five group views come from slots absent from the id table: setting 4, music 5, screen
     * time-out 6, brightness 7 and volume 8.
     */
    public final BrightnessExpandView groupBrightness;
    public final MusicExpandView groupMusic;
    public final ScreenTimeOutExpandView groupScreenTimeOut;
    public final SettingExpandView groupSetting;
    public final VolumeExpandView groupVolume;
    /**
     * imgBackground, tvMessage, statusView and layoutExpanded take slots 0, 1, 2 and 3.
     */
    public final ImageView imgBackground;
    /** The container of the tiles, which fades while a group is expanded. */
    public final ViewGroup layoutExpanded;
    public final MusicView musicView;
    /**
     * rotateView and silentView are looked up by the ids btnRotate and btnSilent (slots 12 and
     * 13), not by ids named after the fields.
     */
    public final RotateView rotateView;
    public final ScreenTimeOutView screenTimeOutView;
    /** Only the landscape layout scrolls its tiles; null in portrait. */
    public final HorizontalScrollView scrollView;
    public final SettingView settingView;
    public final SilentView silentView;
    public final StatusView statusView;
    public final TextView tvMessage;
    /** Fills the space around the tiles; a tap there hides the panel. */
    public final View viewOutside;
    public final VolumeSeekBar volumeSeekBar;
    /** Every bit set counts as a pending rebind until the constructor narrows it to 1. */
    private long dirtyFlags = -1L;

    public ViewControlCenterBinding(BindingComponent component, View[] viewArr) {
        // 25 slots cover indexes 0 to 24, the highest index read by the next constructor.
        this(component, viewArr, ViewDataBinding.mapBindings(component, viewArr, 25, VIEWS_WITH_IDS));
    }

    // Takes the views already mapped from the layout, indexed by binding position.
    private ViewControlCenterBinding(BindingComponent component, View[] viewArr, Object[] bindings) {
        // The 25 slots fill 26 fields, because scrollView has no slot here and gets null. Each
        // cast must match the view found at its slot, or a ClassCastException ends construction.
        this(component, viewArr[0], 0, (BrightnessSeekBar) bindings[15], (FunctionView) bindings[17],
                (FunctionView) bindings[18], (FunctionView) bindings[19], (FunctionView) bindings[20],
                (FunctionView) bindings[21], (FunctionView) bindings[22], (FunctionView) bindings[23],
                (FunctionView) bindings[24], (BrightnessExpandView) bindings[7], (MusicExpandView) bindings[5],
                (ScreenTimeOutExpandView) bindings[6], (SettingExpandView) bindings[4],
                (VolumeExpandView) bindings[8], (ImageView) bindings[0], (ViewGroup) bindings[3],
                (MusicView) bindings[11], (RotateView) bindings[12], (ScreenTimeOutView) bindings[14], null,
                (SettingView) bindings[10], (SilentView) bindings[13], (StatusView) bindings[2],
                (TextView) bindings[1], (View) bindings[9], (VolumeSeekBar) bindings[16]);
        // The root views are found through their layout tags. Clearing the tags leaves them free
        // for other use.
        for (View view : viewArr) {
            view.setTag(null);
        }
        setRootTag(viewArr);
        synchronized (this) {
            // Narrowing the flag to 1 makes hasPendingBindings report true until executeBindings
            // runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Takes the views by name, for the landscape binding, which maps its own layout. The tiles
     * are typed as their own classes.
     */
    protected ViewControlCenterBinding(Object bindingComponent, View root, int localFieldCount,
            BrightnessSeekBar brightnessSeekBar, FunctionView functionView1,
            FunctionView functionView2, FunctionView functionView3, FunctionView functionView4,
            FunctionView functionView5, FunctionView functionView6, FunctionView functionView7,
            FunctionView functionView8, BrightnessExpandView groupBrightness,
            MusicExpandView groupMusic, ScreenTimeOutExpandView groupScreenTimeOut,
            SettingExpandView groupSetting, VolumeExpandView groupVolume, ImageView imgBackground,
            ViewGroup layoutExpanded, MusicView musicView, RotateView rotateView,
            ScreenTimeOutView screenTimeOutView, HorizontalScrollView scrollView,
            SettingView settingView, SilentView silentView, StatusView statusView,
            TextView tvMessage, View viewOutside, VolumeSeekBar volumeSeekBar) {
        // localFieldCount is passed on as given; the public path always passes 0.
        super(bindingComponent, root, localFieldCount);
        this.brightnessSeekBar = brightnessSeekBar;
        this.functionView1 = functionView1;
        this.functionView2 = functionView2;
        this.functionView3 = functionView3;
        this.functionView4 = functionView4;
        this.functionView5 = functionView5;
        this.functionView6 = functionView6;
        this.functionView7 = functionView7;
        this.functionView8 = functionView8;
        this.groupBrightness = groupBrightness;
        this.groupMusic = groupMusic;
        this.groupScreenTimeOut = groupScreenTimeOut;
        this.groupSetting = groupSetting;
        this.groupVolume = groupVolume;
        this.imgBackground = imgBackground;
        this.layoutExpanded = layoutExpanded;
        this.musicView = musicView;
        this.rotateView = rotateView;
        this.screenTimeOutView = screenTimeOutView;
        this.scrollView = scrollView;
        this.settingView = settingView;
        this.silentView = silentView;
        this.statusView = statusView;
        this.tvMessage = tvMessage;
        this.viewOutside = viewOutside;
        this.volumeSeekBar = volumeSeekBar;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // With nothing to bind, clearing the flag is the whole rebind. The lock makes that long
        // write atomic and visible, which Java does not promise without it.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock as the writes, so it always sees either 1 or 0.
            return this.dirtyFlags != 0L;
        }
    }

    static {
        // The static initializer finishes before any constructor runs, so mapBindings always sees
        // the full table.
        VIEWS_WITH_IDS = new SparseIntArray();
        // The hide id fills slot 9, which becomes viewOutside.
        VIEWS_WITH_IDS.put(R.id.hide, 9);
        VIEWS_WITH_IDS.put(R.id.settingView, 10);
        VIEWS_WITH_IDS.put(R.id.musicView, 11);
        VIEWS_WITH_IDS.put(R.id.btnRotate, 12);
        VIEWS_WITH_IDS.put(R.id.btnSilent, 13);
        VIEWS_WITH_IDS.put(R.id.screenTimeOutView, 14);
        VIEWS_WITH_IDS.put(R.id.brightnessSeekBar, 15);
        VIEWS_WITH_IDS.put(R.id.volumeSeekBar, 16);
        VIEWS_WITH_IDS.put(R.id.function1, 17);
        VIEWS_WITH_IDS.put(R.id.function2, 18);
        VIEWS_WITH_IDS.put(R.id.function3, 19);
        VIEWS_WITH_IDS.put(R.id.function4, 20);
        VIEWS_WITH_IDS.put(R.id.function5, 21);
        VIEWS_WITH_IDS.put(R.id.function6, 22);
        VIEWS_WITH_IDS.put(R.id.function7, 23);
        VIEWS_WITH_IDS.put(R.id.function8, 24);
    }
}
