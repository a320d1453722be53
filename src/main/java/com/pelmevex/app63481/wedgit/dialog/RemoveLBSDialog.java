/*
 * Shows a themed dialog whose only bound control is a confirm button, exposed through getBtnSure
 * so the caller can attach its own click behaviour. Both constructors apply the shared dialog
 * theme, inflate the layout and bind the button with ButterKnife.
 */
package com.pelmevex.app63481.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app63481.R;

public class RemoveLBSDialog extends Dialog {

    public Context context;
    @BindView(R.id.btn_sure)
    Button btnSure;

    public RemoveLBSDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    public RemoveLBSDialog(Context context, int themeResId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_remove_lbs, null, false);
        setContentView(view);
        // Binds against the inflated view, so btnSure is set before either constructor returns.
        ButterKnife.bind(this, view);
    }

    public Button getBtnSure() {
        return btnSure;
    }
}
