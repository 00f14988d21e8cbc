/*
 * Releases the shooter unconditionally when the projection it is registered on stops. release
 * leaves a borrowed projection running, because mediaProjection is null for it.
 */
package unnamed;

import android.media.projection.MediaProjection;

/**
 * Registered on the recording's projection that the shooter borrows: when the recording ends,
 * the capture on it is cleaned up.
 */
public class ScreenShooterSessionCallback extends MediaProjection.Callback {
    public final ScreenShooter shooter;

    public ScreenShooterSessionCallback(ScreenShooter shooter) {
        this.shooter = shooter;
    }

    @Override
    public void onStop() {
        shooter.release();
    }
}
