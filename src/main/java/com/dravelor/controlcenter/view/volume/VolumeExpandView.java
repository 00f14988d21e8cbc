/*
 * Panel of volume bars that, each time it is about to be shown, reloads every bar from its audio
 * stream; its first button hides the panel and asks the control center to expand for it. Each
 * constructor inflates the layout right after the base constructor, so binding is set before any
 * other method runs.
 */
package com.dravelor.controlcenter.view.volume;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.dravelor.controlcenter.view.ControlCenterView;
import com.dravelor.controlcenter.view.base.BaseGroupExpandView;

import unnamed.VolumeExpandBinding;

public class VolumeExpandView extends BaseGroupExpandView implements View.OnClickListener {

    public VolumeExpandBinding binding;

    public VolumeExpandView(Context context) {
        super(context);
        initBinding();
    }

    public VolumeExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public VolumeExpandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    @Override
    public void resetBeforeShow() {
        // The bars are reloaded from the audio system on each show, so volume changes made while
        // the panel was hidden are reflected.
        binding.volumeBtn2.syncVolumeFromStream();
        binding.volumeBtn4.syncVolumeFromStream();
        binding.volumeBtn5.syncVolumeFromStream();
        binding.volumeBtn3.syncVolumeFromStream();
    }

    public final void initBinding() {
        binding = VolumeExpandBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.volumeBtn1.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.volumeBtn1) {
            // The panel is hidden first, then expandViewListener is cast to ControlCenterView, so
            // a listener of any other type throws ClassCastException here.
            animateHide();
            ((ControlCenterView) expandViewListener).expandFor(this);
        }
    }

}
