package com.pelmevex.app63481.activity.adapter;

import android.content.Context;
import com.pelmevex.app63481.entity.live.userBean;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The reward leaderboard of a video: the users who rewarded it; the last entry (a user without id) is the "more" entry, which shows
the total count and runs the more action when tapped.
 * Each row shows the item's title and a second line (read from the item's fields); the list
 * is not followed by any footer.
 */
public class LeaderboardAdapter extends TextRowAdapter<userBean> {

    private final Map<String, Object> extras;
    private final boolean showMore;
    private int num;
    private Function0<Unit> onClickMore;

    public LeaderboardAdapter(Context context, Map<String, Object> extras, boolean showMore) {
        super(context);
        this.extras = extras;
        this.showMore = showMore;
    }

    @Override
    protected void onBindRow(TextRowHolder itemHolder, userBean item, int position) {
        boolean more = showMore && position == data.size() - 1;
        if (more) {
            itemHolder.title.setText(String.valueOf(num));
            itemHolder.subtitle.setText("更多");
        }
        itemHolder.itemView.setOnClickListener(!more ? null : v -> {
            if (onClickMore != null) {
                onClickMore.invoke();
            }
        });
    }

    /** Replaces the users; num is the total number of rewards. */
    public void setData(List<userBean> users, int num) {
        this.num = num;
        replaceData(users);
    }

    /** Run when the "more" entry is tapped. */
    public void setOnClickMore(Function0<Unit> onClickMore) {
        this.onClickMore = onClickMore;
    }
}
