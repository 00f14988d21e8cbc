/*
 * Lets the user tune the touch view's color, width and screen edge. Each choice is saved through
 * SharedPrefsHelper and sent to ControlCenterService as an intent with the action "color", "size"
 * or "position", so the running service can apply it. initViews restores the saved values into the
 * widgets before it attaches the listeners, so the restore resends nothing. The static visible
 * flag shows whether this screen is between onResume and onStop.
 */
package com.dravelor.controlcenter.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.base.BaseActivity;
import com.dravelor.controlcenter.service.ControlCenterService;

import unnamed.SettingActivityBinding;
import unnamed.SharedPrefsHelper;

public class SettingActivity extends BaseActivity<SettingActivityBinding> implements SeekBar.OnSeekBarChangeListener, RadioGroup.OnCheckedChangeListener, ColorSeekBar.OnColorChangeListener {
    /**
     * Set to true in onResume and to false in onStop; because it is static, it is shared by all
     * instances and can be read without one.
     */
    public static boolean visible;

    /**
     * The seek bar's progress is the stored width minus a fifth of the screen width, so progress 0
     * means the narrowest width.
     */
    public int widthProgress;
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews() {
        binding.colorSeekBar.setAlphaBarPosition(SharedPrefsHelper.instance.preferences.getInt("alpha_position", 0));
        binding.colorSeekBar.setColorBarPosition(SharedPrefsHelper.instance.preferences.getInt("color_position", 58));
        binding.colorSeekBar.setOnColorChangeListener(this);
        // On a 1080 px wide screen the default width is 270, the offset is 216 and the progress is
        // 54; the max set below is 324, so widths run from 216 to 540. Each division truncates.
        widthProgress = SharedPrefsHelper.instance.preferences.getInt("width_touch", getResources().getDisplayMetrics().widthPixels/4) - getResources().getDisplayMetrics().widthPixels/5;
        binding.seekBarWidth.setMax(getResources().getDisplayMetrics().widthPixels * 3/10);
        binding.seekBarWidth.setProgress(widthProgress);
        // Stored codes are 0 left, 1 top, 2 right and 3 bottom; with nothing saved, top is
        // checked, and any other value leaves no button checked.
        switch (SharedPrefsHelper.instance.preferences.getInt("position", 1)) {
            case 0:
                binding.radioGroupPosition.check(R.id.rbLeft);
                break;
            case 1:
                binding.radioGroupPosition.check(R.id.rbTop);
                break;
            case 2:
                binding.radioGroupPosition.check(R.id.rbRight);
                break;
            case 3:
                binding.radioGroupPosition.check(R.id.rbBot);
                break;
        }
        // Attached after the initial check, so restoring the saved edge neither writes it back nor
        // sends it to the service.
        binding.radioGroupPosition.setOnCheckedChangeListener(this);
        binding.btnBack.setOnClickListener(this);
        binding.seekBarWidth.setOnSeekBarChangeListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Called on each change of either bar; every call saves both bar positions and the resulting
     * color and sends that color to the service.
     */
    public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
        SharedPrefsHelper.instance.setInt("alpha_position", alphaBarPosition);
        SharedPrefsHelper.instance.setInt("color_position", colorBarPosition);
        SharedPrefsHelper.instance.setInt("color_touch_view", color);
        startService(new Intent(this, ControlCenterService.class).setAction("color").putExtra("color", color));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Intent intent = new Intent(SettingActivity.this, ControlCenterService.class);
        intent.setAction("position");
        // An id outside the four buttons saves nothing but still sends a "position" intent with no
        // extra.
        switch (checkedId) {
            case R.id.rbLeft:
                SharedPrefsHelper.instance.setInt("position", 0);
                intent.putExtra("position", 0);
                break;
            case R.id.rbTop:
                SharedPrefsHelper.instance.setInt("position", 1);
                intent.putExtra("position", 1);
                break;
            case R.id.rbRight:
                SharedPrefsHelper.instance.setInt("position", 2);
                intent.putExtra("position", 2);
                break;
            case R.id.rbBot:
                SharedPrefsHelper.instance.setInt("position", 3);
                intent.putExtra("position", 3);
                break;
        }
        startService(intent);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(int viewId) {
        switch (viewId) {
            case R.id.btnBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are sent, so setProgress in initViews triggers nothing. The service gets
        // the live width during the drag, but the width is saved only when the drag ends, in
        // onStopTrackingTouch.
        if (fromUser) {
            int width = progress + getResources().getDisplayMetrics().widthPixels/5;
            Intent intent = new Intent(this, ControlCenterService.class);
            intent.setAction("size");
            intent.putExtra("size", width);
            startService(intent);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Stores the width itself, not the progress, by adding back the same fifth-of-screen
        // offset that initViews subtracts.
        SharedPrefsHelper.instance.setInt("width_touch", seekBar.getProgress() + getResources().getDisplayMetrics().widthPixels/5);
    }

    @Override
    public void onResume() {
        super.onResume();
        visible = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        visible = false;
    }
}
