package com.pelmevex.app63481.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.pelmevex.app63481.wedgit.CircleIndicator;

/**
 * Detail of a pai post; extra id.
 */
public class PaiDetailActivity extends AppCompatActivity {

    /** Extra "id". */
    private String id;
    // View fields filled by the ButterKnife binding of this screen.
    public ImageView gold1;
    public ImageView gold2;
    public ImageView gold3;
    public ImageView gold4;
    public Toolbar toolbar;
    public RelativeLayout rl_share;
    public RelativeLayout btn_finish;
    public SwipeRefreshLayout swiperefreshlayout;
    public RecyclerView recyclerView;
    public RelativeLayout rl_pai_detail_like;
    public LinearLayout linBottom;
    public ImageView imgFace;
    public EditText etReplay;
    public Button btnReplay;
    public LinearLayout linReplay;
    public ImageView imvWriteComment;
    public RelativeLayout relative_share;
    public TextView pai_comment_num;
    public TextView pai_zan_num;
    public RelativeLayout pai_comment;
    public ViewPager emojiViewpager;
    public CircleIndicator circleIndicator;
    public LinearLayout linFace;
    public ImageView imgKeboard;
    public ImageView imvComment;
    public ImageView imvLike;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        TextView titleView = new TextView(this);
        titleView.setText("Post " + id);
        setContentView(titleView);
    }
}
