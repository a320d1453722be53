package com.pelmevex.app63481.activity.Setting.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wangjing.dbhelper.model.UserLoginEntity;
import java.util.ArrayList;
import java.util.List;
import session.UserSession;

/**
 * The accounts signed in on this device, on the account manager page; the current account is marked.
 * Each row shows the item's title and a second line (read from the item's fields); the list
 * is not followed by any footer.
 */
public class AccountManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String[] TITLE_KEYS = {"title", "name", "username", "user_name", "content", "subject", "text"};
    private static final String[] SUB_KEYS = {"desc", "time", "created_at", "dateline", "date", "amount", "num"};

    private final Context context;
    private final List<UserLoginEntity> data;
    private int currentUid = UserSession.getInstance().getUid();
    private boolean changed;

    public AccountManagerAdapter(Context context) {
        this.context = context;
        this.data = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        final UserLoginEntity item = data.get(position);
        Object json = JSON.toJSON(item);
        JSONObject fields = json instanceof JSONObject ? (JSONObject) json : null;
        if (fields != null && fields.get("data") instanceof JSONObject) {
            fields = fields.getJSONObject("data");
        }
        itemHolder.title.setText(fields == null ? String.valueOf(item) : firstText(fields, TITLE_KEYS));
        itemHolder.subtitle.setText(fields == null ? "" : firstText(fields, SUB_KEYS));
        if (position == getCurrentPosition()) {
            itemHolder.subtitle.setText("当前账号");
        }
    }


    /** Replaces the accounts. */
    public void setData(List<UserLoginEntity> accounts) {
        data.clear();
        if (accounts != null) {
            data.addAll(accounts);
        }
        notifyDataSetChanged();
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

    private static String firstText(JSONObject fields, String[] keys) {
        for (String key : keys) {
            String value = fields.getString(key);
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return "";
    }

    /** A row: title over a second line, built in code. */
    private static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        ItemHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(32, 24, 32, 24);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            title = new TextView(context);
            subtitle = new TextView(context);
            row.addView(title);
            row.addView(subtitle);
        }
    }
}
