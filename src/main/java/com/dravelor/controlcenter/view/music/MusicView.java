/*
 * Shows the compact media tile with title, artist, source app icon and transport buttons, driven
 * by a MediaSessionController that exists only once notification listener access is enabled. When
 * access is missing, a tap on the tile, or a button click without a controller, opens the
 * permission screen. A long press or the setting click opens the expanded music panel on the
 * owning ControlCenterView. Button clicks forward media key events, and the app icon hides the
 * control center and opens the app playing the current session.
 */
package com.dravelor.controlcenter.view.music;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.ui.RequestPermissionActivity;
import com.dravelor.controlcenter.view.ControlCenterView;
import com.dravelor.controlcenter.view.base.BaseGroupView;
import com.dravelor.controlcenter.view.setting.base.BaseSettingImageView;

import unnamed.AppUtils;
import unnamed.MediaSessionController;
import unnamed.MusicViewBinding;
import unnamed.OnShowAppPlayMusicListener;
import unnamed.VibratorHelper;

public class MusicView extends BaseGroupView implements BaseSettingImageView.SettingImageListener, View.OnClickListener, MediaSessionController.Listener {
    /**
     * Set through setOnMusicViewListener; without it, a long press, the setting click and the app
     * icon do nothing beyond the permission check.
     */
    public MusicViewListener listener;
    public MediaSessionController musicController;
    public MusicViewBinding binding;

    public MusicView(Context context) {
        super(context);
    }

    public MusicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MusicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initGestureDetector() {
        super.initGestureDetector();
        // The layout is inflated here, not in the constructors, so binding exists only after this
        // call.
        binding = MusicViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // All four buttons report to this view through SettingImageListener.
        binding.btnNext.setOnSettingImageViewListener(this);
        binding.btnPrevious.setOnSettingImageViewListener(this);
        binding.btnPlay.setOnSettingImageViewListener(this);
        binding.imgApp.setOnSettingImageViewListener(this);
        onClear();
        // Access granted later creates the controller on the next refresh, long press or click.
        initController();
    }

    public final void initController() {
        if (musicController == null && AppUtils.isNotificationListenerEnabled(getContext())) {
            musicController = new MediaSessionController(getContext());
            musicController.listener = this;
        }
    }

    /**
     * Returns true when access is missing, after hiding the control center and opening the
     * permission screen; false means the caller may go on.
     */
    public final boolean requestPermissionIfNeeded() {
        if (!AppUtils.isNotificationListenerEnabled(getContext())) {
            if (hideControlCenterListener != null) {
                hideControlCenterListener.onRequestHide();
            }
            RequestPermissionActivity.launch(getContext(), 1);
            return true;
        }
        return false;
    }

    public final void openExpandedView() {
        if (requestPermissionIfNeeded()) {
            return;
        }
        // requestPermissionIfNeeded returned false, so access is enabled and this call can create
        // the controller.
        initController();
        // listener must be a ControlCenterView.
        if (listener != null && musicController != null) {
            ControlCenterView mainView = (ControlCenterView) listener;
            // Vibrates, hides the function tiles, then animates the expanded music panel in.
            VibratorHelper.instance.perform();
            mainView.hideFunctions();
            mainView.binding.groupMusic.animateShow();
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
    public void onMetadata(Bitmap bitmap, String title, String artist, Drawable drawableApp) {
        // The album bitmap is ignored in this compact view.
        binding.tvTitle.setText(title);
        binding.tvArtist.setText(artist);
        binding.imgApp.setImageDrawable(drawableApp);
        binding.tvArtist.setVisibility(View.VISIBLE);
        binding.imgApp.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPressUp() {
        animatePressUp();
    }

    @Override
    public void onPressDown() {
        animatePressDown();
    }

    /**
     * Hide requests from the buttons need no action here.
     */
    @Override
    public void onRequestHide() {
    }

    @Override
    public void onLongPress() {
        openExpandedView();
    }

    @Override
    public void onSingleTap() {
        // A plain tap only checks access; once access is granted, it does nothing more.
        requestPermissionIfNeeded();
    }

    @Override
    public void onClick(View view) {
        // Access granted since the tile was built creates the controller now.
        initController();
        // A controller that is still null means access is missing, so the permission screen opens
        // instead of a key being sent.
        if (musicController == null) {
            requestPermissionIfNeeded();
            return;
        }

        if (view == binding.btnPlay) {
            musicController.dispatchKeyEvent(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
            return;
        }

        if (view == binding.btnNext) {
            musicController.dispatchKeyEvent(KeyEvent.KEYCODE_MEDIA_NEXT);
            return;
        }

        if (view == binding.btnPrevious) {
            musicController.dispatchKeyEvent(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
            return;
        }

        // Launches the app of the current session after hiding the control center; without a
        // listener, nothing happens.
        if (view == binding.imgApp) {
            if (listener != null) {
                String packageName = musicController.packageName;
                ControlCenterView mainView = (ControlCenterView) listener;
                mainView.hide();
                AppUtils.launchApp(mainView.getContext(), packageName);
            }
        }
    }

    @Override
    public void onSettingClick(View view) {
        openExpandedView();
    }

    public void setOnMusicViewListener(MusicViewListener listener) {
        this.listener = listener;
    }

    /**
     * Adds nothing to OnShowAppPlayMusicListener; it only names the type that
     * setOnMusicViewListener accepts.
     */
    public interface MusicViewListener extends OnShowAppPlayMusicListener {
    }
}
