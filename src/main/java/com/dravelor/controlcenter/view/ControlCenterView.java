/*
 * Builds the control panel from a data-bound layout and coordinates its parts: it expands groups,
 * syncs them with system state, animates them out and draws the backdrop behind them. initView
 * inflates the layout, registers this view as listener for its children and starts every part
 * transparent. refreshState then reads rotation lock, do-not-disturb, the media session,
 * brightness, volume and the connectivity tiles, and fills the eight shortcut tiles from the saved
 * selection. hide notifies the listener as a ControlCenterCallback and animates everything out
 * before making the view invisible. The backdrop comes either from a stored type through
 * setBackgroundType or from a blurred frame through setRealTimeBackground. An orientation change
 * rebuilds the whole layout but keeps the service reference.
 */
package com.dravelor.controlcenter.view;

import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.service.ControlCenterService;
import com.dravelor.controlcenter.view.base.BaseGroupExpandView;
import com.dravelor.controlcenter.view.brightness.BrightnessSeekBar;
import com.dravelor.controlcenter.view.function.FunctionView;
import com.dravelor.controlcenter.view.music.MusicView;
import com.dravelor.controlcenter.view.rotate.RotateView;
import com.dravelor.controlcenter.view.screen_time_out.ScreenTimeOutView;
import com.dravelor.controlcenter.view.setting.setting.SettingView;
import com.dravelor.controlcenter.view.silent.SilentView;
import com.dravelor.controlcenter.view.volume.VolumeSeekBar;

import java.util.ArrayList;

import unnamed.ViewControlCenterBinding;
import unnamed.SharedPrefsHelper;
import unnamed.PermissionUtils;
import unnamed.FunctionType;
import unnamed.MediaSessionController;
import unnamed.ControlCenterCallback;

public class ControlCenterView extends ConstraintLayout implements SettingView.SettingViewListener, MusicView.MusicViewListener, BaseGroupExpandView.OnExpandViewListener, ScreenTimeOutView.ScreenTimeOutListener, BrightnessSeekBar.OnBrightnessSeekBarListener, VolumeSeekBar.OnVolumeSeekBarListener{
    /**
     * Replaced, together with functionViews, whenever initView runs again after an orientation
     * change.
     */
    public ViewControlCenterBinding binding;
    /**
     * Must also implement ControlCenterCallback, because hide casts it to that type; a null
     * listener or one of another type throws there.
     */
    public ControlCenterListener listener;
    /**
     * Holds the eight shortcut tiles in layout order; refreshState fills them by index from the
     * selected functions.
     */
    public FunctionView[] functionViews;
    /**
     * Backdrop mode: 0 is a transparent color, 1 the wallpaper and 2 the default drawable. It is
     * read from the "background" preference, with 2 as the default.
     */
    public int typeBackground;
    /**
     * Set during construction, before initView runs; onConfigurationChanged compares against it to
     * detect a real orientation change.
     */
    public int orientation = getResources().getConfiguration().orientation;

    public ControlCenterView(Context context) {
        super(context);
        initView();
    }

    public ControlCenterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ControlCenterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Attaching to this view makes the inflated hierarchy a child of it; removeAllViews in
        // onConfigurationChanged clears that hierarchy before the next inflate.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_control_center, this, true);
        functionViews = new FunctionView[]{binding.functionView1, binding.functionView2, binding.functionView3, binding.functionView4, binding.functionView5, binding.functionView6, binding.functionView7, binding.functionView8};
        binding.settingView.setOnSettingViewListener(this);
        binding.groupSetting.setOnExpandViewListener(this);
        binding.musicView.setOnMusicViewListener(this);
        // MusicView, ScreenTimeOutView, RotateView, SilentView and every tile get this view as
        // their hide listener, so each of them can close the panel through onRequestHide.
        binding.musicView.setOnHideControlCenterListener(this);
        binding.groupMusic.setOnExpandViewListener(this);
        binding.groupMusic.setOnShowAppPlayMusicListener(this);
        binding.screenTimeOutView.setOnScreenTimeOutListener(this);
        binding.screenTimeOutView.setOnHideControlCenterListener(this);
        binding.groupScreenTimeOut.setOnExpandViewListener(this);
        binding.brightnessSeekBar.setOnBrightnessSeekBarListener(this);
        binding.groupBrightness.setOnExpandViewListener(this);
        binding.volumeSeekBar.setOnVolumeSeekBarListener(this);
        binding.groupVolume.setOnExpandViewListener(this);
        binding.rotateView.setOnHideControlCenterListener(this);
        binding.silentView.setOnHideControlCenterListener(this);
        for (FunctionView functionView : functionViews) {
            functionView.setOnHideControlCenterListener(this);
        }

