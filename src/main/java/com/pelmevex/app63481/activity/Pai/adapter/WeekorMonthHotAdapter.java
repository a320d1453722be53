package com.pelmevex.app63481.activity.Pai.adapter;

import android.content.Context;
import android.os.Handler;
import com.pelmevex.app63481.entity.pai.Pai_WeekorMonthHotEntity;
import java.util.List;

/**
 * The week or month hot posts with a time choice: the same list as {@link Pai_WeekorMonthHotAdapter},
 * emptied by {@link #clear()}.
 */
public class WeekorMonthHotAdapter extends Pai_WeekorMonthHotAdapter {

    public WeekorMonthHotAdapter(Context context, List<Pai_WeekorMonthHotEntity.DataEntity> data, Handler handler) {
        super(context, data, handler);
    }

    /** Removes every post. */
    public void clear() {
        clearData();
    }
}
