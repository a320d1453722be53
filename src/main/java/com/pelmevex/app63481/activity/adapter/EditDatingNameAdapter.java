package com.pelmevex.app63481.activity.adapter;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The suggested dating names; a tap hands the name to the page.
 * Each row shows the item's title and a second line (read from the item's fields); the list
 * is not followed by any footer.
 */
public class EditDatingNameAdapter extends TextRowAdapter<String> {

    private final Function1<String, Unit> onNameClick;

    public EditDatingNameAdapter(Context context, Function1<String, Unit> onNameClick) {
        super(context);
        this.onNameClick = onNameClick;
    }

    @Override
    protected void onBindRow(TextRowHolder row, String item, int position) {
        row.itemView.setOnClickListener(v -> onNameClick.invoke(item));
    }

    /** Replaces the names. */
    public void setData(List<String> names) {
        replaceData(names);
    }
}
