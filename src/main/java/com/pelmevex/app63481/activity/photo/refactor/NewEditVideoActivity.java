package com.pelmevex.app63481.activity.photo.refactor;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.ButterKnife;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.video.edit.TwoSideSeekBar;
import com.qianfanyun.base.business.photo.PictureSelector;
import com.qianfanyun.base.wedgit.playvideo.ExoRenderView;

/**
 * Video editor (router target) of the picker's chosen video: its views are bound by
 * NewEditVideoActivity_ViewBinding; "完成" hands the selection back unchanged, as trimming needs the
 * device's codecs.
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
        setContentView(R.layout.activity_new_edit_video);
        ButterKnife.bind(this);
        tvTitle.setText("编辑视频");
        btnCommit.setText("完成");
        rlFinish.setOnClickListener(v -> finish());
        btnCommit.setOnClickListener(v -> PictureSelector.getInstance().completeSelection());
    }
}
