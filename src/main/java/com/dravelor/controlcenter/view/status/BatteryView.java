/*
 * Battery indicator showing the charge percentage and a tinted icon. Each constructor inflates the
 * binding and prepares a filter for ACTION_BATTERY_CHANGED. The receiver is registered when
 * attached to a window and unregistered when detached, so updates arrive only while shown. Each
 * broadcast sets the text and picks the icon colour and level.
 */
package com.dravelor.controlcenter.view.status;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravelor.controlcenter.R;

import unnamed.BatteryBinding;

public class BatteryView extends ConstraintLayout {

    public BatteryView(Context context) {
        super(context);
        initView();
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public BatteryBinding binding;
    public IntentFilter intentFilter;
    public PowerManager powerManager;

    public final void initView() {
        binding = BatteryBinding.inflate(LayoutInflater.from(getContext()), this, true);
        powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

    }

    /**
     * Because ACTION_BATTERY_CHANGED is sticky, registering delivers the current battery state at
     * once, so the view fills in as soon as it is attached.
     */
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateBattery(intent);
        }
    };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getContext().registerReceiver(batteryReceiver, intentFilter);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().unregisterReceiver(batteryReceiver);
    }

    private void updateBattery(Intent intent) {
        // A missing level reads as 0 and a missing status as -1, which counts as not charging.
        // Only the level extra is read, not the scale.
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        final boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;
        binding.batteryText.setText(level + "%");


        int id;
        // Charging or full wins over power save mode. For example, level 57 while charging gives
        // "57%", the green icon and image level 5.
        if (isCharging) {
            id = R.drawable.ic_battery_green;
        } else if (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                        powerManager.isPowerSaveMode()
        ) {
            id = R.drawable.ic_battery_yellow;
        } else {
            id = R.drawable.ic_battery;
        }
        binding.batteryIcon.setImageResource(id);
        // Integer division maps the level to drawable levels: 0–9 gives 0, 57 gives 5, and 100
        // gives 10.
        binding.batteryIcon.setImageLevel(level / 10);
    }
}