        // Every part starts fully transparent; expandFor fades the parts in and hide animates them
        // out again.
        binding.layoutExpanded.setAlpha(0);
        binding.imgBackground.setAlpha(0f);
        binding.settingView.setAlpha(0);
        binding.musicView.setAlpha(0);
        binding.rotateView.setAlpha(0);
        binding.silentView.setAlpha(0f);
        binding.screenTimeOutView.setAlpha(0);
        binding.brightnessSeekBar.setAlpha(0);
        binding.volumeSeekBar.setAlpha(0);
        for (FunctionView functionView : functionViews) {
            functionView.setAlpha(0f);
        }
        // Restores the saved backdrop mode so the first display already uses it.
        typeBackground = SharedPrefsHelper.instance.preferences.getInt("background", 2);
        setBackgroundType(typeBackground);
        // A tap on the outside area closes the panel by the same path as a tile's hide request.
        binding.viewOutside.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    /**
     * Makes way for an expanded group: the tiles and layoutExpanded fade out over 300 ms.
     */
    public final void hideFunctions() {
        binding.settingView.animateFadeOut();
        binding.rotateView.animateFadeOut();
        binding.silentView.animateFadeOut();
        binding.musicView.animateFadeOut();
        binding.screenTimeOutView.animateFadeOut();
        binding.brightnessSeekBar.animateFadeOut();
        binding.volumeSeekBar.animateFadeOut();
        binding.layoutExpanded.clearAnimation();
        binding.layoutExpanded.setAlpha(1);
        binding.layoutExpanded.animate().alpha(0).setDuration(300).start();
        for (FunctionView functionView : functionViews) {
            functionView.animateFadeOut();
        }
    }

    /**
     * Re-reads the live system value only for the group that was expanded, then fades every part
     * back in; the music group also re-reads the stream volume.
     */
    public void expandFor(View view) {
        if (view == binding.groupMusic) {
            binding.musicView.initController();
            MediaSessionController mediaController = binding.musicView.musicController;
            // musicController can be null after initController, in which case there is nothing to
            // refresh.
            if (mediaController != null) {
                mediaController.refresh();
            }
            binding.volumeSeekBar.syncVolumeFromStream();
        } else if (view == binding.groupBrightness) {
            binding.brightnessSeekBar.syncProgress();
        } else if (view == binding.groupVolume) {
            binding.volumeSeekBar.syncVolumeFromStream();
        } else if (view == binding.groupSetting) {
            // The group's own Wi-Fi and Bluetooth tiles may have switched them.
            binding.settingView.binding.wifi.updateState();
            binding.settingView.binding.bluetooth.updateState();
        }
        binding.settingView.animateFadeIn();
        binding.rotateView.animateFadeIn();
        binding.silentView.animateFadeIn();
        binding.musicView.animateFadeIn();
        binding.screenTimeOutView.animateFadeIn();
        binding.brightnessSeekBar.animateFadeIn();
        binding.volumeSeekBar.animateFadeIn();
        // Resetting alpha to 0 and scale to 1 undoes the 0.8 scale and zero alpha that hide leaves
        // behind, so the 300 ms fade-in starts from a known state.
        binding.layoutExpanded.clearAnimation();
        binding.layoutExpanded.setAlpha(0);
        binding.layoutExpanded.setScaleX(1);
        binding.layoutExpanded.setScaleY(1);
        binding.layoutExpanded.animate().alpha(1).setDuration(300).start();
        for (FunctionView functionView : functionViews) {
            functionView.animateFadeIn();
        }
    }

    @Override
    public void onRequestHide() {
        hide();
    }

    /**
     * Each call posts its own hide for 2000 ms later, so a second message shown within that time
     * disappears when the earlier timer fires.
     */
    public void setMessage(String message) {
        binding.tvMessage.setVisibility(VISIBLE);
        binding.tvMessage.setText(message);
        postDelayed(() -> binding.tvMessage.setVisibility(INVISIBLE), 2000);
    }

