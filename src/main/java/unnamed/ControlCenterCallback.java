/*
 * Returns the overlay window to a pass-through state when the control center hides, by rewriting
 * the service's layout params and reapplying them.
 */
package unnamed;

import android.view.WindowManager;

import com.dravelor.controlcenter.service.ControlCenterService;
import com.dravelor.controlcenter.view.ControlCenterView;

/**
 * The panel's listener. When the panel hides, its window goes back to the flags it was added
 * with: untouchable, so touches pass through to the apps underneath.
 */
public class ControlCenterCallback implements ControlCenterView.ControlCenterListener {
    public final ControlCenterService service;

    public ControlCenterCallback(ControlCenterService service) {
        this.service = service;
    }

    public void onHide() {
        // params is the service's own object, so the new flags stay in service.controlCenterParams
        // for later updates.
        WindowManager.LayoutParams params = service.controlCenterParams;
        // Assignment replaces every flag set while the panel was shown, instead of clearing single
        // bits.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        // The new flags take effect on screen only when updateViewLayout reapplies them to the
        // attached view.
        service.windowManager.updateViewLayout(service.controlCenterView, params);
    }
}
