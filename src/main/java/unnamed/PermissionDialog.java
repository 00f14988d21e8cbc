/*
 * A title-less Dialog that shows a message from the dialog_alert layout with positive and negative
 * buttons. It closes itself before reporting the choice to Callback. Cancelling instead of
 * answering finishes the owning activity, so the screen is not left open without an answer.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

/**
 * Explains a permission (dialog_alert) before the settings screen that grants it. The answer goes
 * to the callback; cancelling the dialog finishes the activity.
 */
public class PermissionDialog extends Dialog {

    public interface Callback {
        void onNegative(PermissionDialog dialog);

        void onPositive(PermissionDialog dialog);
    }

    public final Activity activity;

    public PermissionDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void show(String message, final Callback callback) {
        // requestWindowFeature must come before setContentView, or the platform throws. For that
        // reason show can only run once on each instance.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogAlertBinding binding = DialogAlertBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        binding.tvMessage.setText(message);
        binding.btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the callback, so a callback that opens another screen or
                // dialog does not find this one still showing.
                dismiss();
                callback.onPositive(PermissionDialog.this);
            }
        });
        binding.btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onNegative(PermissionDialog.this);
            }
        });
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                activity.finish();
            }
        });
        show();
    }
}
