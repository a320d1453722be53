package dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * The confirm dialog of the older screens: {@link BaseConfirmDialog} with listener setters for its
 * two buttons.
 */
public class ConfirmDialog extends BaseConfirmDialog {

    public ConfirmDialog(Context context) {
        super(context);
    }

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public TextView getOkButton() {
        return getConfirmButton();
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        getConfirmButton().setOnClickListener(listener);
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        getCancelButton().setOnClickListener(listener);
    }
}
