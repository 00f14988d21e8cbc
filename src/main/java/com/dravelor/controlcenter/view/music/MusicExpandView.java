/*
 * Shows the expanded media panel: previous, play-pause and next buttons, track title, artist,
 * album art and source app icon, plus a music volume slider. Track data arrives through the
 * MediaSessionController.Listener callbacks once a controller exists. A controller exists only
 * after notification listener access is enabled, which is checked at construction and before each
 * show. The transport buttons forward media key events to the controller, while the hide and app
 * icon buttons collapse the panel through the ControlCenterView it reports to. The slider maps
 * music stream volume onto ten seek steps per level.
 */
package com.dravelor.controlcenter.view.music;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.view.ControlCenterView;
import com.dravelor.controlcenter.view.base.BaseGroupExpandView;

import unnamed.AppUtils;
import unnamed.AudioController;
import unnamed.MediaSessionController;
import unnamed.MusicExpandBinding;
import unnamed.OnShowAppPlayMusicListener;

public class MusicExpandView extends BaseGroupExpandView implements View.OnClickListener, MediaSessionController.Listener,
        SeekBar.OnSeekBarChangeListener {
    /**
     * Stays null until notification listener access is granted; once created, the shown code never
     * replaces it.
     */
    public MediaSessionController musicController;
    public OnShowAppPlayMusicListener appPlayListener;
    public MusicExpandBinding binding;

    public MusicExpandView(Context context) {
        super(context);
        initViews();
    }

    public MusicExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MusicExpandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // Attaches the inflated layout to this view, so the binding fields exist for every later
        // method.
        binding = MusicExpandBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.hideExpand.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.btnPlay.setOnClickListener(this);
        binding.btnPrevious.setOnClickListener(this);
        binding.imgApp.setOnClickListener(this);
        binding.tvArtist.setSelected(true);
        // Starts in the placeholder state until the first metadata callback.
        onClear();
        ensureController();
        // Only user drags change the volume; for example, a stream maximum of 15 gives the slider
        // a range of 0 to 150.
        binding.seekBarVolume.setOnSeekBarChangeListener(this);
        // The seek bar uses ten steps per volume level
        binding.seekBarVolume.setMax(AudioController.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 10);
    }

    public final void ensureController() {
        if (musicController == null && AppUtils.isNotificationListenerEnabled(getContext())) {
            musicController = new MediaSessionController(getContext());
            musicController.listener = this;
        }
    }

    @Override
    public void resetBeforeShow() {
        // Retried on every show so that access granted since construction takes effect; the
        // controller then reloads the current session data.
        ensureController();
        if (musicController != null) {
            musicController.refresh();
        }
        // Brings the slider in line with the current volume, which may have changed since the last
        // show; level 8 becomes progress 80.
        binding.seekBarVolume.setProgress(AudioController.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 10);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Without a controller every click but hideExpand is ignored: hiding needs no session.
        if (musicController == null && v.getId() != R.id.hideExpand) {
            return;
        }

        switch (v.getId()) {
            case R.id.btnPrevious:
                musicController.dispatchKeyEvent(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                break;
            case R.id.btnPlay:
                musicController.dispatchKeyEvent(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
                break;
            case R.id.btnNext:
                musicController.dispatchKeyEvent(KeyEvent.KEYCODE_MEDIA_NEXT);
                break;
            // expandViewListener must be a ControlCenterView, or the cast throws.
            case R.id.hideExpand: {
                animateHide();
                if (expandViewListener != null) {
                    ((ControlCenterView) expandViewListener).expandFor(MusicExpandView.this);
                }
                break;
            }

            case R.id.imgApp: {
                animateHide();
                if (expandViewListener != null) {
                    ((ControlCenterView) expandViewListener).expandFor(MusicExpandView.this);
                }
                // After 400 ms the control center is hidden and the app that owns the current
                // session is launched; appPlayListener must be a ControlCenterView.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (appPlayListener != null) {
                            String packageName = musicController.packageName;
                            ControlCenterView mainView = (ControlCenterView) appPlayListener;
                            mainView.hide();
                            AppUtils.launchApp(mainView.getContext(), packageName);
                        }
                    }
                }, 400);
                break;
            }
        }
    }

    @Override
    public void onMetadata(Bitmap bitmap, String title, String artist, Drawable drawableApp) {
        binding.tvTitle.setText(title);
        binding.tvArtist.setText(artist);
        binding.imgApp.setImageDrawable(drawableApp);
        binding.tvArtist.setVisibility(View.VISIBLE);
        binding.imgApp.setVisibility(View.VISIBLE);
        if (bitmap != null) {
            binding.imgAlbum.setImageBitmap(bitmap);
        } else {
            // Resource 0 clears the album image when the session has no art.
            binding.imgAlbum.setImageResource(0);
        }
    }

    @Override
    public void onClear() {
        binding.tvTitle.setText(R.string.music);
        binding.tvArtist.setText("");
        binding.tvArtist.setVisibility(View.INVISIBLE);
        binding.imgApp.setImageResource(0);
        binding.imgApp.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setPlayIcon(int resourceId) {
        binding.btnPlay.setImageResource(resourceId);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Integer division drops the fine steps, so progress 87 sets level 8; flag 0 changes
            // the volume without showing the system volume UI.
            AudioController.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress / 10, 0);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * The listener must be a ControlCenterView, because onClick casts it.
     */
    public void setOnShowAppPlayMusicListener(OnShowAppPlayMusicListener listener) {
        appPlayListener = listener;
    }
}
