package com.pelmevex.app63481.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

/**
 * The expression (emoji) panel under the post editor: a grid of emoji; a tapped one is handed to
 * the listener as an Emojicon. (The fragment manager given to initView is not needed by the grid.)
 */
public class ExpressionView extends LinearLayout {

    private static final int FIRST = 0x1F600;
    private static final int COUNT = 80;


    public ExpressionView(Context context) {
        this(context, null);
    }

    public ExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Builds the grid; each tap hands the emoji to the listener. */
    public void initView(FragmentManager fragmentManager, final GetDataListener<Emojicon> listener) {
        removeAllViews();
        final List<String> emoji = new ArrayList<>();
        for (int i = 0; i < COUNT; i++) {
            emoji.add(new String(Character.toChars(FIRST + i)));
        }
        GridView grid = new GridView(getContext());
        grid.setNumColumns(8);
        grid.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, emoji));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            Emojicon emojicon = new Emojicon();
            emojicon.setEmojiStr(emoji.get(position));
            if (listener != null) {
                listener.getData(emojicon);
            }
        });
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
