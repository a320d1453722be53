/*
 * Opens a live room for a viewer. It reads the extras, builds a title, a comment log and the
 * comment bar in code, then asks the server for the live once. An ended live hands its host
 * details to LiveLookFinishActivity and closes this screen. A running live shows the host name and
 * viewer count, and any other result puts a message in the title.
 */
package com.pelmevex.app63481.activity.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.databinding.LayoutLiveCommetBinding;
import com.pelmevex.app63481.entity.live.LookLiveEntity;
import com.qianfanyun.base.entity.BaseEntity;

import api.LiveService;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Watches a live room. Extras: roomId, liveId ("-1" when unknown: the live is asked for by roomId), isFromLiveList.
 * Shows the host and the comment bar; a live that has ended opens LiveLookFinishActivity instead.
 */
public class LookLiveActivity extends AppCompatActivity {

    /** Extra "roomId". */
    private String roomId;
    /** Extra "liveId". */
    private String liveId;
    /** Extra "isFromLiveList". */
    private boolean isFromLiveList;

    public TextView titleView;
    public TextView commentsView;
    public LayoutLiveCommetBinding commentBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        roomId = intent.getStringExtra("roomId");
        liveId = intent.getStringExtra("liveId");
        isFromLiveList = intent.getBooleanExtra("isFromLiveList", false);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        // The title shows the liveId until the live answer replaces it.
        titleView.setText("直播 " + liveId);
        root.addView(titleView);
        commentsView = new TextView(this);
        // A height of 0 with weight 1 lets the log take all the height left over, which keeps the
        // comment bar, added next, at the bottom.
        root.addView(commentsView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // The bar is inflated with attach set to true, so it is already a child of root, placed
        // after commentsView.
        commentBar = LayoutLiveCommetBinding.inflate(getLayoutInflater(), root, true);
        commentBar.emojiViewpagerLive.setVisibility(View.GONE);
        commentBar.ivSendLive.setOnClickListener(v -> sendComment());
        setContentView(root);

        // Only the exact string "-1" switches the request to roomId; any other liveId, null
        // included, is sent as it is. For example, liveId "-1" with roomId "88" requests "88".
        ApiClient.getInstance().create(LiveService.class).viewLive("-1".equals(liveId) ? roomId : liveId).enqueue(new ApiCallback<BaseEntity<LookLiveEntity>>() {
            @Override
            public void onSuc(BaseEntity<LookLiveEntity> response) {
                LookLiveEntity live = response.getData();
                // Only an is_end of 1 counts as ended; any other value is shown as a running live.
                if (live.getIs_end() == 1) {
                    showFinished(live);
                } else {
                    titleView.setText(live.getUser().getUsername() + " · " + live.getLook_num() + "人在看");
                }
            }

            @Override
            public void onOtherRet(BaseEntity<LookLiveEntity> response, int ret) {
                // A non-success return code shows the server's own text in the title.
                titleView.setText(response.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<LookLiveEntity>> call, Throwable t, int httpCode) {
                titleView.setText("直播加载失败");
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** Shows the typed comment under the live and empties the input. */
    private void sendComment() {
        // Input that is only whitespace trims to empty and is ignored, and the field keeps what
        // was typed. A sent comment is only appended to the local log.
        String text = commentBar.etCommentLive.getText().toString().trim();
        if (!text.isEmpty()) {
            commentsView.append(text + "\n");
            commentBar.etCommentLive.setText("");
        }
    }

    /** The live has ended: its summary for the viewer takes the place of this screen. */
    private void showFinished(LookLiveEntity live) {
        Intent intent = new Intent(this, LiveLookFinishActivity.class);
        intent.putExtra("username", live.getUser().getUsername());
        intent.putExtra("avatar", live.getUser().getAvatar());
        // The viewer count is passed as a String, so the finish screen has to read looknum as a
        // string extra.
        intent.putExtra("looknum", String.valueOf(live.getLook_num()));
        intent.putExtra("isfollow", live.getIs_follow());
        intent.putExtra("uid", live.getUser().getUid());
        intent.putExtra("isFromLiveList", isFromLiveList);
        startActivity(intent);
        // Closing this screen means that going back from the summary does not return to the ended
        // live.
        finish();
    }
}
