/*
 * Vertical volume slider tied to one audio stream, chosen by the typeVolume attribute. The slider
 * works on a 0..255 scale. Drags by the user are scaled down to the stream's 0..maxVolume range
 * and written to AudioManager, and syncVolumeFromStream scales the stream level back up onto the
 * slider. Each value change also picks an icon, passes the value to the progress listener and ends
 * the press animation that began when tracking started. A long press opens the volume panel
 * through the volume listener.
 */
package com.dravelor.controlcenter.view.volume;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.view.ControlCenterView;
import com.dravelor.controlcenter.view.base.BaseGroupView;
import com.dravelor.controlcenter.view.base.vertical_seek_bar.VerticalSeekBar;
import com.dravelor.controlcenter.view.brightness.BrightnessExpandView;

import unnamed.AudioController;
import unnamed.GroupViewListener;
import unnamed.ProgressChangedListener;
import unnamed.VibratorHelper;
import unnamed.VolumeSeekBarBinding;

public class VolumeSeekBar extends BaseGroupView implements VerticalSeekBar.OnValuesChangeListener {

    public VolumeSeekBarBinding binding;
    public int streamType;
    public OnVolumeSeekBarListener volumeListener;
    public ProgressChangedListener progressListener;
    /**
     * Set when tracking starts and cleared by the first value change, so the press-up animation
     * plays once: from onValuesChanged, or from onStopTracking if the value never changed.
     */
    public boolean touching;
    /**
     * Read once during construction, so a later change to the stream's maximum is not seen.
     */
    public int maxVolume;

    public VolumeSeekBar(Context context) {
        super(context);
        readAttributes(null);
    }

    public VolumeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public VolumeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    // streamType: 0 = system, 1 = music, 2 = ring, 3 = notification
    private void setVolume(int progress) {
        // Integer division truncates. With maxVolume 15, progress 255 gives 15, progress 16 gives
        // 240 / 255 = 0 and progress 17 gives 1, so the lowest sixteen slider steps all mean
        // silence.
        progress = (progress * maxVolume) / 255;
        switch (streamType) {
            case 0: {

                // Flags 0 changes the volume without showing the system volume UI or playing a
                // sound.
                AudioController.audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, progress, 0);
                break;
            }
            case 1: {

                AudioController.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);

                break;
            }
            case 2: {

                AudioController.audioManager.setStreamVolume(AudioManager.STREAM_RING, progress, 0);

                break;
            }
            case 3: {

                AudioController.audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, progress, 0);

                break;
            }
        }
    }

    public void setOnVolumeSeekBarListener(OnVolumeSeekBarListener volumeListener) {
        this.volumeListener = volumeListener;
    }

    public void setShowIcon(boolean showIcon) {
        binding.icon.setVisibility(showIcon ? VISIBLE : INVISIBLE);
    }

    public void setOnProgressChangedListener(ProgressChangedListener listener) {
        progressListener = listener;
    }

    public final void readAttributes(AttributeSet attrs) {
        // Values are fetched by their position in this array: 0 is radius, 1 is showIcon and 2 is
        // typeVolume, so reordering it breaks the lookups below. With null attrs, as from the
        // one-argument constructor, every default applies.
        TypedArray attr = getContext().obtainStyledAttributes(attrs,
                new int[]{R.attr.radius, R.attr.showIcon, R.attr.typeVolume});
        int radius = (int) attr.getDimension(0, 20.0F);
        boolean showIcon = attr.getBoolean(1, true);
        // With no attribute the bar uses stream 1 (music). A value outside 0..3 leaves maxVolume
        // at 0 and makes setVolume and syncVolumeFromStream do nothing.
        streamType = attr.getInt(2, 1);
        switch (streamType){
            case 0:
                maxVolume = AudioController.audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
                break;
            case 1:
                maxVolume = AudioController.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                break;
            case 2:
                maxVolume = AudioController.audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
                break;
            case 3:
                maxVolume = AudioController.audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
                break;
        }
        // binding must already be set here, because readAttributes never inflates it; it is
        // inflated only in initGestureDetector.
        binding.seekBar.setCornerRadius(radius);
        setShowIcon(showIcon);
        attr.recycle();
    }

    @Override
    public void initGestureDetector() {
        super.initGestureDetector();
        // The layout is attached directly to this view, with attachToRoot true, and the seek bar's
        // callbacks are routed back to this object.
        binding = VolumeSeekBarBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.seekBar.setOnValuesChangeListener(this);
    }

    @Override
    public void onStartTracking(VerticalSeekBar seekBar) {
        touching = true;
        // Any animation still running is stopped, so the press-down animation starts from the
        // current state.
        clearAnimation();
        animatePressDown();
    }

    @Override
    public void onStopTracking(VerticalSeekBar seekBar) {
        // True only if no value change arrived during the drag, since onValuesChanged clears the
        // flag and plays the press-up itself.
        if (touching) {
            animatePressUp();
        }
    }

    @Override
    public void onSingleTap() {

    }

    @Override
    public void onLongPress() {

    }

    @Override
    public void onLongPress(VerticalSeekBar seekBar) {
        if (volumeListener != null){
            // volumeListener must be a ControlCenterView. A long press swaps to the volume
            // panel and hides the rest.
            ControlCenterView controlCenterView = (ControlCenterView) volumeListener;
            VibratorHelper.instance.perform();
            controlCenterView.binding.groupVolume.animateShow();
            controlCenterView.hideFunctions();
        }
    }

    @Override
    public void onValuesChanged(VerticalSeekBar seekBar, int value, boolean fromUser) {

        // The listener is cast to BrightnessExpandView, so a ProgressChangedListener of any other
        // class throws ClassCastException.
        if (progressListener != null) {
            ((BrightnessExpandView) progressListener).updateIcon(value, fromUser);
        }
        if (touching) {
            touching = false;
            animatePressUp();
        }

        // Programmatic changes, such as setProgress from syncVolumeFromStream, only refresh the
        // icon and are not written back to the stream.
        if (fromUser) {
            setVolume(value);
        }
        // Icon bands on the 0..255 scale: 0 is off, 1..54 is mute, 55..199 is down and 200 or more
        // is up.
        if (value <= 0) {
            binding.icon.setImageResource(R.drawable.ic_volume_off);
        } else if (value < 55) {
            binding.icon.setImageResource(R.drawable.ic_volume_mute);
        } else if (value < 200) {
            binding.icon.setImageResource(R.drawable.ic_volume_down);
        } else {
            binding.icon.setImageResource(R.drawable.ic_volume_up);
        }
    }

    public void syncVolumeFromStream() {
        // If streamType matches no case, value stays 0 and the slider is set to empty.
        int value = 0;
        switch (streamType) {
            case 0: {
                int volume = AudioController.audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
                // Inverse of setVolume. Volume 7 of 15 gives 7 * 255 / 15 = 119, so slider 128
                // returns as 119 after a round trip.
                value = (volume * 255) / maxVolume;
                break;
            }
            case 1: {
                int volume = AudioController.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                value = (volume * 255) / maxVolume;
                break;
            }
            case 2: {
                int volume = AudioController.audioManager.getStreamVolume(AudioManager.STREAM_RING);
                value = (volume * 255) / maxVolume;
                break;
            }
            case 3: {
                int volume = AudioController.audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
                value = (volume * 255) / maxVolume;
                break;
            }
        }
        binding.seekBar.setProgress(value);
    }


    /**
     * The interface declares nothing of its own. onLongPress casts the registered listener to
     * ControlCenterView, so only that class works as one.
     */
    public interface OnVolumeSeekBarListener extends GroupViewListener {

    }
}
