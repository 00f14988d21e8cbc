/*
 * Progress dialog with no title bar that only code can close.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.dravelor.controlcenter.R;

/**
 * A progress dialog (dialog_progress) shown while the controls load; it cannot be cancelled.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        // Must come before setContentView; window features cannot be requested once content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress);
        // A back press does not close it.
        setCancelable(false);
    }
}
