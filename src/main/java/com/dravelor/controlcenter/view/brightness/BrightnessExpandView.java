/*
 * Expanded brightness panel with a seek bar, a brightness icon, an auto-mode button and a collapse
 * button, all wired up in initViews. It registers itself as the seek bar's progress listener, and
 * the brightness seek bar calls updateIcon with each value; after a drag this also switches the
 * mode icon to manual. The auto-mode button writes the system brightness mode and, after a short
 * delay, may resync the bar. resetBeforeShow reloads both value and mode from system settings
 * before the panel is shown.
 */
package com.dravelor.controlcenter.view.brightness;

import android.content.Context;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.view.ControlCenterView;
import com.dravelor.controlcenter.view.base.BaseGroupExpandView;

import unnamed.BrightnessExpandBinding;
import unnamed.ProgressChangedListener;

public class BrightnessExpandView extends BaseGroupExpandView implements View.OnClickListener, ProgressChangedListener
{
    public BrightnessExpandBinding binding;
    /**
     * Local copy of the system's automatic brightness mode; drives the auto-mode button's icon.
     */
    public boolean autoBrightness;
    /**
     * True for the 500 ms after an auto-mode tap, during which further taps on that button are
     * ignored.
     */
    public boolean modeSwitching;

    public BrightnessExpandView(Context context)
    {
        super(context);
        initViews();
    }

    public BrightnessExpandView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    public BrightnessExpandView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews()
    {
        binding = BrightnessExpandBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.seekBar.setOnProgressChangedListener(this);
        binding.brightnessIcon.setColorFilter(0xFFFFFFFF);
        binding.collapseButton.setOnClickListener(this);
        binding.autoModeButton.setOnClickListener(this);
    }

    public void onClick(View v)
    {
        // The listener must be a ControlCenterView; without one, collapse taps do nothing.
        if (v == binding.collapseButton && expandViewListener != null)
        {
            animateHide();
            ((ControlCenterView) expandViewListener).expandFor(this);
        } else if (v == binding.autoModeButton && !modeSwitching)
        {
            modeSwitching = true;
            autoBrightness = !autoBrightness;
            // The local flag and icon change right away, without waiting for the system to report
            // the new mode.
            Settings.System.putInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, autoBrightness ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC : Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            updateModeIcon();
            // After 500 ms, switching to automatic reloads the bar from the brightness setting the
            // system then reports; switching to manual keeps the bar as it is.
            binding.seekBar.postDelayed(new Runnable() {

                public void run()
                {
                    if (autoBrightness)
                        binding.seekBar.syncProgress();
                    modeSwitching = false;
                }
            }, 500L);
        }
    }

    @Override
    public void resetBeforeShow()
    {
        binding.seekBar.syncProgress();
        boolean automatic;
        try
        {
            // A missing mode setting counts as manual.
            automatic = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        }
        catch (Settings.SettingNotFoundException e)
        {
            e.printStackTrace();
            automatic = false;
        }
        autoBrightness = automatic;
        updateModeIcon();
    }

    /**
     * Below 55 shows the low icon, below 200 the mid icon, otherwise the high icon.
     */
    public void updateIcon(int progress, boolean isMotionEvent)
    {
        int iconRes;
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
        binding.brightnessIcon.setImageResource(iconRes);
        // A drag makes the seek bar write manual mode to the system, so the button shows manual
        // too.
        if (isMotionEvent)
        {
            autoBrightness = false;
            updateModeIcon();
        }
    }

    public final void updateModeIcon()
    {
        int iconRes;
        if (autoBrightness)
        {
            iconRes = R.drawable.brightness_auto;
        } else
        {
            iconRes = R.drawable.brightness_manual;
        }
        binding.autoModeButton.setImageResource(iconRes);
    }
}
