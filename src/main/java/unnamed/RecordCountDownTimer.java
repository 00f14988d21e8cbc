/*
 * Counts down before a recording starts and bumps the view's counts once per tick. onFinish clears
 * the static countdown flag and sets isRecording. It then swaps the tile to the recording image
 * and background, and asks FunctionView.recordListener to toggle recording when a listener is set.
 */
package unnamed;

import android.os.CountDownTimer;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.view.function.FunctionView;

/**
 * The countdown before a screen recording. When it ends the tile turns to "recording" and the
 * record listener starts the recorder.
 */
public class RecordCountDownTimer extends CountDownTimer {
    public final FunctionView functionView;

    public RecordCountDownTimer(FunctionView functionView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.functionView = functionView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // counts belongs to this FunctionView instance, while countdown and isRecording are static
        // and shared.
        functionView.counts++;
    }

    @Override
    public void onFinish() {
        FunctionView.countdown = false;
        FunctionView.isRecording = true;
        functionView.setImageResource(R.drawable.ic_recording);
        functionView.setBackgroundResource(R.drawable.background_group_control_center_white);
        if (FunctionView.recordListener != null) {
            FunctionView.recordListener.toggleRecording();
        }
    }
}
