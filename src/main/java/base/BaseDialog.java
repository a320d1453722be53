package base;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import butterknife.ButterKnife;

/**
 * Base of the app's layout dialogs. The constructor runs the hooks in order: init, the layout of
 * getLayoutId with its ButterKnife views bound, initWindow, initData and initListeners; so a
 * subclass's views are ready as soon as it is made.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        this(context, 0);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initWindow(this);
        initData();
        initListeners();
    }

    public abstract int getLayoutId();

    public abstract void init();

    public abstract void initWindow(Dialog dialog);

    public abstract void initData();

    public abstract void initListeners();
}