    /**
     * The callback is told first; then the backdrop and every part animate out over 300 ms.
     */
    public void hide() {
        ((ControlCenterCallback) listener).onHide();
        hideBackground();
        binding.settingView.animateScaleOut();
        binding.rotateView.animateScaleOut();
        binding.silentView.animateScaleOut();
        binding.musicView.animateScaleOut();
        binding.screenTimeOutView.animateScaleOut();
        binding.brightnessSeekBar.animateScaleOut();
        binding.volumeSeekBar.animateScaleOut();
        binding.layoutExpanded.clearAnimation();
        binding.layoutExpanded.setScaleX(1);
        binding.layoutExpanded.setScaleY(1);
        binding.layoutExpanded.setAlpha(1);
        // Shrinks layoutExpanded to 80% while fading it out, starting from full size and opacity
        // whatever state it was in.
        binding.layoutExpanded.animate().scaleX(0.8f).scaleY(0.8f).alpha(0).setDuration(300).start();
        // The 300 ms delay matches the animations, so the whole view turns invisible only after
        // they end; the runnable is posted on imgBackground but hides this view.
        binding.imgBackground.postDelayed(() -> setVisibility(INVISIBLE), 300);
        for (FunctionView functionView : functionViews) {
            functionView.animateScaleOut();
        }
    }

    /**
     * Brings every part in line with current system state; it also hides any leftover message and
     * reapplies the current backdrop mode.
     */
    public void refreshState() {
        binding.tvMessage.setVisibility(INVISIBLE);
        SettingView settingView = binding.settingView;
        settingView.binding.airplaneMode.updateState();
        settingView.binding.wifi.updateState();
        settingView.binding.bluetooth.updateState();
        settingView.binding.cellularData.updateState();

        RotateView rotateView = binding.rotateView;
        Context context = rotateView.getContext();
        boolean rotationLocked;
        try {
            // ACCELEROMETER_ROTATION is 0 when auto-rotate is off, which is shown as locked; if
            // the setting is missing, the lock is shown as open.
            rotationLocked = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 0;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            rotationLocked = false;
        }
        rotateView.locked = rotationLocked;
        // The locked state uses the white group background and the locked icons; the unlocked
        // state uses the normal ones.
        if (rotationLocked) {
            rotateView.binding.ivArrow.setImageResource(R.drawable.rotate_arrow_locked);
            rotateView.binding.ivLock.setImageResource(R.drawable.lock_locked);
            rotateView.setBackgroundResource(R.drawable.background_group_control_center_white);
        } else {
            rotateView.binding.ivArrow.setImageResource(R.drawable.rotate_arrow_unlocked);
            rotateView.binding.ivLock.setImageResource(R.drawable.lock_unlocked);
            rotateView.setBackgroundResource(R.drawable.background_group_control_center);
        }

        SilentView silentView = binding.silentView;
        NotificationManager notificationManager = (NotificationManager) silentView.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Silent whenever any interruption filter other than "all" is active
        silentView.enabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && notificationManager.getCurrentInterruptionFilter() != NotificationManager.INTERRUPTION_FILTER_ALL;
        silentView.updateIcon();

        binding.musicView.initController();
        MediaSessionController mediaController = binding.musicView.musicController;
        if (mediaController != null) {
            mediaController.refresh();
        }
        binding.brightnessSeekBar.syncProgress();
        binding.volumeSeekBar.syncVolumeFromStream();
        // Tile i gets the i-th selected entry. Five fixed names map to built-in functions, and any
        // other string is passed as the argument of an APP function. With three entries, tiles 0
        // to 2 are set and tiles 3 to 7 are cleared to NONE. The list must hold at most eight
        // entries, the length of functionViews.
        ArrayList<String> selectedFunctions = PermissionUtils.getSelectedFunctions();
        for (int i = 0; i < selectedFunctions.size(); i++) {
            switch (selectedFunctions.get(i)) {
                case "Flash light":
                    functionViews[i].setFunction(FunctionType.FLASH, "");
                    break;
                case "Alarm":
                    functionViews[i].setFunction(FunctionType.ALARM, "");
                    break;
                case "Calculator":
                    functionViews[i].setFunction(FunctionType.CALCULATOR, "");
                    break;
                case "Camera":
                    functionViews[i].setFunction(FunctionType.CAMERA, "");
                    break;
                case "Record Screen":
                    functionViews[i].setFunction(FunctionType.RECORD_SCREEN, "");
                    break;
                default:
                    functionViews[i].setFunction(FunctionType.APP, selectedFunctions.get(i));
            }
        }
        for (int i = selectedFunctions.size(); i < functionViews.length; i++) {
            functionViews[i].setFunction(FunctionType.NONE, "");
        }
        setBackgroundType(typeBackground);
    }

    public int getTypeBackground() {
        return typeBackground;
    }

