/*
 * Remembers the projection the shooter held when this callback was built, and releases the shooter
 * when that same projection stops.
 */
package unnamed;

import android.media.projection.MediaProjection;

/**
 * Registered on a projection the shooter started itself. When that projection stops before a
 * frame arrived, the capture is cleaned up; a projection the shooter already let go is ignored.
 */
public class ScreenShooterCallback extends MediaProjection.Callback {
    public final ScreenShooter shooter;
    public final MediaProjection projection;

    public ScreenShooterCallback(ScreenShooter shooter) {
        this.shooter = shooter;
        this.projection = shooter.mediaProjection;
    }

    @Override
    public void onStop() {
        // release nulls shooter.mediaProjection, so after a release, or once a newer projection is
        // held, this comparison fails.
        if (shooter.mediaProjection == projection) {
            shooter.release();
        }
    }
}
