/*
 * An expanded panel of six screen-timeout choices, from 15 seconds to 10 minutes, plus a hide
 * control. Each constructor inflates the layout and wires every choice and the hide control to
 * onClick. Before the panel is shown, resetBeforeShow reads SCREEN_OFF_TIMEOUT into
 * selectedTimeout, and highlightSelected colours the matching choice. A tap on a choice stores its
 * millisecond value, highlights it again, and writes the value through
 * SettingsUtils.setScreenTimeout. The hide control animates the panel away and passes this view to
 * the listener's expandFor.
 */
package com.dravelor.controlcenter.view.screen_time_out;

import android.content.Context;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.view.ControlCenterView;
import com.dravelor.controlcenter.view.base.BaseGroupExpandView;

import unnamed.SettingsUtils;
import unnamed.ViewScreenTimeOutExpandBinding;

public class ScreenTimeOutExpandView extends BaseGroupExpandView implements View.OnClickListener {

    /**
     * Set by bindViews during construction, so it is ready before any click arrives.
     */
    public ViewScreenTimeOutExpandBinding binding;
    /**
     * Timeout in milliseconds, read from the system or chosen by a tap; highlightSelected colours
     * only the choice equal to it.
     */
    public int selectedTimeout;

    public ScreenTimeOutExpandView(Context context) {
        super(context);
        bindViews();
    }

    public ScreenTimeOutExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public ScreenTimeOutExpandView(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    /**
     * Called from every constructor, so all three creation paths get the same layout and click
     * wiring.
     */
    public final void bindViews() {
        binding = ViewScreenTimeOutExpandBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.hideExpand.setOnClickListener(this);
        binding.tv15s.setOnClickListener(this);
        binding.tv30s.setOnClickListener(this);
        binding.tv1m.setOnClickListener(this);
        binding.tv2m.setOnClickListener(this);
        binding.tv5m.setOnClickListener(this);
        binding.tv10m.setOnClickListener(this);
    }

    @Override
    public void resetBeforeShow() {
        // Stays 0 if the setting is absent. No switch case matches 0, so no choice is highlighted.
        int timeout = 0;
        try {
            timeout = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        selectedTimeout = timeout;
        highlightSelected();
    }

    public final void highlightSelected() {
        // Every choice is reset to white first, which clears the previous highlight before the new
        // one is set.
        binding.tv15s.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextWhite));
        binding.tv30s.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextWhite));
        binding.tv1m.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextWhite));
        binding.tv2m.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextWhite));
        binding.tv5m.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextWhite));
        binding.tv10m.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextWhite));

        int colorSelect = ContextCompat.getColor(getContext(), R.color.colorTimeoutSelect);

        // Timeout values are in milliseconds
        switch (selectedTimeout) {
            // A system value outside the list, such as 45000, falls through every case and leaves
            // all six choices white.
            case 15000:
                binding.tv15s.setTextColor(colorSelect);
                break;

            case 30000:
                binding.tv30s.setTextColor(colorSelect);
                break;

            case 60000:
                binding.tv1m.setTextColor(colorSelect);
                break;

            case 120000:
                binding.tv2m.setTextColor(colorSelect);
                break;

            case 300000:
                binding.tv5m.setTextColor(colorSelect);
                break;

            case 600000:
                binding.tv10m.setTextColor(colorSelect);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The panel animates out first, then passes this view to the listener. The listener is
            // cast to ControlCenterView, so it must be one.
            case R.id.hideExpand:
                animateHide();
                if (expandViewListener != null) {
                    ((ControlCenterView) expandViewListener).expandFor(this);
                }
                break;

            // Each choice sets selectedTimeout before highlightSelected so the colour follows the
            // new value. For example, tapping tv2m sets 120000, colours only tv2m, and then writes
            // 120000 to the system.
            case R.id.tv15s:
                selectedTimeout = 15000;
                highlightSelected();
                SettingsUtils.setScreenTimeout(getContext(), selectedTimeout);
                break;

            case R.id.tv30s:
                selectedTimeout = 30000;
                highlightSelected();
                SettingsUtils.setScreenTimeout(getContext(), selectedTimeout);
                break;

            case R.id.tv1m:
                selectedTimeout = 60000;
                highlightSelected();
                SettingsUtils.setScreenTimeout(getContext(), selectedTimeout);
                break;

            case R.id.tv2m:
                selectedTimeout = 120000;
                highlightSelected();
                SettingsUtils.setScreenTimeout(getContext(), selectedTimeout);
                break;

            case R.id.tv5m:
                selectedTimeout = 300000;
                highlightSelected();
                SettingsUtils.setScreenTimeout(getContext(), selectedTimeout);
                break;

            case R.id.tv10m:
                selectedTimeout = 600000;
                highlightSelected();
                SettingsUtils.setScreenTimeout(getContext(), selectedTimeout);
                break;
        }
    }
}
