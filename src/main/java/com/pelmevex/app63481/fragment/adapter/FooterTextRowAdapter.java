package com.pelmevex.app63481.fragment.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.adapter.TextRowHolder;
import e.app.core.util.JumpUtil;
import java.util.List;

/**
 * A list of items shown as {@link TextRowHolder} rows (title over a second line, read from the item's fields);
 * the last row is the footer (item_footer), whose text follows the footer state. A tap on a failed footer sets it
 * loading and, where the page gave a handler, sends the handler the loading code. The subclass may add to a row in
 * {@link #onBindRow}.
 */
public abstract class FooterTextRowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The footer's state codes: loading, more to load, no more, failed; and the state a list starts in. */
    protected static final class FooterCodes {
        /** 1 loading, -1 more, 2 no more, 3 failed; a list starts loading. */
        public static final FooterCodes SHORT = new FooterCodes(1, -1, 2, 3, 1);
        /** 1103 loading, 1104 more, 1105 no more, 1106 failed; a list starts at more. */
        public static final FooterCodes LONG = new FooterCodes(1103, 1104, 1105, 1106, 1104);

        final int loading;
        final int more;
        final int noMore;
        final int failed;
        final int first;

        private FooterCodes(int loading, int more, int noMore, int failed, int first) {
            this.loading = loading;
            this.more = more;
            this.noMore = noMore;
            this.failed = failed;
            this.first = first;
        }
    }

    private static final int TYPE_ITEM = 1204;
    private static final int TYPE_FOOTER = 1203;

    protected final Context context;
    protected final List<T> data;
    private final Handler handler;
    private final FooterCodes codes;
    private int footerState;

    /** handler: told (the loading code) when a failed footer is tapped; may be null. */
    protected FooterTextRowAdapter(Context context, List<T> data, Handler handler, FooterCodes codes) {
        this.context = context;
        this.data = data;
        this.handler = handler;
        this.codes = codes;
        this.footerState = codes.first;
    }

    @Override
    public int getItemCount() {
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == data.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FooterHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
        }
        return new TextRowHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            bindFooter((FooterHolder) holder);
            return;
        }
        TextRowHolder row = (TextRowHolder) holder;
        T item = data.get(position);
        row.bind(item);
        onBindRow(row, item, position);
    }

    /** Runs after the row shows the item. */
    protected void onBindRow(TextRowHolder row, T item, int position) {
    }

    /** The footer state; the footer row is redrawn. */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyItemChanged(data.size());
    }

    /** The item's fields (those of its "data" object where it has one); null where it has none. */
    protected static JSONObject fieldsOf(Object item) {
        Object json = JSON.toJSON(item);
        JSONObject fields = json instanceof JSONObject ? (JSONObject) json : null;
        if (fields != null && fields.get("data") instanceof JSONObject) {
            fields = fields.getJSONObject("data");
        }
        return fields;
    }

    /** A tap on the row opens the item's link (its "direct" field); a row without one opens nothing. */
    protected void openLinkOnTap(TextRowHolder row, T item) {
        JSONObject fields = fieldsOf(item);
        final String direct = fields == null ? null : fields.getString("direct");
        row.itemView.setOnClickListener(direct == null || direct.isEmpty() ? null : v -> JumpUtil.jump(context, direct, 0));
    }

    private void bindFooter(FooterHolder holder) {
        holder.progress.setVisibility(footerState == codes.loading ? View.VISIBLE : View.GONE);
        holder.loadMore.setVisibility(footerState == codes.loading || footerState == codes.more ? View.VISIBLE : View.GONE);
        holder.noMore.setVisibility(footerState == codes.noMore ? View.VISIBLE : View.GONE);
        holder.again.setVisibility(footerState == codes.failed ? View.VISIBLE : View.GONE);
        holder.again.setOnClickListener(v -> {
            setFooterState(codes.loading);
            if (handler != null) {
                handler.sendEmptyMessage(codes.loading);
            }
        });
    }

    /** The footer row (item_footer). */
    private static class FooterHolder extends RecyclerView.ViewHolder {
        final View progress;
        final View loadMore;
        final View noMore;
        final View again;

        FooterHolder(View itemView) {
            super(itemView);
            progress = itemView.findViewById(R.id.pro_footer);
            loadMore = itemView.findViewById(R.id.tv_footer_loadmore);
            noMore = itemView.findViewById(R.id.tv_footer_nomore);
            again = itemView.findViewById(R.id.tv_footer_again);
        }
    }
}
