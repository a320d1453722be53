package dialog;

import android.content.Context;
import android.widget.TextView;

/**
 * A notice dialog: a title, a message and one button, which dismisses it unless the caller sets
 * its own listener.
 */
public class TitleMessageDialog extends BaseConfirmDialog {

    public TitleMessageDialog(Context context) {
        super(context);
    }

    /** Sets the texts without showing. */
    public void setContent(String title, String message, String button) {
        setTexts(title, message, button, null);
    }

    public void showInfo(String title, String message, String button) {
        showContent(title, message, button, null);
    }

    public void showMessage(String title, String message, String button) {
        showContent(title, message, button, null);
    }

    public void showTip(String title, CharSequence message, String button) {
        showContent(title, message, button, null);
    }

    public TextView getOkButton() {
        return getConfirmButton();
    }
}
