/*
 * Wraps one AlertDialog that explains the draw-over-other-apps permission and reports the user's
 * choice through OverlayPermissionListener. show builds a new dialog whenever none is showing and
 * keeps it in dialog, so isShowing and dismiss can act on it. OK is routed to
 * onOverlayPermissionRequest, and a cancel, such as Back, is routed to
 * onOverlayPermissionRequired.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Explains why the app must draw over other apps. Its button asks the listener to request the
 * permission; cancelling it tells the listener the permission is still required.
 */
public class OverlayPermissionDialog {
    public interface OverlayPermissionListener {
        void onOverlayPermissionRequired(OverlayPermissionDialog dialog);

        void onOverlayPermissionRequest(OverlayPermissionDialog dialog);
    }

    public Activity activity;
    public AlertDialog dialog;

    public OverlayPermissionDialog(Activity activity) {
        this.activity = activity;
    }

    /** Shows message; does nothing while the dialog is already showing. */
    public void show(String message, final OverlayPermissionListener listener) {
        // The guard keeps repeated calls from stacking a second dialog over the first. The message
        // and listener passed to an ignored call are dropped.
        if (isShowing()) {
            return;
        }
        dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        listener.onOverlayPermissionRequest(OverlayPermissionDialog.this);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        listener.onOverlayPermissionRequired(OverlayPermissionDialog.this);
                    }
                })
                .show();
    }

    public boolean isShowing() {
        // dialog is null before the first show, so this is false then.
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
