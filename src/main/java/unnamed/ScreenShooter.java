/*
 * Captures one frame from a virtual display into an ImageReader and hands it to Callback as a
 * Bitmap. onImageAvailable copies the first image out, then calls release. release closes the
 * display and the reader so no more frames arrive, and stops the projection only when this shooter
 * owns it. release nulls each field it clears, so a second call does nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;

/**
 * Takes one small screen shot for the blurred panel background. TouchView sets up the reader and
 * the virtual display on each touch-down; the first frame goes to the listener and the capture
 * ends.
 */
public class ScreenShooter implements ImageReader.OnImageAvailableListener {
    public int width;
    public int height;
    public Callback listener;
    public ImageReader imageReader;
    public MediaProjectionManager projectionManager;
    /** Only set when the shooter started its own projection; a borrowed one stays null here. */
    public MediaProjection mediaProjection;
    public VirtualDisplay virtualDisplay;

    public interface Callback {
        void onCapture(Bitmap bitmap);
    }

    public ScreenShooter(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        // acquireLatestImage returns null when no new image is ready, and the capture then waits
        // for the next callback.
        Image image = reader.acquireLatestImage();
        if (image == null) {
            return;
        }
        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();
        Image.Plane plane = image.getPlanes()[0];
        int pixelStride = plane.getPixelStride();
        // Rows can be longer than the image; the padding is cut off after the copy.
        int rowPadding = plane.getRowStride() - pixelStride * imageWidth;
        // Example: width 720, pixelStride 4 and rowStride 2944 give rowPadding 64 and a bitmap 736
        // pixels wide. Each buffer row then fills exactly one bitmap row.
        Bitmap padded = Bitmap.createBitmap(imageWidth + rowPadding / pixelStride, imageHeight, Bitmap.Config.ARGB_8888);
        padded.copyPixelsFromBuffer(plane.getBuffer());
        // The image is closed as soon as its pixels are copied, which hands its buffer back to the
        // reader.
        image.close();
        Bitmap bitmap = Bitmap.createBitmap(padded, 0, 0, imageWidth, imageHeight);
        // release runs before the listener, so a listener that starts a new capture finds the old
        // display and reader already cleared.
        release();
        if (listener != null) {
            listener.onCapture(bitmap);
        }
    }

    /**
     * Ends the capture: releases the display, closes the reader and stops an own projection.
     */
    public void release() {
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if (mediaProjection != null) {
            MediaProjection projection = mediaProjection;
            mediaProjection = null;
            projection.stop();
        }
    }
}
