/*
 * Provides a bottom action sheet for an item, with manage, copy, blacklist, delete, report and
 * cancel rows that all route through one onClick. Callers construct it, then call
 * setItemVisibility to hide the rows that do not apply and to register a PaiItemListener. Until
 * that call the listener is null, so every row except cancel does nothing. Only cancel dismisses
 * the dialog itself, so each listener method decides whether to close it.
 */
package com.pelmevex.app63481.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.pelmevex.app63481.R;
import com.wangjing.utilslibrary.DensityUtils;

public class PaiItemDialog extends Dialog implements View.OnClickListener {

    public LinearLayout view;
    public Context context;

    public PaiItemListener listener;
    public LinearLayout managerItem;
    public LinearLayout copyItem;
    public LinearLayout blacklistItem;
    public LinearLayout deleteItem;
    public LinearLayout reportItem;
    public LinearLayout cancelItem;

    public PaiItemDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_pai_item, null);
        setContentView(view);

        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.qf_anim_bottom);
        // The window spans the full screen width in pixels and wraps its height; touching outside
        // cancels it.
        mWindow.setLayout(DensityUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    public final void initViews() {
        managerItem = view.findViewById(R.id.pai_item_manager);
        copyItem = view.findViewById(R.id.pai_item_copy);
        blacklistItem = view.findViewById(R.id.pai_item_blacklist);
        deleteItem = view.findViewById(R.id.pai_item_delete);
        reportItem = view.findViewById(R.id.pai_item_report);
        cancelItem = view.findViewById(R.id.pai_item_cancel);

        managerItem.setOnClickListener(this);
        copyItem.setOnClickListener(this);
        blacklistItem.setOnClickListener(this);
        deleteItem.setOnClickListener(this);
        reportItem.setOnClickListener(this);
        cancelItem.setOnClickListener(this);
    }

    public void onViewsReady() {

    }

    /**
     * Hiding is one-way: rows are set GONE and never made visible again, so calling this twice on
     * one instance keeps earlier hidden rows hidden. The user's own items lose blacklist and
     * report, and other users' items lose delete. Example: isSelf=false with hasManagePower=true
     * leaves manager, copy, blacklist, report and cancel.
     */
    public void setItemVisibility(boolean isSelf, boolean hasManagePower, PaiItemListener listener) {
        if (isSelf) {
            blacklistItem.setVisibility(View.GONE);
            reportItem.setVisibility(View.GONE);
        } else {
            deleteItem.setVisibility(View.GONE);
        }

        if (!hasManagePower) {
            managerItem.setVisibility(View.GONE);
        }

        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Each listener call is null-guarded because
        // setItemVisibility may not have run yet.
        switch (v.getId()) {
            case R.id.pai_item_blacklist:
                if (listener != null) {
                    listener.onBlacklistClick();
                }
                break;
            case R.id.pai_item_cancel:
                dismiss();
                break;
            case R.id.pai_item_copy:
                if (listener != null) {
                    listener.onCopyClick();
                }
                break;
            case R.id.pai_item_delete:
                if (listener != null) {
                    listener.onDeleteClick();
                }
                break;
            case R.id.pai_item_manager:
                if (listener != null) {
                    listener.onManagerClick();
                }
                break;
            case R.id.pai_item_report:
                if (listener != null) {
                    listener.onReportClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Has five callbacks, one per action row; cancel has none because the dialog handles it
     * directly.
     */
    public interface PaiItemListener {

        void onManagerClick();

        void onCopyClick();

        void onBlacklistClick();

        void onDeleteClick();

        void onReportClick();
    }
}
