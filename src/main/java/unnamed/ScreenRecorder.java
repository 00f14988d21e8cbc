/*
 * Holds the pieces of one screen recording: the MediaRecorder writing the file, the VirtualDisplay
 * feeding it and the MediaProjection behind the display. stop tears them down in order (recorder,
 * then display, then projection) and clears isRecording. ProjectionCallback calls stop when the
 * projection ends while isRecording is still true.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.util.SparseIntArray;
import android.view.Surface;

/**
 * One screen recording. RecordToggle fills the fields and starts it; stop() ends it. The
 * service keeps the running one, and TouchView borrows its projection for the blur capture.
 */
public class ScreenRecorder {
    /** Display rotation to video orientation hint. */
    public static final SparseIntArray ORIENTATIONS = new SparseIntArray();

    static {
        // Keys are Surface rotation constants, and get(rotation) returns the degree value stored
        // beside each one. For example, ROTATION_180 gives 270.
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    public boolean isRecording;
    public String outputPath;
    public String outputDir;
    public Context context;
    public int width;
    public int height;
    public int densityDpi;
    public MediaProjection mediaProjection;
    public MediaRecorder mediaRecorder;
    public VirtualDisplay virtualDisplay;
    public ProjectionCallback projectionCallback;

    /**
     * Stops and resets the recorder, releases the display and stops the projection.
     */
    public void stop() {
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // Thrown when no frame was recorded yet; the file is then unusable.
            e.printStackTrace();
        }
        // reset runs even when stop threw, so the recorder always goes back to its initial state
        // and can be configured again.
        mediaRecorder.reset();
        if (virtualDisplay != null) {
            virtualDisplay.release();
        }
        if (mediaProjection != null) {
            mediaProjection.stop();
        }
        isRecording = false;
    }

    /**
     * Ends the recording when the system stops the projection.
     */
    public class ProjectionCallback extends MediaProjection.Callback {
        @Override
        public void onStop() {
            // The guard keeps the teardown from running a second time once stop has already
            // cleared isRecording.
            if (isRecording) {
                stop();
            }
        }
    }
}
