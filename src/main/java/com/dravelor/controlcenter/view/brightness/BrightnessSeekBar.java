/*
 * Wraps a VerticalSeekBar that reads and writes the system screen brightness, with an icon that
 * follows the value. Drags reported by the bar write the brightness and set the mode to manual,
 * and each change is passed to a BrightnessExpandView through progressListener. syncProgress goes
 * the other way: it loads the stored brightness into the bar without writing it back. Both
 * listeners are cast to concrete views, and from API level M on, tracking first checks the
 * write-settings permission.
 */
package com.dravelor.controlcenter.view.brightness;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.ui.RequestPermissionActivity;
import com.dravelor.controlcenter.view.ControlCenterView;
import com.dravelor.controlcenter.view.base.BaseGroupView;
import com.dravelor.controlcenter.view.base.vertical_seek_bar.VerticalSeekBar;

import unnamed.BrightnessSeekBarBinding;
import unnamed.GroupViewListener;
import unnamed.ProgressChangedListener;
import unnamed.VibratorHelper;

public class BrightnessSeekBar extends BaseGroupView
    implements VerticalSeekBar.OnValuesChangeListener
{
    public static interface OnBrightnessSeekBarListener extends GroupViewListener
    {
    }


    public BrightnessSeekBarBinding binding;
    public ProgressChangedListener progressListener;
    public OnBrightnessSeekBarListener listener;
    /**
     * True from a permitted start of tracking until the first value change or the end of tracking,
     * whichever comes first; it makes animatePressUp run once per press.
     */
    public boolean touching;

    public BrightnessSeekBar(Context context)
    {
        super(context);
        readAttributes(null);
    }

    public BrightnessSeekBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        readAttributes(attrs);
    }

    public BrightnessSeekBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    @Override
    public void initGestureDetector()
    {
        super.initGestureDetector();
        // The binding is created here rather than in the constructors, and readAttributes needs it
        // to exist already.
        binding = BrightnessSeekBarBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.seekBar.setOnValuesChangeListener(this);
    }

    public final void readAttributes(AttributeSet attrs)
    {
        // Indexes 0 and 1 below follow the order of this attribute array.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, new int[] { R.attr.radius, R.attr.showIcon });
        // Defaults to 20 pixels, truncated to whole pixels for setCornerRadius.
        int radius = (int)typedArray.getDimension(0, 20F);
        boolean showIcon = typedArray.getBoolean(1, true);
        binding.seekBar.setCornerRadius(radius);
        setShowIcon(showIcon);
        typedArray.recycle();
    }

    public void onLongPress(VerticalSeekBar seekBar)
    {
        if (listener != null)
        {
            // The listener must be a ControlCenterView. A long press opens the brightness group
            // and fades the tiles.
            ControlCenterView controlCenterView = (ControlCenterView)listener;
            VibratorHelper.instance.perform();
            controlCenterView.binding.groupBrightness.animateShow();
            controlCenterView.hideFunctions();
        }
    }

    @Override
    public void onSingleTap()
    {
    }

    public void onStartTracking(VerticalSeekBar seekBar)
    {
        // Disabling the bar makes it ignore touches until syncProgress enables it again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(getContext()) && listener != null)
        {
            // Without permission to write settings, ask for it and block the bar
            ((ControlCenterView)listener).hide();
            RequestPermissionActivity.launch(getContext(), 0);
            binding.seekBar.setEnabled(false);
            return;
        } else
        {
            touching = true;
            // Drops any running animation before the press-down one starts.
            clearAnimation();
            animatePressDown();
            return;
        }
    }

    public void onStopTracking(VerticalSeekBar seekBar)
    {
        // Skipped when the first value change of the drag has already released the press.
        if (touching)
        {
            touching = false;
            animatePressUp();
        }
    }

    public void onValuesChanged(VerticalSeekBar seekBar, int progress, boolean isMotionEvent)
    {
        if (progressListener != null)
            ((BrightnessExpandView)progressListener).updateIcon(progress, isMotionEvent);
        // The press-up animation runs at the first value change instead of waiting for the finger
        // to lift.
        if (touching)
        {
            touching = false;
            animatePressUp();
        }
        // Only drags write settings; values from setProgress, as in syncProgress, just update the
        // icons.
        if (isMotionEvent)
        {
            Settings.System.putInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, progress);
            Settings.System.putInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        }
        int iconRes;
        // Same bounds as BrightnessExpandView.updateIcon: below 55 low, below 200 mid, otherwise
        // high.
        if (progress < 55)
        {
            iconRes = R.drawable.brightness_low;
        } else
        if (progress < 200)
        {
            iconRes = R.drawable.brightness_mid;
        } else
        {
            iconRes = R.drawable.brightness_high;
        }
        binding.icon.setImageResource(iconRes);
    }

    @Override
    public void onLongPress()
    {
    }

    public void setOnBrightnessSeekBarListener(OnBrightnessSeekBarListener listener)
    {
        this.listener = listener;
    }

    public void setOnProgressChangedListener(ProgressChangedListener listener)
    {
        progressListener = listener;
    }

    public void setShowIcon(boolean showIcon)
    {
        int visibility;
        if (!showIcon)
        {
            // INVISIBLE keeps the icon's space in the layout.
            visibility = INVISIBLE;
        } else
        {
            visibility = VISIBLE;
        }
        binding.icon.setVisibility(visibility);
    }

    public void syncProgress()
    {
        // Undoes the disabling done in onStartTracking when the permission was missing.
        binding.seekBar.setEnabled(true);
        int progress;
        try
        {
            progress = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        }
        catch (Settings.SettingNotFoundException e)
        {
            e.printStackTrace();
            // A missing brightness setting shows as 0, which setProgress then clamps to the bar's
            // min.
            progress = 0;
        }
        // setProgress reports with isMotionEvent false, so the icons update without a settings
        // write.
        binding.seekBar.setProgress(progress);
    }
}
