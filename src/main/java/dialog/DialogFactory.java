package dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Makes the app's plain dialogs.
 */
public class DialogFactory {

    /**
     * A spinner progress dialog that the back key does not cancel and that says "加载中..." until
     * the caller sets its own message.
     */
    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("加载中...");
        return dialog;
    }
}
