package com.pelmevex.app63481.activity.Forum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Threads by latest reply of a forum. Arguments: fid, enter_after_publish_forum, upload_entity_id.
 */
public class ForumListLatestReplyFragment extends Fragment {

    /** Argument "fid". */
    private String fid;
    /** Argument "enter_after_publish_forum". */
    private boolean enterAfterPublish;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        fid = args.getString("fid");
        enterAfterPublish = args.getBoolean("enter_after_publish_forum", false);
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText("Forum " + fid);
        return titleView;
    }
}
