/*
 * Grouped tile holding the airplane, cellular, Wi-Fi and Bluetooth buttons, with itself as each
 * button's SettingImageListener. Pressing or releasing any button animates the whole group down or
 * up. A long press, delivered as onSettingClick, vibrates, hides the control center's functions
 * and shows the setting group. The group's own tap and long-press gestures do nothing; outward
 * actions go through listener cast to ControlCenterView.
 */
package com.dravelor.controlcenter.view.setting.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.dravelor.controlcenter.view.ControlCenterView;
import com.dravelor.controlcenter.view.base.BaseGroupView;
import com.dravelor.controlcenter.view.setting.base.BaseSettingImageView;

import unnamed.VibratorHelper;
import unnamed.SettingBinding;

public class SettingView extends BaseGroupView implements BaseSettingImageView.SettingImageListener {

    public SettingView(Context context) {
        super(context);
    }

    public SettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SettingBinding binding;

    @Override
    public void initGestureDetector() {
        super.initGestureDetector();
        binding = SettingBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.airplaneMode.setOnSettingImageViewListener(this);
        binding.cellularData.setOnSettingImageViewListener(this);
        binding.wifi.setOnSettingImageViewListener(this);
        binding.bluetooth.setOnSettingImageViewListener(this);

    }

    @Override
    public void onSingleTap() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPressDown() {
        animatePressDown();
    }

    @Override
    public void onSettingClick(View v) {

        if (listener != null) {
            ControlCenterView controlCenterView = (ControlCenterView) listener;
            VibratorHelper.instance.perform();
            controlCenterView.hideFunctions();
            controlCenterView.binding.groupSetting.animateShow();
        }
    }

    @Override
    public void onLongPress() {

    }

    @Override
    public void onPressUp() {
        animatePressUp();
    }

    public interface SettingViewListener {

    }

    public SettingViewListener listener;

    public void setOnSettingViewListener(SettingViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRequestHide() {

        if (listener != null) {
            ((ControlCenterView) listener).hide();
        }
    }

}
