package z2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmevex.app63481.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The drop-down of the "my meet" screen that picks how the list is filtered: by like time
 * (status 3) or the users refreshed since the last visit (status 2, with their count). A pick
 * calls back with the option's name and status.
 */
public class MeetStatusPopupWindow extends PopupWindow {

    private final TextView likeTimeView;
    private final TextView refreshedView;

    public MeetStatusPopupWindow(Context context, Function2<String, Integer, Unit> onSelected) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        likeTimeView = option(context, list);
        refreshedView = option(context, list);
        likeTimeView.setText(context.getString(R.string.like_time));
        setRefreshCount(0);
        likeTimeView.setOnClickListener(v -> select(onSelected, likeTimeView, 3));
        refreshedView.setOnClickListener(v -> select(onSelected, refreshedView, 2));
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        setSelectedStatus(3);
    }

    private TextView option(Context context, LinearLayout list) {
        TextView view = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER_VERTICAL);
        list.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private void select(Function2<String, Integer, Unit> onSelected, TextView view, int status) {
        setSelectedStatus(status);
        onSelected.invoke(view.getText().toString(), status);
    }

    /** Marks the option of the status as the chosen one. */
    public void setSelectedStatus(int status) {
        likeTimeView.setTextColor(Color.parseColor(status == 3 ? "#0072FF" : "#333333"));
        refreshedView.setTextColor(Color.parseColor(status == 2 ? "#0072FF" : "#333333"));
    }

    /** The number of users refreshed since the last visit, shown on that option. */
    public void setRefreshCount(int count) {
        refreshedView.setText("最近刷新 (" + count + ")");
    }
}
