/*
 * Splits 80 consecutive emoji code points, starting at U+1F600, into fragment pages of 20. The
 * adapter gives each page fragment the shared EditText in two places: in getItem, when it creates
 * the fragment, and in instantiateItem, when the FragmentManager hands back one it already holds.
 * Each page works out its emoji from the page number in its arguments, shows them in a 7-column
 * grid, and inserts a tapped emoji at the input's cursor.
 */
package com.pelmevex.app63481.activity.Forum.adapter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of emoji (the smileys U+1F600 to U+1F64F, 20 a page) for a reply box. A tapped emoji is
 * written into the input at its cursor, when an input was given.
 */
public class EmojiPagerAdapter extends FragmentPagerAdapter {

    private static final int FIRST = 0x1F600;
    private static final int COUNT = 80;
    private static final int PER_PAGE = 20;

    private final EditText input;

    public EmojiPagerAdapter(FragmentManager fm) {
        this(fm, null);
    }

    public EmojiPagerAdapter(FragmentManager fm, EditText input) {
        // Only the page currently shown is resumed; the other pages stay at a lower lifecycle
        // state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.input = input;
    }

    @Override
    public int getCount() {
        // Ceiling division: (80 + 19) / 20 = 4 pages. A COUNT that is not a multiple of 20 would
        // give a shorter last page.
        return (COUNT + PER_PAGE - 1) / PER_PAGE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super may return an existing fragment, for example after the activity is recreated,
        // without calling getItem. The input is therefore set here too, or restored pages would
        // have nothing to insert into.
        Object item = super.instantiateItem(container, position);
        if (item instanceof EmojiPageFragment) {
            ((EmojiPageFragment) item).input = input;
        }
        return item;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        EmojiPageFragment page = EmojiPageFragment.newInstance(position);
        page.input = input;
        return page;
    }

    /** The emoji of one page. */
    static List<String> emojiOfPage(int page) {
        List<String> emoji = new ArrayList<>();
        // Page p covers offsets p*20 up to min(80, p*20+20)-1; page 1, for example, gives U+1F614
        // to U+1F627. toChars builds the surrogate pair that each of these code points needs.
        for (int i = page * PER_PAGE; i < Math.min(COUNT, (page + 1) * PER_PAGE); i++) {
            emoji.add(new String(Character.toChars(FIRST + i)));
        }
        return emoji;
    }

    /** One page: a grid of emoji. */
    public static class EmojiPageFragment extends Fragment {

        EditText input;

        static EmojiPageFragment newInstance(int page) {
            EmojiPageFragment fragment = new EmojiPageFragment();
            Bundle args = new Bundle();
            args.putInt("page", page);
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // When the arguments are missing, the fragment falls back to page 0.
            final List<String> emoji = emojiOfPage(getArguments() == null ? 0 : getArguments().getInt("page"));
            GridView grid = new GridView(inflater.getContext());
            grid.setNumColumns(7);
            grid.setGravity(Gravity.CENTER);
            grid.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, emoji));
            grid.setOnItemClickListener((parent, view, position, id) -> {
                if (input != null) {
                    // getSelectionStart returns -1 when the input has no cursor, so in that case
                    // the emoji goes at the start of the text.
                    int start = Math.max(input.getSelectionStart(), 0);
                    input.getText().insert(start, emoji.get(position));
                }
            });
            return grid;
        }
    }
}
