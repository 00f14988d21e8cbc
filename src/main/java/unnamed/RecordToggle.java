/*
 * Starts or stops screen recording from the control center's record control, keeping the current
 * ScreenRecorder on the service. A running recorder is stopped, its output path is shown as a
 * message, and the field is cleared. Otherwise, a new recorder is set up from the service's screen
 * size and stored projection grant. A MediaRecorder writing MP4 to a timestamped file is prepared,
 * and a virtual display mirrors the screen onto its surface before recording starts. Preferences
 * choose whether audio is captured and how the bitrate is picked.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.media.MediaRecorder;
import android.media.projection.MediaProjectionManager;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.service.ControlCenterService;
import com.dravelor.controlcenter.view.function.FunctionView;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

public class RecordToggle implements FunctionView.OnRecordListener {
    public final ControlCenterService service;

    public RecordToggle(ControlCenterService service) {
        this.service = service;
    }

    @Override
    public void toggleRecording() {
        Logger.d(service.screenRecorder != null ? "isRecording: " + service.screenRecorder.isRecording : "null");

        ScreenRecorder current = service.screenRecorder;
        // A recorder that exists but never started (isRecording false) is stopped and replaced.
        if (current != null && current.isRecording) {
            // The message reads outputPath while the recorder is still on the service, before the
            // field is cleared.
            service.controlCenterView.setMessage(service.getString(R.string.video_is_saved_in)
                    + service.screenRecorder.outputPath);
            service.screenRecorder.stop();
            service.screenRecorder = null;
            Logger.d("stop record");
        } else {
            if (current != null) {
                current.stop();
            }
            // The new recorder is stored on the service before setup, so a later toggle finds it
            // even when setup partly fails.
            service.screenRecorder = new ScreenRecorder();
            ScreenRecorder recorder = service.screenRecorder;
            int width = service.screenWidth;
            int height = service.screenHeight;
            int resultCode = service.resultCode;
            Intent intent = service.resultData;
            recorder.context = service;
            recorder.width = width;
            recorder.height = height;
            // Recordings go to a folder named after the app on external storage, which is created
            // with its parents when missing.
            recorder.outputDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + recorder.context.getString(R.string.app_name);
            File file = new File(recorder.outputDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            recorder.projectionCallback = recorder.new ProjectionCallback();
            // The projection is built from the permission result held on the service (resultCode
            // and resultData), so that result must be stored before recording starts.
            recorder.mediaProjection = ((MediaProjectionManager) service.getSystemService(Context.MEDIA_PROJECTION_SERVICE)).getMediaProjection(resultCode, intent);
            // A grant that yields no projection leaves it null, checked again for the display.
            if (recorder.mediaProjection != null) {
                recorder.mediaProjection.registerCallback(recorder.projectionCallback, null);
            }
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) recorder.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
            // The density is kept for the virtual display, which is created only after prepare.
            recorder.densityDpi = displayMetrics.densityDpi;
            try {
                recorder.mediaRecorder = new MediaRecorder();
                recorder.mediaRecorder.reset();
                boolean recordAudio = SharedPrefsHelper.instance.preferences.getBoolean("record_audio", false);
                int quality = SharedPrefsHelper.instance.preferences.getInt("quality_record", 0);
                // MediaRecorder needs its sources set before the output format and its encoders
                // and rates set after it, so this order must be kept. Each audio step runs only
                // when record_audio is true.
                if (recordAudio) {
                    recorder.mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC); // Set audio source
                }
                recorder.mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE); // Set video source
                recorder.mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4); // Set output format
                recorder.mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.DEFAULT);
                if (recordAudio) {
                    recorder.mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                }
                // Quality 0, the default, uses a fixed 12,000,000 bps. Any other value scales with
                // resolution: for example, 1080 x 2340 x 5 = 12,636,000 bps.
                if (quality == 0) {
                    recorder.mediaRecorder.setVideoEncodingBitRate(12000000); // set bitrate for video
                } else {
                    recorder.mediaRecorder.setVideoEncodingBitRate(recorder.width * 5 * recorder.height); // set bitrate for video
                }
                recorder.mediaRecorder.setVideoFrameRate(60); // set frame rate for video
                recorder.mediaRecorder.setVideoSize(recorder.width, recorder.height); // set video size
                if (recordAudio) {
                    recorder.mediaRecorder.setAudioSamplingRate(44100);
                    recorder.mediaRecorder.setAudioEncodingBitRate(128000);
                }
                StringBuilder sb = new StringBuilder();
                sb.append(recorder.outputDir);
                sb.append("/");
                sb.append("video_record_");
                // Each file is named by the start time in milliseconds, in the form
                // video_record_<millis>.mp4.
                sb.append(Calendar.getInstance().getTimeInMillis());
                sb.append(".mp4");
                recorder.outputPath = sb.toString();
                recorder.mediaRecorder.setOutputFile(recorder.outputPath);
                // The lookup key is the display rotation constant plus 90. For example,
                // ROTATION_90, whose value is 1, looks up 91.
                recorder.mediaRecorder.setOrientationHint(ScreenRecorder.ORIENTATIONS.get(((WindowManager) recorder.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation() + 90)); // capture display rotation
                // prepare must succeed before getSurface returns the surface the virtual display
                // draws into.
                recorder.mediaRecorder.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                // An unprepared recorder has no surface: it is stopped with its projection and
                // dropped, and nothing starts.
                recorder.stop();
                service.screenRecorder = null;
                return;
            }
            // Without a projection, no virtual display is created, but the recorder is still
            // started below.
            recorder.virtualDisplay = recorder.mediaProjection == null ?
                    null :
                    recorder.mediaProjection.createVirtualDisplay("record", recorder.width, recorder.height, recorder.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.mediaRecorder.getSurface(), null, null);
            MediaRecorder mediaRecorder = recorder.mediaRecorder;
            if (mediaRecorder != null) {
                try {
                    mediaRecorder.start();
                    // isRecording is set only after start returns. If start throws, the recorder
                    // stays on the service with isRecording false, and the next toggle stops and
                    // replaces it.
                    recorder.isRecording = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Logger.d("start record");
        }
    }
}
