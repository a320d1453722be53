/*
 * Builds a full-screen menu view tree in code, passes it to the binding class to fill the public
 * fields, then sets the date texts and the close action. buildView and the binding must run before
 * any field is used. setEntrances replaces the list adapter, and each row shows an entrance title;
 * tapping a row closes the menu and navigates to that entrance's target.
 */
package com.pelmevex.app63481.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.util.AppNavigator;
import com.qianfanyun.skinlibrary.bean.config.Entrance;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The publish menu shown as a full-screen dialog: today's day, weekday and date at the top, the
 * list of things to publish below, and a close button. Its views are built in code and bound by
 * PublishListDialog_ViewBinding.
 */
public class PublishListDialog extends Dialog {

    /**
     * Public so that the binding class can assign them; each one matches a view built in buildView
     * with a corresponding R.id, e.g. tvDay and R.id.tv_day.
     */
    public FrameLayout rlClose;
    public RelativeLayout rlTop;
    public TextView tvDay;
    public TextView tvWeek;
    public TextView tvDate;
    public ImageView iv_close;
    public RelativeLayout relBg;
    public RecyclerView mRcList;

    public PublishListDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // the dialog's own (black) theme, so that its texts are light on its ground
        View root = buildView(getContext());
        setContentView(root);
        // Must run before the lines below, which use the bound fields.
        new PublishListDialog_ViewBinding(this, root);
        mRcList.setLayoutManager(new LinearLayoutManager(context));
        // A single Date is used for all three texts so they cannot disagree across midnight; the
        // patterns give the two-digit day, the full weekday name and year/month.
        Date now = new Date();
        tvDay.setText(new SimpleDateFormat("dd", Locale.CHINA).format(now));
        tvWeek.setText(new SimpleDateFormat("EEEE", Locale.CHINA).format(now));
        tvDate.setText(new SimpleDateFormat("yyyy/MM", Locale.CHINA).format(now));
        rlClose.setOnClickListener(v -> dismiss());
    }

    /** Lists the entries of the publish module; a tap closes the menu and opens the entry's link. */
    public void setEntrances(final List<Entrance> entrances) {
        // Each call installs a new adapter over the given list and discards the previous one; the
        // list is read live, not copied.
        mRcList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setTextSize(16);
                // These padding values are raw pixels, not dp.
                row.setPadding(40, 30, 40, 30);
                // ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final Entrance entrance = entrances.get(position);
                ((TextView) holder.itemView).setText(entrance.getTitle());
                holder.itemView.setOnClickListener(v -> {
                    // The menu closes first, so it is gone when the target screen opens.
                    dismiss();
                    AppNavigator.navigate(getContext(), entrance.getDirect(), null);
                });
            }

            @Override
            public int getItemCount() {
                // A null list shows no rows, so onBindViewHolder is never called with it.
                return entrances == null ? 0 : entrances.size();
            }
        });
    }


    /**
     * The tree is a background layout holding one vertical column: the date header, then the list,
     * then the close area at the bottom.
     */
    private static View buildView(Context context) {
        RelativeLayout bg = new RelativeLayout(context);
        bg.setId(R.id.rel_bg);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        bg.addView(column, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        RelativeLayout top = new RelativeLayout(context);
        top.setId(R.id.rl_top);
        LinearLayout dateRow = new LinearLayout(context);
        dateRow.setOrientation(LinearLayout.HORIZONTAL);
        dateRow.addView(textWithId(context, R.id.tv_day));
        LinearLayout weekDate = new LinearLayout(context);
        weekDate.setOrientation(LinearLayout.VERTICAL);
        weekDate.addView(textWithId(context, R.id.tv_week));
        weekDate.addView(textWithId(context, R.id.tv_date));
        dateRow.addView(weekDate);
        top.addView(dateRow);
        column.addView(top);

        RecyclerView list = new RecyclerView(context);
        list.setId(R.id.rc_list);
        // Zero height with weight 1 lets the list take all the space left between the header and
        // the close area.
        column.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        FrameLayout close = new FrameLayout(context);
        close.setId(R.id.rl_close);
        ImageView closeIcon = new ImageView(context);
        closeIcon.setId(R.id.iv_close);
        closeIcon.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.addView(closeIcon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        column.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return bg;
    }

    /**
     * These views only need an id here; the constructor sets their text.
     */
    private static TextView textWithId(Context context, int id) {
        TextView text = new TextView(context);
        text.setId(id);
        return text;
    }
}
