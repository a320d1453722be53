package com.pelmevex.app63481.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * Message (chat) tab of the home page. Arguments: type, title.
 */
public class ChatFragment extends BaseHomeFragment {

    /** Argument "type". */
    private int type;
    /** Argument "title". */
    private String title;

    public static ChatFragment newInstance(int type, String title) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("title", title);
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        type = args.getInt("type", 0);
        title = args.getString("title");
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText(title == null || title.isEmpty() ? "Messages" : title);
        return titleView;
    }
}
