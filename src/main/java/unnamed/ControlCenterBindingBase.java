/*
 * Adapts the landscape layout's view list to the shared control-center binding. The constructor
 * reorders its arguments into ViewControlCenterBinding's parameter list, and some of the views it
 * passes up are also stored here: the expand views, the image and text views, and guideLine1 to
 * guideLine3. Code written against ViewControlCenterBinding can use this binding without knowing
 * which layout produced it, while landscape code can still reach the extra fields.
 */
package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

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
 * Base of the landscape control-center binding. It takes the views in the landscape layout's
 * order and names, hands them to the panel's names in ViewControlCenterBinding, and keeps the
 * landscape names that ControlCenterBinding clears the tags of.
 */
public abstract class ControlCenterBindingBase extends ViewControlCenterBinding {
    public final BrightnessExpandView brightnessExpandView;
    public final Guideline guideLine1;
    public final Guideline guideLine2;
    public final Guideline guideLine3;
    public final ImageView imageView;
    public final MusicExpandView musicExpandView;
    public final ScreenTimeOutExpandView screenTimeOutExpandView;
    public final SettingExpandView settingExpandView;
    public final TextView textView;
    public final VolumeExpandView volumeExpandView;

    /**
     * portraitOnly1 and portraitOnly2 stand for two views of the portrait layout that this one
     * lacks; they always come as null and are not kept, nor are guideLine10 to guideLine14. The
     * landscape layout has no container of its own around the tiles: the scroll view holds them,
     * so it is also the layoutExpanded that fades while a group is expanded.
     */
    public ControlCenterBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView imageView, BrightnessExpandView brightnessExpandView,
            BrightnessSeekBar brightnessSeekBar, RotateView btnRotate, SilentView btnSilent,
            FunctionView function1, FunctionView function2, FunctionView function3,
            FunctionView function4, FunctionView function5, FunctionView function6,
            FunctionView function7, FunctionView function8, Guideline guideLine1,
            Guideline guideLine10, Guideline guideLine11, Guideline guideLine12,
            Guideline guideLine13, Guideline guideLine14, Guideline guideLine2,
            Guideline guideLine3, View portraitOnly1, View portraitOnly2, View hide,
            MusicExpandView musicExpandView, MusicView musicView,
            ScreenTimeOutExpandView screenTimeOutExpandView, ScreenTimeOutView screenTimeOutView,
            HorizontalScrollView scrollView, SettingExpandView settingExpandView,
            SettingView settingView, StatusView statusView, TextView textView,
            VolumeExpandView volumeExpandView, VolumeSeekBar volumeSeekBar) {
        // scrollView fills two parameter positions of the superclass. Many arguments share a type,
        // such as the eight FunctionView or the two scrollView slots, so a wrong order still
        // compiles but wires the wrong view. This list must follow the superclass signature
        // position by position.
        super(bindingComponent, root, localFieldCount, brightnessSeekBar, function1, function2,
                function3, function4, function5, function6, function7, function8,
                brightnessExpandView, musicExpandView, screenTimeOutExpandView, settingExpandView,
                volumeExpandView, imageView, scrollView, musicView, btnRotate, screenTimeOutView,
                scrollView, settingView, btnSilent, statusView, textView, hide, volumeSeekBar);
        // These fields refer to the same objects just handed to the superclass, so the landscape
        // name and the panel name reach one view.
        this.brightnessExpandView = brightnessExpandView;
        this.guideLine1 = guideLine1;
        this.guideLine2 = guideLine2;
        this.guideLine3 = guideLine3;
        this.imageView = imageView;
        this.musicExpandView = musicExpandView;
        this.screenTimeOutExpandView = screenTimeOutExpandView;
        this.settingExpandView = settingExpandView;
        this.textView = textView;
        this.volumeExpandView = volumeExpandView;
    }
}
