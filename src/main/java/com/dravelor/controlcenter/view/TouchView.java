/*
 * Draws a rounded strip on one side of an overlay window and turns drags on it into either moving
 * that window or opening the control center, as chosen by the static SettingActivity.visible flag.
 * Every touch goes to a GestureDetector whose onDown and onScroll do the work, and onTouchEvent
 * then settles the gesture on release or cancel. Outside settings, touch-down shows the service's
 * controlCenterView and the drag length becomes a progress that fades its background in. On
 * release that progress decides whether it opens or hides, with progress, scrollOffset and
 * triggered carrying the state through one gesture.
 */
package com.dravelor.controlcenter.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Path;
import android.graphics.RectF;
import android.hardware.display.DisplayManager;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.service.ControlCenterService;
import com.dravelor.controlcenter.ui.RequestPermissionActivity;
import com.dravelor.controlcenter.ui.SettingActivity;

import unnamed.ScreenRecorder;
import unnamed.ScreenShooter;
import unnamed.ScreenShooterCallback;
import unnamed.ScreenShooterSessionCallback;
import unnamed.SharedPrefsHelper;

public class TouchView extends AppCompatImageView {
    /**
     * Every callback casts this to ControlCenterService, so it must be set to that service before
     * the first touch reaches the view.
     */
    public OnTouchViewListener onTouchViewListener;
    public GestureDetector gestureDetector;
    /**
     * onTouchEvent ignores the detector's return value, so what onDown and onScroll return has no
     * effect on event delivery.
     */
    public GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // In settings mode touch-down shows nothing and only records where the drag starts.
            if (SettingActivity.visible) {
                ControlCenterService service = (ControlCenterService) TouchView.this.onTouchViewListener;
                // Records the handle's coordinate at touch-down in dragStartPosition, and onScroll
                // adds the whole drag to it. Positions 1 and 3 move along x; the others move along y.
                service.dragStartPosition = service.position == 1 || service.position == 3 ? service.touchParams.x : service.touchParams.y;
            } else {
                // Clears the flag left by the previous gesture so onScroll counts the new drag.
                TouchView.this.triggered = false;
                ControlCenterService service = (ControlCenterService) TouchView.this.onTouchViewListener;
                // Hide the status and navigation bars while the control center is open
                service.controlCenterView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                service.controlCenterView.requestLayout();
                WindowManager.LayoutParams params = service.controlCenterParams;
                // Assigning instead of OR-ing replaces every earlier flag on the control center
                // window; FLAG_NOT_TOUCH_MODAL lets touches outside it reach the windows behind.
                params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
                service.windowManager.updateViewLayout(service.controlCenterView, params);
                service.controlCenterView.refreshState();
                service.controlCenterView.setVisibility(VISIBLE);
                // Only background type 3 on Lollipop or later, where MediaProjection exists,
                // captures the screen; every other case just shows the view.
                if (service.controlCenterView.getTypeBackground() == 3 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (service.resultData != null) {
                        if (service.screenShooter == null) {
                            // Created once and kept on the service, capturing at a tenth of the
                            // screen size by integer division, e.g. 1080 by 1920 becomes 108 by
                            // 192.
                            service.screenShooter = new ScreenShooter(service.screenWidth / 10, service.screenHeight / 10);
                        }
                        ScreenRecorder recorder = service.screenRecorder;
                        if (recorder != null && recorder.mediaProjection != null) {
                            // Reuse the media projection that is already running
                            ScreenShooter shooter = service.screenShooter;
                            MediaProjection projection = recorder.mediaProjection;
                            shooter.listener = service;
                            // The reader holds at most one image at a time, and the shooter, set
                            // as its listener, receives each new frame.
                            shooter.imageReader = ImageReader.newInstance(shooter.width, shooter.height, PixelFormat.RGBA_8888, 1);
                            shooter.imageReader.setOnImageAvailableListener(shooter, null);
                            shooter.projectionManager = (MediaProjectionManager) service.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                            ScreenShooterSessionCallback callback = new ScreenShooterSessionCallback(shooter);
                            // Mirrors the screen into the reader's surface at the device density,
                            // which is what feeds frames to the shooter.
                            shooter.virtualDisplay = projection.createVirtualDisplay("shooter", shooter.width, shooter.height,
                                    service.getResources().getDisplayMetrics().densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, shooter.imageReader.getSurface(), null, null);
                            projection.registerCallback(callback, null);
                        } else {
                            // Start a new media projection from the granted permission result
                            ScreenShooter shooter = service.screenShooter;
                            int resultCode = service.resultCode;
                            Intent resultData = service.resultData;
                            shooter.listener = service;
                            shooter.imageReader = ImageReader.newInstance(shooter.width, shooter.height, PixelFormat.RGBA_8888, 1);
                            shooter.imageReader.setOnImageAvailableListener(shooter, null);
                            shooter.projectionManager = (MediaProjectionManager) service.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                            shooter.mediaProjection = shooter.projectionManager.getMediaProjection(resultCode, resultData);
                            // A grant that yields no projection captures nothing.
                            if (shooter.mediaProjection != null) {
                                ScreenShooterCallback callback = new ScreenShooterCallback(shooter);
                                shooter.virtualDisplay = shooter.mediaProjection.createVirtualDisplay("shooter", shooter.width, shooter.height,
                                        service.getResources().getDisplayMetrics().densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, shooter.imageReader.getSurface(), null, null);
                                shooter.mediaProjection.registerCallback(callback, null);
                            }
                        }
                    } else {
                        // With no stored permission result this touch launches
                        // RequestPermissionActivity, passing 3, instead of starting a capture.
                        RequestPermissionActivity.launch(service, 3);
                    }
                }
            }
            return super.onDown(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (SettingActivity.visible) {
                // e1 is the gesture's down event, so x and y are the whole drag since touch-down
                // with the sign reversed. Example: start y 500 and the finger moved 120 px down
                // gives y = -120 and touchParams.y = 620.
                float x = e1.getRawX() - e2.getRawX();
                float y = e1.getRawY() - e2.getRawY();
                ControlCenterService service = (ControlCenterService) TouchView.this.onTouchViewListener;
                int i = service.position;
                if (i == 0 || i == 2) {
                    i = service.dragStartPosition;
                    int delta = (int) y;
                    service.touchParams.y = i - delta;
                    // Keeps the whole strip on screen: y stays within 0 to screenHeight -
                    // touchWidth, e.g. 0 to 1820 for a 1920 px screen and a 100 px strip.
                    if (service.touchParams.y < 0) {
                        service.touchParams.y = 0;
                    } else if (service.touchParams.y > service.screenHeight - service.touchWidth) {
                        service.touchParams.y = service.screenHeight - service.touchWidth;
                    }
                    // Saved on every scroll event under one key for both axes, so what the stored
                    // value means depends on position.
                    SharedPrefsHelper.instance.setInt("start", service.touchParams.y);
                } else if (i == 1 || i == 3) {
                    i = service.dragStartPosition;
                    int delta = (int) x;
                    service.touchParams.x = i - delta;
                    if (service.touchParams.x < 0) {
                        service.touchParams.x = 0;
                    } else if (service.touchParams.x > service.screenWidth - service.touchWidth) {
                        service.touchParams.x = service.screenWidth - service.touchWidth;
                    }
                    SharedPrefsHelper.instance.setInt("start", service.touchParams.x);
                }
                // Moves the overlay window itself; what the view draws does not change.
                service.windowManager.updateViewLayout(service.touchView, service.touchParams);
            } else if (!TouchView.this.triggered) {
                // GestureDetector's distances are last minus current position, so scrollOffset
                // grows when the finger moves right for 0, down for 1, left for 2 and up for 3.
                switch (TouchView.this.position) {
                    case 0:
                        TouchView.this.scrollOffset = (int) (TouchView.this.scrollOffset - distanceX);
                        break;
                    case 1:
                        TouchView.this.scrollOffset = (int) (TouchView.this.scrollOffset - distanceY);
                        break;
                    case 2:
                        TouchView.this.scrollOffset = (int) (TouchView.this.scrollOffset + distanceX);
                        break;
                    case 3:
                        TouchView.this.scrollOffset = (int) (TouchView.this.scrollOffset + distanceY);
                        break;
                }
                // Past 300 px the control center opens at once: the offset is capped, progress is
                // pinned at 0.5 and triggered is set. Later scrolls in this gesture are then
                // ignored, and release does not open it again.
                if (TouchView.this.scrollOffset > 300) {
                    TouchView.this.scrollOffset = 300;
                    ((ControlCenterService) TouchView.this.onTouchViewListener).resetControlCenter();
                    TouchView.this.progress = 0.5f;
                    TouchView.this.triggered = true;
                } else {
                    // progress is scrollOffset / 600: 180 px gives 0.3, the release threshold in
                    // onTouchEvent. Dragging the other way makes both the offset and the progress
                    // negative.
                    TouchView.this.progress = TouchView.this.scrollOffset / 600.0f;
                    ((ControlCenterService) TouchView.this.onTouchViewListener).controlCenterView.setAlphaBackground(TouchView.this.progress);
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    };
    public Paint paint;
    public Path path;
    /**
     * Selects which strip onDraw fills and which drag direction adds to scrollOffset; values other
     * than 0 to 3 draw nothing and never change the offset.
     */
    public int position = 1;
    /**
     * scrollOffset / 600 while dragging, 0.5 after an early open, and reset to 0 on release.
     */
    public float progress;
    /**
     * Pixels dragged in the opening direction during the current gesture, capped at 300.
     */
    public int scrollOffset = 0;
    /**
     * True once the control center was opened during this gesture; onDown clears it outside
     * settings mode.
     */
    public boolean triggered = false;

    public interface OnTouchViewListener {

    }

    /**
     * Runs from every constructor, so the detector, path and paint exist before the first draw or
     * touch. The strip colour is read from the color_touch_view preference and falls back to
     * colorAccent.
     */
    public final void initView() {
        this.gestureDetector = new GestureDetector(getContext(), this.gestureListener);
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int defaultColor = ContextCompat.getColor(getContext(), R.color.colorAccent);
        this.paint.setColor(SharedPrefsHelper.instance.preferences.getInt("color_touch_view", defaultColor));
        this.paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (!SettingActivity.visible) {
                // Settles a drag that did not open early: progress of 0.3 or more (scrollOffset
                // 180 or more) opens the control center, and below 0.3 hides it. A tap with no
                // drag leaves progress at 0, so the view shown on touch-down is hidden again.
                // After an early open (progress 0.5, triggered) neither branch runs.
                if (!this.triggered && this.progress >= 0.3f) {
                    ((ControlCenterService) this.onTouchViewListener).resetControlCenter();
                    this.triggered = true;
                } else if (this.progress < 0.3f) {
                    ((ControlCenterService) this.onTouchViewListener).controlCenterView.hide();
                }
            }
            // Reset in both modes so the next gesture starts from zero.
            this.progress = 0.0f;
            this.scrollOffset = 0;
        }
        // Returning true keeps this view receiving the rest of each gesture after ACTION_DOWN.
        return true;
    }

    public TouchView(Context context) {
        super(context);
        initView();
    }

    public TouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TouchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.path.reset();
        // Fills a quarter of the view's thickness along one side, with a corner radius of half the
        // strip's thickness for round ends; e.g. a 40 px wide view at position 0 gets a 10 px
        // strip with a 5 px radius. Positions 0 and 2 give left and right vertical strips, 1 and 3
        // top and bottom horizontal ones.
        switch (this.position) {
            case 0:
                this.path.addRoundRect(new RectF(0.0f, 0.0f, getWidth() / 4, getHeight()), getWidth() / 8.0f, getWidth() / 8.0f, Path.Direction.CCW);
                break;
            case 1:
                this.path.addRoundRect(new RectF(0.0f, 0.0f, getWidth(), getHeight() / 4.0f), getHeight() / 8.0f, getHeight() / 8.0f, Path.Direction.CCW);
                break;
            case 2:
                this.path.addRoundRect(new RectF(getWidth() * 3 / 4, 0.0f, getWidth(), getHeight()), getWidth() / 8.0f, getWidth() / 8.0f, Path.Direction.CCW);
                break;
            case 3:
                this.path.addRoundRect(new RectF(0.0f, getHeight() * 3.0f / 4.0f, getWidth(), getHeight()), getHeight() / 8.0f, getHeight() / 8.0f, Path.Direction.CCW);
                break;
        }
        this.path.close();
        canvas.drawPath(this.path, this.paint);
    }

    /**
     * Only redraws with the new colour; nothing here writes it to the color_touch_view preference.
     */
    public void setColor(int color) {
        this.paint.setColor(color);
        invalidate();
    }

    public void setOnTouchViewListener(OnTouchViewListener onTouchViewListener) {
        this.onTouchViewListener = onTouchViewListener;
    }

    /**
     * Changes only the drawing and the opening direction; settings-mode dragging reads the
     * service's own position instead.
     */
    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }
}