    /**
     * Stores the type even when it matches no case; an unknown type leaves the image as it was.
     */
    public void setBackgroundType(int type) {
        typeBackground = type;
        switch (type) {
            case 2:
                binding.imgBackground.setImageBitmap(null);
                binding.imgBackground.setBackgroundResource(R.drawable.bg_control_center_default);
                break;
            case 1:
                Bitmap bitmap = null;
                try {
                    Context context = getContext();
                    // A wallpaper that is not a BitmapDrawable makes the cast below throw, and the
                    // catch leaves bitmap null. That null, like a null drawable or any other
                    // failure, falls back to the default drawable.
                    Drawable wallpaperDrawable = WallpaperManager.getInstance(context).getDrawable();
                    if(wallpaperDrawable != null){
                        bitmap = ((BitmapDrawable) wallpaperDrawable).getBitmap();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bitmap != null) {
                    binding.imgBackground.setImageBitmap(bitmap);
                } else {
                    binding.imgBackground.setImageBitmap(null);
                    binding.imgBackground.setBackgroundResource(R.drawable.bg_control_center_default);
                }
                break;
            // Transparent mode clears the bitmap and shows only a color resource behind the parts.
            case 0:
                binding.imgBackground.setImageBitmap(null);
                binding.imgBackground.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorBackgroundTransparent));
                break;
        }
    }

    public final void hideBackground() {
        // Fades only the backdrop; initView sets it to alpha 0, and within this class only
        // setAlphaBackground raises it again.
        binding.imgBackground.clearAnimation();
        binding.imgBackground.animate().alpha(0).setDuration(300).start();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a real orientation change rebuilds the layout; other configuration changes keep the
        // current views.
        if (orientation != newConfig.orientation) {
            // The service is taken from the old first tile before removeAllViews and initView
            // replace all tiles, and setService then hands it to the new ones.
            ControlCenterService service = functionViews[0].mService;
            removeAllViews();
            orientation = newConfig.orientation;
            // initView reapplies the stored backdrop type, resets every part to alpha 0 and
            // registers the listeners again; refreshState then refills the tiles and the system
            // state. The listener field is kept.
            initView();
            setService(service);
            refreshState();
        }
    }

    public void setRealTimeBackground(Bitmap bitmap) {
        // Posted to imgBackground, so the blur runs on the UI thread and ends by setting that
        // view's bitmap.
        binding.imgBackground.post(() -> {
            int scale=1;
            Bitmap res = null;
            try {
                Context context = getContext();
                Bitmap b = bitmap;
                // With scale 1 the integer division keeps the size, so a 1080x2340 frame stays
                // 1080x2340; a larger scale would shrink the frame before the blur.
                int width = Math.round(b.getWidth()/scale);
                int height = Math.round(b.getHeight()/scale);
                b = Bitmap.createScaledBitmap(b, width, height, true);
                Bitmap outputBitmap = Bitmap.createBitmap(b.getWidth(), b.getHeight(), b.getConfig());
                RenderScript rs = RenderScript.create(context);
                Allocation tmpIn = Allocation.createFromBitmap(rs, b);
                Allocation tmpOut = Allocation.createTyped(rs, tmpIn.getType());
                ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                // Radius 20 lies within ScriptIntrinsicBlur's allowed range of up to 25 pixels.
                theIntrinsic.setRadius(20f);
                theIntrinsic.setInput(tmpIn);
                theIntrinsic.forEach(tmpOut);
                tmpOut.copyTo(outputBitmap);
                // A new context is made for every frame, so its native resources go with it.
                tmpIn.destroy();
                tmpOut.destroy();
                theIntrinsic.destroy();
                rs.destroy();
                // The blurred result is drawn into a new ARGB_8888 bitmap so that a translucent
                // black layer can be painted over it, which darkens the backdrop slightly.
                Bitmap blurredBitmap = Bitmap.createBitmap(outputBitmap.getWidth(), outputBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(blurredBitmap);
                canvas.drawBitmap(outputBitmap, 0, 0, null);
                canvas.drawColor(Color.parseColor("#1A000000"));
                res = blurredBitmap;
            } catch (OutOfMemoryError | Exception e) {
                // On failure the background is cleared
            }
            binding.imgBackground.setImageBitmap(res);
        });
    }

    /**
     * Every tile gets the same service; onConfigurationChanged recovers it from tile 0.
     */
    public void setService(ControlCenterService service) {
        for (FunctionView functionView : functionViews) {
            functionView.setService(service);
        }
    }

    public void setOnRecordListener(FunctionView.OnRecordListener onRecordListener) {
        for (FunctionView functionView : functionViews) {
            functionView.setOnRecordListener(onRecordListener);
        }
    }

    /**
     * Sets the alpha of the backdrop only; the tiles and layoutExpanded keep their own alpha.
     */
    public void setAlphaBackground(float alpha) {
        binding.imgBackground.setAlpha(alpha);
    }

    public void setOnControlCenterListener(ControlCenterListener listener) {
        this.listener = listener;
    }

    public interface ControlCenterListener {
    }
}
