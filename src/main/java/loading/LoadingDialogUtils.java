/*
 * Shows a progress dialog that cannot be cancelled over the activity in front. Any earlier dialog
 * is dismissed first, so at most one is tracked.
 */
package loading;

import android.app.Activity;
import android.app.ProgressDialog;

import com.wangjing.utilslibrary.ActivityUtils;

/**
 * One loading dialog at a time, shown over the activity in front.
 */
public class LoadingDialogUtils {

    public static final LoadingDialogUtils INSTANCE = new LoadingDialogUtils();

    private ProgressDialog dialog;

    private LoadingDialogUtils() {
    }

    public void show(String message) {
        // The old dialog is cleared before the checks below, so a show that gives up still leaves
        // no dialog behind.
        dismiss();
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(activity);
        // Back and outside taps do nothing, so only dismiss closes it.
        dialog.setCancelable(false);
        dialog.setMessage(message);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
