package com.pelmevex.app63481.activity.Forum.adapter;

import android.content.Context;
import com.pelmevex.app63481.activity.adapter.TextRowAdapter;
import java.util.List;

/**
 * The pictures chosen for a reply, by path.
 * Each row shows the item's title and a second line (read from the item's fields); the list
 * is not followed by any footer.
 */
public class PostAlbumAdapter extends TextRowAdapter<String> {

    public PostAlbumAdapter(Context context) {
        super(context);
    }

    /** Replaces the pictures. */
    public void setData(List<String> paths) {
        replaceData(paths);
    }

    /** Removes every picture. */
    public void clearData() {
        replaceData(null);
    }
}
