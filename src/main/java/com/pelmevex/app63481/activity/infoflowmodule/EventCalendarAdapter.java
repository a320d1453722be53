package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app63481.entity.infoflowmodule.EventCalendarEntiy;

/**
 * Module adapter of the event calendar module: a titled header and the events one per row.
 * Each item of the entity (its "items", read through fastjson) shows its title and opens its link
 * when tapped.
 */
public class EventCalendarAdapter extends TitledItemsModuleAdapter<EventCalendarEntiy> {

    public EventCalendarAdapter(Context context, EventCalendarEntiy entity, RecyclerView.RecycledViewPool pool) {
        super(context, entity, 1004);
    }
}
