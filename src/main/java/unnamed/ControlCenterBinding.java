/*
 * Data binding for the control center layout: it maps the inflated views into a 33-slot array,
 * passes them to the base class's typed fields, and tracks whether a rebind is pending. The static
 * VIEWS_WITH_IDS table places views found by id at slots 12 to 32 and lists none of slots 0 to 11.
 * The constructor clears the tags of twelve views, marks the binding dirty and requests a rebind.
 * executeBindings only clears the dirty flag, because no variables or expressions are bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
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

public class ControlCenterBinding extends ControlCenterBindingBase {
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bit set of pending changes: -1 marks every bit dirty until the constructor narrows it to 1,
     * and 0 means nothing is waiting for executeBindings.
     */
    public long dirtyFlags = -1L;

    public ControlCenterBinding(BindingComponent component, View[] viewArr) {
        // mapBindings fills an array of 33 slots and puts each id listed in VIEWS_WITH_IDS at its
        // mapped index.
        this(component, viewArr, ViewDataBinding.mapBindings(component, viewArr, 33, VIEWS_WITH_IDS));
    }

    // Takes the views already mapped from the layout, indexed by binding position.
    private ControlCenterBinding(BindingComponent component, View[] viewArr, Object[] bindings) {
        // Slot order matters: each cast must match the view type found at that index, or
        // construction fails with ClassCastException. The two null arguments are passed as null
        // rather than taken from the array.
        super(component, viewArr[0], 0, (ImageView) bindings[3], (BrightnessExpandView) bindings[10],
                (BrightnessSeekBar) bindings[23], (RotateView) bindings[20], (SilentView) bindings[21],
                (FunctionView) bindings[25], (FunctionView) bindings[26], (FunctionView) bindings[27],
                (FunctionView) bindings[28], (FunctionView) bindings[29], (FunctionView) bindings[30],
                (FunctionView) bindings[31], (FunctionView) bindings[32], (Guideline) bindings[0],
                (Guideline) bindings[13], (Guideline) bindings[14], (Guideline) bindings[15],
                (Guideline) bindings[16], (Guideline) bindings[17], (Guideline) bindings[1],
                (Guideline) bindings[2], null, null, (View) bindings[12], (MusicExpandView) bindings[8],
                (MusicView) bindings[19], (ScreenTimeOutExpandView) bindings[9], (ScreenTimeOutView) bindings[22],
                (HorizontalScrollView) bindings[6], (SettingExpandView) bindings[7], (SettingView) bindings[18],
                (StatusView) bindings[5], (TextView) bindings[4], (VolumeExpandView) bindings[11],
                (VolumeSeekBar) bindings[24]);
        // Clearing the tags after mapping frees the tag property of these views for other use, so
        // they do not keep their binding tag strings.
        this.imageView.setTag(null);
        this.brightnessExpandView.setTag(null);
        this.guideLine1.setTag(null);
        this.guideLine2.setTag(null);
        this.guideLine3.setTag(null);
        this.musicExpandView.setTag(null);
        this.screenTimeOutExpandView.setTag(null);
        this.scrollView.setTag(null);
        this.settingExpandView.setTag(null);
        this.statusView.setTag(null);
        this.textView.setTag(null);
        this.volumeExpandView.setTag(null);

        // Tags the root views with this binding so the library can find the binding again from a
        // root view.
        setRootTag(viewArr);
        // The flag is set under the same lock that executeBindings and hasPendingBindings use,
        // which keeps the three consistent across threads. requestRebind then schedules
        // executeBindings.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // No variables are bound, so running the bindings only resets the dirty flags.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Stays true from construction until the first executeBindings call finishes.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    static {
        // Maps each layout id to its slot in the binding array, and these slots must agree with
        // the indices the constructor reads.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.hide, 12);
        VIEWS_WITH_IDS.put(R.id.guideLine10, 13);
        VIEWS_WITH_IDS.put(R.id.guideLine11, 14);
        VIEWS_WITH_IDS.put(R.id.guideLine12, 15);
        VIEWS_WITH_IDS.put(R.id.guideLine13, 16);
        VIEWS_WITH_IDS.put(R.id.guideLine14, 17);
        VIEWS_WITH_IDS.put(R.id.settingView, 18);
        VIEWS_WITH_IDS.put(R.id.musicView, 19);
        VIEWS_WITH_IDS.put(R.id.btnRotate, 20);
        VIEWS_WITH_IDS.put(R.id.btnSilent, 21);
        VIEWS_WITH_IDS.put(R.id.screenTimeOutView, 22);
        VIEWS_WITH_IDS.put(R.id.brightnessSeekBar, 23);
        VIEWS_WITH_IDS.put(R.id.volumeSeekBar, 24);
        VIEWS_WITH_IDS.put(R.id.function1, 25);
        VIEWS_WITH_IDS.put(R.id.function2, 26);
        VIEWS_WITH_IDS.put(R.id.function3, 27);
        VIEWS_WITH_IDS.put(R.id.function4, 28);
        VIEWS_WITH_IDS.put(R.id.function5, 29);
        VIEWS_WITH_IDS.put(R.id.function6, 30);
        VIEWS_WITH_IDS.put(R.id.function7, 31);
        VIEWS_WITH_IDS.put(R.id.function8, 32);
    }
}
