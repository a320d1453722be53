/*
 * Shows a scrolling list of boards that are filled in only after the publish-forums request
 * answers. A successful response adds one row per board, with a check mark on the board matching
 * the fid extra. Other returns show the server's text, and failures show a toast. A tap goes
 * through choose, which either reports the board on the app bus or opens a publisher, and always
 * finishes this screen.
 */
package com.pelmevex.app63481.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.newforum.activity.NewForumPublish2Activity;
import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;

import java.util.List;

import callback.ApiCallback;
import event.ForumSelectedEvent;
import network.ApiClient;
import retrofit2.Call;

/**
 * Chooses where to publish a thread: lists the boards. Opened by the editor (extras fid, the board
 * chosen now, and has_classify), a tap posts ForumSelectedEvent for it and closes; opened by the
 * forumpublish link without a board (extra sid), a tap opens the publisher of the site's publish
 * mode on that board.
 */
public class ForumPublishSelectActivity extends AppCompatActivity {

    /** Extra "fid": the board the editor has now; absent when the link opened this screen. */
    private Object fid;
    /** Extra "has_classify". */
    private int hasClassify;
    /** Extra "sid", passed on to the publisher. */
    private int sid;
    public LinearLayout forumList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Kept as a raw Object so a String or an int extra both work; addRow compares both sides
        // as strings.
        fid = extras != null ? extras.get("fid") : null;
        hasClassify = intent.getIntExtra("has_classify", 0);
        sid = intent.getIntExtra("sid", 0);
        forumList = new LinearLayout(this);
        forumList.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText("选择版块");
        forumList.addView(titleView);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(forumList);
        setContentView(scrollView);
        // The call is asynchronous, so until it answers the screen shows only the heading.
        ApiClient.getInstance().getService(ForumService.class).getPublishForums()
                .enqueue(new ApiCallback<BaseEntity<List<InfoFlowForumExtEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<InfoFlowForumExtEntity>> response) {
                        for (InfoFlowForumExtEntity forum : response.getData()) {
                            addRow(forum);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<InfoFlowForumExtEntity>> response, int ret) {
                        // The server's message text is shown as returned.
                        Toast.makeText(ForumPublishSelectActivity.this, response.getText(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<InfoFlowForumExtEntity>>> call, Throwable t, int httpCode) {
                        Toast.makeText(ForumPublishSelectActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private void addRow(InfoFlowForumExtEntity forum) {
        TextView row = new TextView(this);
        // Both sides are turned into strings, so a fid extra of "12" or 12 both mark board 12 as
        // current.
        boolean current = fid != null && String.valueOf(forum.getFid()).equals(String.valueOf(fid));
        row.setText(current ? forum.getName() + " ✓" : forum.getName());
        // setPadding takes pixels, so this spacing is not scaled by screen density.
        row.setPadding(32, 32, 32, 32);
        row.setOnClickListener(v -> choose(forum));
        forumList.addView(row);
    }

    private void choose(InfoFlowForumExtEntity forum) {
        // Whether fid is present decides the path: with it, the choice is reported back as an
        // event; without it, a publisher is opened.
        if (fid != null) {
            // The board id is sent as a string together with its name and type, for listeners on
            // the app bus.
            MyApplication.getBus().post(new ForumSelectedEvent(String.valueOf(forum.getFid()), forum.getName(), forum.getType()));
        } else if (BaseSettingUtils.getInstance().getPublishMode() == 1) {
            NewForumPublish2Activity.navToActivityWithFid(this, forum.getFid(), "", sid);
        } else {
            Intent intent = new Intent(this, ForumPublishActivity.class);
            intent.putExtra("fid", String.valueOf(forum.getFid()));
            intent.putExtra("fname", forum.getName());
            startActivity(intent);
        }
        // Finishing on every path takes this screen off the stack, so going back from a publisher
        // skips it.
        finish();
    }
}
