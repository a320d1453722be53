package com.pelmevex.app63481.activity.Pai;

import android.os.Bundle;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app63481.wedgit.DragCardsView;

/**
 * Meeting pai friends.
 */
public class PaiFriendMeetActivity extends AppCompatActivity {

    // View fields filled by the ButterKnife binding of this screen.
    public Toolbar tool_bar;
    public RelativeLayout rl_finish;
    public DragCardsView mDragCardsView;
    public ImageView btn_dislike;
    public ImageView btn_like;
    public RelativeLayout rl_time;
    public TextView tv_time;
    public Button btn_again;
    public RelativeLayout rl_edit;
    public Button btn_edit;
    public SimpleDraweeView smv_pai_friend;
    public RelativeLayout rl_tips;
    public TextView tv_tips;
    public RelativeLayout rl_nodata;
    public ImageView iv_magnifying_glass;
    public ImageView sdw_edit_data;
    public ViewStub iv_pai_friend_meet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText("Meet");
        setContentView(titleView);
    }
}
