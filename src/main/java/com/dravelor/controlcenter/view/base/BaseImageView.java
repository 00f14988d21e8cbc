/*
 * Abstract image button that reports touches four ways: onPress and onRelease on raw down and up
 * or cancel, and onSingleTap and onLongPress through a GestureDetector. Unless isChild is set, it
 * also scales to 0.92 on press and back on release over 300 ms. It offers the same 300 ms fade and
 * scale helpers for showing and hiding, and stores hideControlCenterListener for subclasses.
 */
package com.dravelor.controlcenter.view.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import unnamed.HideControlCenterListener;

@SuppressLint("AppCompatCustomView")
public abstract class BaseImageView extends ImageView {
    public HideControlCenterListener hideControlCenterListener;

    public GestureDetector gestureDetector;
    /**
     * When true the view still reports onPress and onRelease but leaves its scale alone on touch.
     */
    public boolean isChild = false;
    public BaseImageView(Context context) {
        super(context);
        initGestureDetector();

    }

    public BaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector();

    }

    public BaseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGestureDetector();

    }
    /**
     * Runs from every constructor after the superclass constructor, so the detector exists before
     * the first touch and CENTER_INSIDE replaces any scaleType given in XML attributes.
     */
    public void initGestureDetector() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Not reached after a long press, since GestureDetector skips onSingleTapUp once
                // onLongPress has fired.
                onSingleTap();
                return super.onSingleTapUp(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                BaseImageView.this.onLongPress();
                super.onLongPress(e);
            }
        });
        setScaleType(ScaleType.CENTER_INSIDE);
    }
    public abstract void onSingleTap();

    public abstract void onPress();

    public abstract void onLongPress();

    public abstract void onRelease();
    public void animatePressDown() {
        clearAnimation();
        animate()
                .scaleX(0.92f).scaleY(0.92f)
                .setDuration(300L)
                .start();
    }

    public void animatePressUp() {
        clearAnimation();
        animate()
                .scaleX(1f).scaleY(1f)
                .setDuration(300L)
                .start();
    }

    public void animateFadeIn() {
        clearAnimation();
        setAlpha(0f);
        setScaleX(1f);
        setScaleY(1f);
        animate()
                .alpha(1f)
                .setDuration(300L)
                .start();
    }

    /**
     * Starts at scale 0.8 and alpha 0 every time, so the pop-in looks the same wherever the
     * previous animation stopped.
     */
    public void animateScaleIn() {
        clearAnimation();
        setScaleX(0.8f);
        setScaleY(0.8f);
        setAlpha(0f);
        animate()
                .scaleX(1f).scaleY(1f)
                .alpha(1f)
                .setDuration(300L)
                .start();
    }

    public void animateFadeOut() {
        clearAnimation();
        setAlpha(1f);
        animate()
                .alpha(0f)
                .setDuration(300L)
                .start();
    }

    public void animateScaleOut() {
        clearAnimation();
        setScaleX(1f);
        setScaleY(1f);
        setAlpha(1f);
        animate()
                .scaleX(0.8f).scaleY(0.8f)
                .alpha(0f)
                .setDuration(300L)
                .start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector goes first: on the lift of a tap onSingleTap runs before onRelease, and on
        // touch-down the long-press timer is started before onPress.
        gestureDetector.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onPress();
                if (!isChild) {
                    animatePressDown();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onRelease();
                if (!isChild) {
                    animatePressUp();
                }
                break;
        }

        // Always true so the view keeps getting the gesture's move and up events; a cancelled
        // touch also reaches onRelease.
        return true;
    }

    public void setOnHideControlCenterListener(HideControlCenterListener hideControlCenterListener) {
        this.hideControlCenterListener = hideControlCenterListener;
    }
    public void setChild(boolean isChild) {
        this.isChild = isChild;
    }
}
