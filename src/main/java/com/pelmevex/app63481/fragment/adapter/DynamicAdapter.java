/*
 * Backs a list view with the caller's list plus one trailing footer row that is built in code, as
 * is each two-line item row. requestedSize stops the same load being asked for twice. It records
 * the list size a request was made at, so the footer asks again only after the list grows or the
 * state leaves 1.
 */
package com.pelmevex.app63481.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app63481.entity.my.ResultUserDynamicEntity;

import java.util.List;

/**
 * The dynamics (recent posts) of a user's page, over the page's own list.
 * Each row shows the dynamic's text and time; the last row is the footer (1 loading, 2 no more,
 * 3 failed). When the loading footer is shown, or a failed footer is tapped, the load-more listener
 * is asked for the next page.
 */
public class DynamicAdapter extends BaseAdapter {

    /** Asked for the next page. */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private final Context context;
    private final List<ResultUserDynamicEntity.UserDynamicEntity> data;
    /**
     * Starts at 1, so the first time the footer is built it asks for more.
     */
    private int footerState = 1;
    /**
     * -1 matches no list size, so the next footer built in state 1 always triggers a request.
     */
    private int requestedSize = -1;
    private OnLoadMoreListener onLoadMoreListener;

    public DynamicAdapter(Context context, List<ResultUserDynamicEntity.UserDynamicEntity> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public List<ResultUserDynamicEntity.UserDynamicEntity> getData() {
        return data;
    }

    /** 1 loading, 2 no more, 3 failed. */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        if (footerState != 1) {
            // A state of 2 or 3 forgets the size already requested, so a later state 1 at the same
            // size asks again.
            requestedSize = -1;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One more row than the data for the footer, which is the only row when the list is empty.
        return data.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < data.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            // A recycled view is reused as the footer only if it is a TextView; item rows are
            // LinearLayouts, so the two are never mixed up.
            TextView footer = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            footer.setPadding(32, 32, 32, 32);
            footer.setText(footerState == 1 ? "正在加载..." : footerState == 2 ? "已经全部加载完毕" : "加载失败，点击重试");
            // Only a failed footer is clickable, and other states clear any listener a recycled
            // view still carries.
            footer.setOnClickListener(footerState == 3 ? v -> {
                // Set before setFooterState(1) refreshes the list, so the rebuilt footer sees this
                // size as already requested and does not load a second time.
                requestedSize = data.size();
                setFooterState(1);
                loadMore();
            } : null);
            // getView can run many times for the same footer; with 20 items it asks once at 20 and
            // again only after the list grows or requestedSize is reset.
            if (footerState == 1 && requestedSize != data.size()) {
                requestedSize = data.size();
                loadMore();
            }
            return footer;
        }
        LinearLayout row;
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
        } else {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(32, 24, 32, 24);
            row.addView(new TextView(context));
            row.addView(new TextView(context));
        }
        // The first line shows the content, or the title when the content is null.
        ResultUserDynamicEntity.UserDynamicEntity dynamic = data.get(position);
        ((TextView) row.getChildAt(0)).setText(dynamic.getContent() != null ? dynamic.getContent() : dynamic.getTitle());
        ((TextView) row.getChildAt(1)).setText(dynamic.getTime());
        return row;
    }

    /**
     * With no listener, nothing is requested and the footer stays in state 1.
     */
    private void loadMore() {
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }
}
