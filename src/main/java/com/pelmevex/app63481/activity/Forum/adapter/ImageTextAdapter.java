package com.pelmevex.app63481.activity.Forum.adapter;

import android.content.Context;
import com.pelmevex.app63481.activity.adapter.TextRowAdapter;
import com.pelmevex.app63481.entity.forum.AddImgTextEntity;
import java.util.List;

/**
 * The text-and-image items of a reply being written, over the page's own list.
 * Each row shows the item's title and a second line (read from the item's fields); the list
 * is not followed by any footer.
 */
public class ImageTextAdapter extends TextRowAdapter<AddImgTextEntity> {

    public ImageTextAdapter(Context context, List<AddImgTextEntity> items) {
        super(context, items);
    }

    /** Appends an item. */
    public void addItem(AddImgTextEntity item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    /** Redraws every item after their pictures changed. */
    public void e() {
        notifyDataSetChanged();
    }
}
