/*
 * Abstract ConstraintLayout panel that pops in and out with a 300 ms fade and a scale between half
 * and full size. animateShow calls the subclass's resetBeforeShow first, so content is reset
 * before it appears, and the stored expand listener is left for subclasses to use.
 */
package com.dravelor.controlcenter.view.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.HideControlCenterListener;

public abstract class BaseGroupExpandView extends ConstraintLayout {
    public OnExpandViewListener expandViewListener;


    public BaseGroupExpandView(Context context) {
        super(context);

    }

    public BaseGroupExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public BaseGroupExpandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public abstract void resetBeforeShow();

    /**
     * Starts from alpha 0 and scale 0.5 every time, so the show looks the same whether the panel
     * was hidden or half faded. setListener(null) drops the listener animateHide put on the shared
     * animator, which would otherwise make the panel invisible when this show ends.
     */
    public void animateShow() {
        resetBeforeShow();
        clearAnimation();
        setAlpha(0);
        setVisibility(View.VISIBLE);
        setScaleX(0.5f);
        setScaleY(0.5f);
        this.animate()
                .alpha(1.0f)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(300L)
                .setListener(null)
                .start();
    }

    public void animateHide() {
        clearAnimation();
        this.animate()
                .alpha(0.0f)
                .scaleX(0.5f)
                .scaleY(0.5f)
                .setDuration(300L)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // INVISIBLE rather than GONE, so the panel keeps its place in the layout.
                        setVisibility(View.INVISIBLE);
                    }
                })
                .start();
    }

    public interface OnExpandViewListener extends HideControlCenterListener {

    }

    public void setOnExpandViewListener(OnExpandViewListener expandViewListener) {
        this.expandViewListener = expandViewListener;
    }

}
