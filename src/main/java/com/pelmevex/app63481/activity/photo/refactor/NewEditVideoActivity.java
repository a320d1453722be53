package com.pelmevex.app63481.activity.photo.refactor;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app63481.video.edit.TwoSideSeekBar;
import com.qianfanyun.base.wedgit.playvideo.ExoRenderView;

/**
 * Video editor (router target).
 */
public class NewEditVideoActivity extends AppCompatActivity {

    // View fields filled by the ButterKnife binding of this screen.
    public RelativeLayout rlFinish;
    public TextView tvTitle;
    public Button btnCommit;
    public Toolbar toolbar;
    public ExoRenderView videoView;
    public RecyclerView recyclerView;
    public TwoSideSeekBar seekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText("Edit video");
        setContentView(titleView);
    }
}
