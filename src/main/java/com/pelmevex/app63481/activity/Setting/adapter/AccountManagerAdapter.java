package com.pelmevex.app63481.activity.Setting.adapter;

import android.content.Context;
import com.pelmevex.app63481.activity.adapter.TextRowAdapter;
import com.pelmevex.app63481.activity.adapter.TextRowHolder;
import com.wangjing.dbhelper.model.UserLoginEntity;
import java.util.List;
import session.UserSession;

/**
 * The accounts signed in on this device, on the account manager page; the current account is marked.
 * Each row shows the item's title and a second line (read from the item's fields); the list
 * is not followed by any footer.
 */
public class AccountManagerAdapter extends TextRowAdapter<UserLoginEntity> {

    private int currentUid = UserSession.getInstance().getUid();
    private boolean changed;

    public AccountManagerAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindRow(TextRowHolder itemHolder, UserLoginEntity item, int position) {
        if (position == getCurrentPosition()) {
            itemHolder.subtitle.setText("当前账号");
        }
    }

    /** Replaces the accounts. */
    public void setData(List<UserLoginEntity> accounts) {
        replaceData(accounts);
    }

    public List<UserLoginEntity> getData() {
        return data;
    }

    /** Another account became the current one. */
    public void setCurrentUid(int uid) {
        currentUid = uid;
        changed = true;
        notifyDataSetChanged();
    }

    /** The row of the current account, or -1. */
    public int getCurrentPosition() {
        return indexOf(currentUid);
    }

    /** True once the current account changed on this page. */
    public boolean isChanged() {
        return changed;
    }

    /** The stored data of the account changed; its row is redrawn. */
    public void updateAccount(int uid) {
        int index = indexOf(uid);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    private int indexOf(int uid) {
        for (int i = 0; i < data.size(); i++) {
            if (String.valueOf(data.get(i).getUid()).equals(String.valueOf(uid))) {
                return i;
            }
        }
        return -1;
    }
}
