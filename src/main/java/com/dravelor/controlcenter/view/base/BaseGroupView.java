/*
 * Abstract tappable ConstraintLayout tile. Each touch goes to a GestureDetector that turns a tap
 * into onSingleTap and a hold into onLongPress, while raw down and up or cancel scale the tile to
 * 0.92 and back over 300 ms. The fade and scale helpers give subclasses matching 300 ms show and
 * hide animations, and hideControlCenterListener is stored for them to call.
 */
package com.dravelor.controlcenter.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.HideControlCenterListener;

public abstract class BaseGroupView extends ConstraintLayout {
    public HideControlCenterListener hideControlCenterListener;

    public GestureDetector gestureDetector;
    public BaseGroupView(Context context) {
        super(context);
        initGestureDetector();

    }

    public BaseGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector();

    }

    public BaseGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGestureDetector();

    }
    /**
     * Runs from every constructor, so gestureDetector is set before any touch arrives.
     * GestureDetector skips onSingleTapUp once a long press has fired, so one hold never triggers
     * both callbacks.
     */
    public void initGestureDetector() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onSingleTap();
                return super.onSingleTapUp(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                BaseGroupView.this.onLongPress();
                super.onLongPress(e);
            }
        });
    }
    public abstract void onSingleTap();

    public abstract void onLongPress();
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

    /**
     * Scale is reset to 1 so a tile left at 0.8 by animateScaleOut fades back in at full size.
     */
    public void animateFadeIn() {
        clearAnimation();
        setAlpha(0);
        setScaleX(1f);
        setScaleY(1f);
        animate()
                .alpha(1f)
                .setDuration(300L)
                .start();
    }

    public void animateScaleIn() {
        clearAnimation();
        setScaleX(0.8f);
        setScaleY(0.8f);
        setAlpha(0);
        animate()
                .scaleX(1f).scaleY(1f)
                .alpha(1f)
                .setDuration(300L)
                .start();
    }

    /**
     * Alpha is forced to 1 first, so a tile caught mid-fade jumps to opaque before fading out.
     */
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
        // The detector runs before the press animation, so on the lift of a tap onSingleTap is
        // called before animatePressUp starts.
        gestureDetector.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                animatePressDown();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animatePressUp();
                break;
        }

        // Returning true keeps the gesture's later events coming to this view.
        return true;
    }

    public void setOnHideControlCenterListener(HideControlCenterListener hideControlCenterListener) {
        this.hideControlCenterListener = hideControlCenterListener;
    }


}
