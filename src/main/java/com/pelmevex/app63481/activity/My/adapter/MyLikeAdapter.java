package com.pelmevex.app63481.activity.My.adapter;

import android.content.Context;
import android.os.Handler;
import com.pelmevex.app63481.entity.my.MyLikeEntity;
import com.pelmevex.app63481.activity.adapter.FooterTextRowAdapter;
import java.util.List;

/**
 * The users of a "like" list (I like, like me, each other, strangers), over the page's own list.
 * Each row shows the item's title and a second line (read from the item's fields); the last row
 * is the footer, whose text follows the footer state; a tap on a failed footer asks the page's handler to load again.
 */
public class MyLikeAdapter extends FooterTextRowAdapter<MyLikeEntity.MyLikeData> {

    public MyLikeAdapter(Context context, List<MyLikeEntity.MyLikeData> data, Handler handler) {
        super(context, data, handler, FooterStates.LONG, 1104);
    }

    /** Same as setFooterState. */
    public void setLoadingState(int state) {
        setFooterState(state);
    }
}
