/*
 * A control-center tile that toggles the system auto-rotation setting on tap and swaps its
 * background, lock image and arrow image, with an animation, to match. The layout is inflated in
 * initGestureDetector after the base class's own setup. On API 23 and above, onSingleTap first
 * checks that the app may write system settings. If it may not, the tile asks the panel to hide
 * and opens the permission screen 300 ms later instead of toggling. Otherwise the locked flag is
 * flipped first, and both the setting and the images follow it.
 */
package com.dravelor.controlcenter.view.rotate;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.ui.RequestPermissionActivity;
import com.dravelor.controlcenter.view.base.BaseGroupView;

import unnamed.ViewRotateBinding;

public class RotateView extends BaseGroupView {

    /**
     * View binding for the tile's layout; it is null until initGestureDetector runs, and
     * onSingleTap uses its ivLock and ivArrow images.
     */
    public ViewRotateBinding binding;
    /**
     * True maps to ACCELEROMETER_ROTATION 0 and false to 1 when the setting is written.
     */
    public boolean locked;

    public RotateView(Context context) {
        super(context);
    }

    public RotateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initGestureDetector() {
        super.initGestureDetector();
        // Inflated with attachToParent true, so the layout's views become children of this group.
        binding = ViewRotateBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    public void onSingleTap() {
        // Changing the rotation setting needs the WRITE_SETTINGS permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(getContext())) {
            if (hideControlCenterListener != null)
                hideControlCenterListener.onRequestHide();
            // The permission screen is launched 300 ms after the hide request rather than at the
            // same moment.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    RequestPermissionActivity.launch(getContext(), 0);
                }
            }, 300);
            // Returning here leaves locked, the setting and the images unchanged while permission
            // is missing.
            return;
        }
        // ControlCenterView.refreshState reads locked from the setting each time the panel opens.
        locked = !locked;
        // Auto-rotation is off while the rotation is locked
        Settings.System.putInt(getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, locked ? 0 : 1);

        // Locked uses the white background and the locked images, with the lock-on animation on
        // both. Unlocked uses a separate arrow animation from the one on the lock image.
        if (locked) {
            setBackgroundResource(R.drawable.background_group_control_center_white);
            binding.ivLock.setImageResource(R.drawable.lock_locked);
            binding.ivArrow.setImageResource(R.drawable.rotate_arrow_locked);
            binding.ivLock.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate_lock_on));
            binding.ivArrow.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate_lock_on));

        } else {
            setBackgroundResource(R.drawable.background_group_control_center);
            binding.ivLock.setImageResource(R.drawable.lock_unlocked);
            binding.ivArrow.setImageResource(R.drawable.rotate_arrow_unlocked);
            binding.ivLock.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate_lock_off));
            binding.ivArrow.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate_arrow_off));
        }
    }

    /**
     * A long press does nothing on this tile.
     */
    @Override
    public void onLongPress() {

    }
}
