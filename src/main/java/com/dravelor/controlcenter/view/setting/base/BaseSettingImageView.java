/*
 * Image view that passes the base class's gesture callbacks on to an optional
 * SettingImageListener. A single tap calls onClick, a press calls onPressDown, a long press calls
 * onSettingClick and a release calls onPressUp, each with nothing happening when no listener is
 * set. A separate ChangeStateListener is only stored here; that interface declares no methods of
 * its own.
 */
package com.dravelor.controlcenter.view.setting.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dravelor.controlcenter.view.base.BaseImageView;

import unnamed.HideControlCenterListener;

public class BaseSettingImageView extends BaseImageView {


    public BaseSettingImageView(Context context) {
        super(context);
    }

    public BaseSettingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSettingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Receives every forwarded gesture; while it is null, gestures on this view have no effect
     * beyond what the base class does.
     */
    public SettingImageListener settingImageListener;

    public interface SettingImageListener extends HideControlCenterListener {

        void onClick(View v);

        void onPressDown();

        void onSettingClick(View v);

        void onPressUp();

    }

    @Override
    public void initGestureDetector() {
        super.initGestureDetector();
        // Set only after the base detector setup has run, so the inherited flag is in place once
        // the detector exists.
        isChild = true;
    }

    @Override
    public void onSingleTap() {
        if (settingImageListener != null) {
            settingImageListener.onClick(this);
        }
    }

    @Override
    public void onPress() {
        if (settingImageListener != null) {
            settingImageListener.onPressDown();
        }
    }

    @Override
    public void onLongPress() {
        // A long press reports onSettingClick rather than onClick, so holders can tell it apart
        // from a tap.
        if (settingImageListener != null) {
            settingImageListener.onSettingClick(this);
        }
    }

    @Override
    public void onRelease() {
        if (settingImageListener != null) {
            settingImageListener.onPressUp();
        }
    }

    public void setOnSettingImageViewListener(SettingImageListener settingImageViewListener) {
        this.settingImageListener = settingImageViewListener;
    }


    /**
     * Declares no methods, so setOnChangeStateListener accepts any object that names this type.
     */
    public interface ChangeStateListener {

    }

    public ChangeStateListener changeStateListener;

    public void setOnChangeStateListener(ChangeStateListener change) {
        changeStateListener = change;
    }
}
