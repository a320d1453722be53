package com.pelmevex.app63481.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowListEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import java.util.List;

import image.ImageLoader;

/**
 * The plain holder of the info-flow modules and list adapters: a BaseViewHolder over one item view,
 * whose child views are looked up by id (getView, setText, setVisible). For list entries it also
 * shows the entry's title (and its tag text), greyed once the entry was read; the whole row is the
 * click target (contentView, rootView and itemLayout are the item view).
 */
public class BaseView extends BaseViewHolder {

    private static final int COLOR_UNREAD = Color.parseColor("#222222");
    private static final int COLOR_READ = Color.parseColor("#999999");

    public View contentView;
    public View rootView;
    public View itemLayout;

    private TextView titleView;
    private TextView tagView;
    private ImageView imageView;

    public BaseView(View view) {
        super(view);
        contentView = view;
        rootView = view;
        itemLayout = view;
    }

    /** Binds a list entry without an image. */
    public void bindNoImage(Context context, boolean read, InfoFlowListEntity entity) {
        bindListEntity(context, read, entity);
    }

    /** Binds a list entry with one image: its first picture under the title. */
    public void bindOneImage(Context context, boolean read, InfoFlowListEntity entity) {
        bindListEntity(context, read, entity);
        List<String> pictures = entity.getAttaches();
        boolean shown = pictures != null && !pictures.isEmpty();
        if (imageView == null && shown && titleView != null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(dp(context, 14), 0, dp(context, 14), dp(context, 12));
            ((ViewGroup) itemView).addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 160)));
        }
        if (imageView != null) {
            imageView.setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown) {
                ImageLoader.INSTANCE.loadImage(imageView, pictures.get(0));
            }
        }
    }

    /** Binds a list entry with three images. */
    public void bindThreeImage(Context context, boolean read, InfoFlowListEntity entity) {
        bindListEntity(context, read, entity);
    }

    /** Binds a list entry with its picture on the left. */
    public void bindEntity(Context context, boolean read, InfoFlowListEntity entity) {
        bindListEntity(context, read, entity);
    }

    /** Shows the title as read (grey) or unread. */
    public void setRead(Context context, boolean read) {
        if (titleView != null) {
            titleView.setTextColor(read ? COLOR_READ : COLOR_UNREAD);
        }
    }

    /** Same as {@link #setRead}. */
    public void setReadState(Context context, boolean read) {
        setRead(context, read);
    }

    private void bindListEntity(Context context, boolean read, InfoFlowListEntity entity) {
        if (titleView == null && itemView instanceof ViewGroup) {
            titleView = new TextView(context);
            titleView.setTextSize(16);
            titleView.setPadding(dp(context, 14), dp(context, 12), dp(context, 14), dp(context, 4));
            tagView = new TextView(context);
            tagView.setTextSize(12);
            tagView.setTextColor(COLOR_READ);
            tagView.setPadding(dp(context, 14), 0, dp(context, 14), dp(context, 12));
            ((ViewGroup) itemView).addView(titleView);
            ((ViewGroup) itemView).addView(tagView);
        }
        if (titleView == null) {
            return;
        }
        titleView.setText(entity.getTitle());
        String tag = entity.getDesc_tag_text();
        tagView.setText(tag);
        tagView.setVisibility(TextUtils.isEmpty(tag) ? View.GONE : View.VISIBLE);
        setRead(context, read);
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
