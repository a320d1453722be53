/*
 * Backs a list view with the given accounts, building each row in code as a horizontal
 * LinearLayout of a weighted name TextView and a "×" TextView. Recycled rows are reused by child
 * position. Both taps report only the row position, so the caller looks the account up in its own
 * list. The listeners are read when a tap happens, so they may be set at any time.
 */
package com.pelmevex.app63481.activity.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.List;

/**
 * The drop-down of accounts signed in before on the login page: a row per account with its user
 * name and a delete mark; a tap on the name picks the account, a tap on the mark asks to delete it.
 */
public class LoginDropDownAdapter extends BaseAdapter {

    /** Told which account was picked. */
    public interface OnItemClickListener {
        /**
         * position is the index into the list given to the constructor.
         */
        void onClick(int position);
    }

    /** Told which account should be deleted. */
    public interface OnDeleteClickListener {
        void onClick(int position);
    }

    private final Context context;
    private final List<UserLoginEntity> entities;
    private OnItemClickListener onItemClickListener;
    private OnDeleteClickListener onDeleteClickListener;

    public LoginDropDownAdapter(Context context, List<UserLoginEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn and getItem is not reached.
        return entities == null ? 0 : entities.size();
    }

    @Override
    public UserLoginEntity getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        TextView name;
        TextView delete;
        // New rows are built only when no recycled view is supplied. The recycled branch relies on
        // the name being child 0 and the mark child 1, the order they are added here.
        if (convertView == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // These paddings are raw pixels, not dp.
            row.setPadding(32, 24, 32, 24);
            name = new TextView(context);
            delete = new TextView(context);
            delete.setText("×");
            delete.setPadding(24, 0, 0, 0);
            // Width 0 with weight 1 lets the name fill the space the mark leaves, keeping the mark
            // at the right edge.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(delete);
        } else {
            row = (LinearLayout) convertView;
            name = (TextView) row.getChildAt(0);
            delete = (TextView) row.getChildAt(1);
        }
        name.setText(getItem(position).getUserName());
        // Listeners are set again on every call, because a recycled row still holds lambdas that
        // capture the position it showed before.
        name.setOnClickListener(v -> {
            // Null-checked at tap time, so a listener set after the rows were drawn still receives
            // taps.
            if (onItemClickListener != null) {
                onItemClickListener.onClick(position);
            }
        });
        delete.setOnClickListener(v -> {
            if (onDeleteClickListener != null) {
                onDeleteClickListener.onClick(position);
            }
        });
        return row;
    }
}
