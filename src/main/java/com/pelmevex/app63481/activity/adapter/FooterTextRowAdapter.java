package com.pelmevex.app63481.activity.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.R;

import java.util.List;

/**
 * A {@link TextRowAdapter} whose last row is the footer (item_footer): its text follows the footer
 * state, and a tap on a failed footer sets it loading and, where there is a handler, sends it the
 * loading state so the page loads again.
 */
public abstract class FooterTextRowAdapter<T> extends TextRowAdapter<T> {

    private static final int TYPE_ITEM = 1204;
    private static final int TYPE_FOOTER = 1203;

    /** The values a footer state has in one family of pages. */
    public static final class FooterStates {
        /** 1 loading, -1 more to load, 2 no more, 3 failed. */
        public static final FooterStates SHORT = new FooterStates(1, -1, 2, 3);
        /** 1103 loading, 1104 more to load, 1105 no more, 1106 failed. */
        public static final FooterStates LONG = new FooterStates(1103, 1104, 1105, 1106);

        final int loading;
        final int loadMore;
        final int noMore;
        final int failed;

        private FooterStates(int loading, int loadMore, int noMore, int failed) {
            this.loading = loading;
            this.loadMore = loadMore;
            this.noMore = noMore;
            this.failed = failed;
        }
    }

    private final Handler handler;
    private final FooterStates states;
    private int footerState;

    protected FooterTextRowAdapter(Context context, List<T> data, Handler handler, FooterStates states, int footerState) {
        super(context, data);
        this.handler = handler;
        this.states = states;
        this.footerState = footerState;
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
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            bindFooter((FooterHolder) holder);
            return;
        }
        super.onBindViewHolder(holder, position);
    }

    /** The footer state; the footer row is redrawn. */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyItemChanged(data.size());
    }

    private void bindFooter(FooterHolder holder) {
        holder.progress.setVisibility(footerState == states.loading ? View.VISIBLE : View.GONE);
        holder.loadMore.setVisibility(footerState == states.loading || footerState == states.loadMore ? View.VISIBLE : View.GONE);
        holder.noMore.setVisibility(footerState == states.noMore ? View.VISIBLE : View.GONE);
        holder.again.setVisibility(footerState == states.failed ? View.VISIBLE : View.GONE);
        holder.again.setOnClickListener(v -> {
            setFooterState(states.loading);
            if (handler != null) {
                handler.sendEmptyMessage(states.loading);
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
