/*
 * Lazy singleton that turns the torch on or off through CameraManager and records the last state
 * set without an exception in a static flag.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

/**
 * Switches the camera torch. isFlashOn holds the state last set, so every flash tile shows it.
 */
public class FlashHelper {
    public static boolean isFlashOn;
    public static FlashHelper instance;

    public static FlashHelper getInstance() {
        if (instance == null) {
            instance = new FlashHelper();
        }
        return instance;
    }

    /**
     * Uses the first camera, the one FunctionView's flash check refers to. The context is the
     * service's, set in AudioController when it starts.
     */
    public void setFlash(boolean on, OnFlashListener listener) {
        // AudioController.context must already be set, or getSystemService is called on null.
        CameraManager cameraManager = (CameraManager) AudioController.context.getSystemService(Context.CAMERA_SERVICE);
        try {
            // isFlashOn changes only after setTorchMode returns. A CameraAccessException leaves
            // the old state and is only printed.
            cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], on);
            isFlashOn = on;
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public interface OnFlashListener {
    }
}
