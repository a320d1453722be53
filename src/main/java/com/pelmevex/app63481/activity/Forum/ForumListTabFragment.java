package com.pelmevex.app63481.activity.Forum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;

import com.pelmevex.app63481.base.BaseFragment;

/**
 * A thread tab of a forum list, built in code. Arguments: fid, enter_after_publish_forum, upload_entity_id.
 */
public abstract class ForumListTabFragment extends BaseFragment {

    /** Argument "fid". */
    private String fid;
    /** Argument "enter_after_publish_forum". */
    private boolean enterAfterPublish;
    private TextView titleView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        fid = args.getString("fid");
        enterAfterPublish = args.getBoolean("enter_after_publish_forum", false);
        titleView = new TextView(inflater.getContext());
        titleView.setText("版块" + fid);
        return titleView;
    }

    /** The page is built in code in onCreateView, not from a layout. */
    @Override
    public int getLayoutId() {
        return 0;
    }

    /** Reloads the page from the current arguments (e.g. after a double tap on the title bar). */
    public void refresh() {
        if (titleView == null) {
            return;
        }
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        fid = args.getString("fid");
        enterAfterPublish = args.getBoolean("enter_after_publish_forum", false);
        titleView.setText("版块" + fid);
    }
}
