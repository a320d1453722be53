package com.pelmevex.app63481.fragment.pai;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app63481.wedgit.DragOutLayout;
import com.pelmevex.app63481.wedgit.previewredpacket.CircleTaskProgress;

/**
 * Detail page of a video post; isPlaying tells whether its video plays.
 */
public class NewDetailVideoFragment extends Fragment {

    /** True while the video of the detail page plays. */
    public static boolean isPlaying;

    // View fields filled by the ButterKnife binding of this screen.
    public RecyclerView recyclerView;
    public FrameLayout flBack;
    public FrameLayout flShare;
    public LinearLayout llTop;
    public FrameLayout flContent;
    public ProgressBar progressBar;
    public DragOutLayout dragOutLayout;
    public RelativeLayout titleLayout;
    public CircleTaskProgress circle_task_progress;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText("Video");
        return titleView;
    }
}
