/*
 * Loads one pai post through the pai service and flattens it into text rows: the post first, then
 * each reply. An inner adapter over the shared rows list shows them. Tapping a row or a comment
 * button opens the reply bar with a target reply id, which sendReply then uses. A sent reply or a
 * pull to refresh reloads the whole post. Liking toggles against the loaded post and updates its
 * counts locally, and a long-pressed reply opens an action dialog.
 */
package com.pelmevex.app63481.activity.Pai;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.adapter.TextRowAdapter;
import com.pelmevex.app63481.activity.adapter.TextRowHolder;
import com.pelmevex.app63481.api.DataRequester;
import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.entity.SimpleReplyEntity;
import com.pelmevex.app63481.entity.pai.PaiRecommendEntity.DataEntity.ListEntity;
import com.pelmevex.app63481.wedgit.CircleIndicator;
import com.pelmevex.app63481.wedgit.dialog.PaiItemDialog;
import com.qianfanyun.base.apiservice.PaiService;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import session.UserSession;

/**
 * Detail of a pai post; extra id. Shows the post and its replies, replies to the post or to a tapped reply, likes
 * the post, and opens PaiItemDialog on a long-pressed reply.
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

    /** The post as loaded, null before. */
    public ListEntity post;
    /** The post's text first, then one row a reply. */
    public final List<String> rows = new ArrayList<>();
    /** The reply a new reply answers, 0 for the post. */
    private int replyId;
    /**
     * Sends replies, and its result arrives through ResponseCallback rather than through the
     * Retrofit callback used for loading and liking.
     */
    private final DataRequester<SimpleReplyEntity> requester = new DataRequester<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        setContentView(R.layout.activity_pai_detail);
        // Fills the view fields from the inflated layout. It must follow setContentView and come
        // before every listener below, since those listeners read the fields.
        new PaiDetailActivity_ViewBinding<>(this, getWindow().getDecorView());
        btn_finish.setOnClickListener(v -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over rows, which load() clears and refills in place before
        // notifying the adapter.
        recyclerView.setAdapter(new RowAdapter());
        swiperefreshlayout.setOnRefreshListener(this::load);
        // Both comment entries target the post itself, with reply id 0 and no name in the hint.
        imvWriteComment.setOnClickListener(v -> startReply(0, ""));
        pai_comment.setOnClickListener(v -> startReply(0, ""));
        btnReplay.setOnClickListener(v -> sendReply());
        rl_pai_detail_like.setOnClickListener(v -> like());
        load();
    }

    private void load() {
        ApiClient.getInstance().create(PaiService.class).getPaiDetail(id).enqueue(new ApiCallback<BaseEntity<ListEntity>>() {
            @Override
            public void onSuc(BaseEntity<ListEntity> response) {
                // Each successful load replaces post and rebuilds every row from it. The replies,
                // the counts and the like state therefore all come from the latest response.
                post = response.getData();
                rows.clear();
                rows.add(post.getNickname() + "：" + post.getContent());
                if (post.getReplies() != null) {
                    for (ListEntity.RepliesEntity reply : post.getReplies()) {
                        // Example: nickname A answering B with "hi" gives "A 回复 B：hi". With no
                        // reply name it is just "A：hi".
                        String to = reply.getReply_nickname() == null || reply.getReply_nickname().isEmpty() ? "" : " 回复 " + reply.getReply_nickname();
                        rows.add(reply.getNickname() + to + "：" + reply.getContent());
                    }
                }
                recyclerView.getAdapter().notifyDataSetChanged();
                showCounts();
            }

            @Override
            public void onOtherRet(BaseEntity<ListEntity> response, int ret) {
                // Any non-success ret shows the server's message, while a network failure shows
                // nothing.
                Toast.makeText(PaiDetailActivity.this, response.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<ListEntity>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onAfter() {
                // Stops the refresh spinner however the request ended.
                swiperefreshlayout.setRefreshing(false);
            }
        });
    }

    /**
     * Reads the loaded post, so it is only called after load() or a like has set it.
     */
    private void showCounts() {
        pai_zan_num.setText(String.valueOf(post.getLike_num()));
        pai_comment_num.setText(String.valueOf(post.getReply_num()));
        imvLike.setSelected(post.getIs_liked() == 1);
    }

    /** Opens the reply bar for the post (0) or for a reply. */
    private void startReply(int toReplyId, String toName) {
        // Kept until the next startReply. sendReply reads it as the target, where 0 means the
        // post.
        replyId = toReplyId;
        etReplay.setHint(toName.isEmpty() ? "" : "回复 " + toName);
        linReplay.setVisibility(View.VISIBLE);
        etReplay.requestFocus();
    }

    private void sendReply() {
        String content = etReplay.getText().toString().trim();
        // Text that is only whitespace is refused as empty after trimming.
        if (content.isEmpty()) {
            Toast.makeText(this, "回复内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled while the request runs so that a double tap cannot send twice. onAfter enables
        // it again.
        btnReplay.setEnabled(false);
        // The post id extra is parsed as an int here, so it must be numeric text.
        requester.reply(Integer.parseInt(id), replyId, content, 2, new ResponseCallback<SimpleReplyEntity>() {
            @Override
            public void onResponse(SimpleReplyEntity response) {
                // ret 0 means the reply was saved. The bar is then cleared and hidden, and the
                // post is reloaded to show the reply and the new count.
                if (response.getRet() == 0) {
                    etReplay.setText("");
                    linReplay.setVisibility(View.GONE);
                    load();
                } else {
                    Toast.makeText(PaiDetailActivity.this, response.getText(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAfter() {
                btnReplay.setEnabled(true);
            }
        });
    }

    /** Likes the post, or takes the like back. */
    private void like() {
        // Taps before the post has loaded do nothing, because the toggle reads the post's current
        // like state.
        if (post == null) {
            return;
        }
        // Example: a liked post with 10 likes sends 0 and, on success, shows 9 and not liked. A
        // post that is not liked sends 1 and adds one.
        int isLike = post.getIs_liked() == 1 ? 0 : 1;
        // Disabled until the request ends, so the toggle cannot be sent twice from the same stale
        // state.
        rl_pai_detail_like.setEnabled(false);
        ApiClient.getInstance().create(PaiService.class).requestPaiLike(id, isLike, 0).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> response) {
                // The counts are updated locally instead of by reloading the post.
                post.setIs_liked(isLike);
                post.setLike_num(post.getLike_num() + (isLike == 1 ? 1 : -1));
                showCounts();
            }

            @Override
            public void onOtherRet(BaseEntity<Void> response, int ret) {
                Toast.makeText(PaiDetailActivity.this, response.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onAfter() {
                rl_pai_detail_like.setEnabled(true);
            }
        });
    }

    /** The actions on a long-pressed reply: copy its text; the author's own reply has no report or blacklist. */
    private void showItemDialog(ListEntity.RepliesEntity reply) {
        PaiItemDialog dialog = new PaiItemDialog(this);
        // The first flag is true when the reply's author is the signed-in user.
        dialog.setItemVisibility(reply.getUser_id() == UserSession.getInstance().getUid(), false, new PaiItemDialog.PaiItemListener() {
            @Override
            public void onManagerClick() {
                dialog.dismiss();
            }

            @Override
            public void onCopyClick() {
                // Copies only the reply's content, not the author name shown in the row.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("reply", reply.getContent()));
                Toast.makeText(PaiDetailActivity.this, "已复制", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }

            @Override
            public void onBlacklistClick() {
                dialog.dismiss();
            }

            @Override
            public void onDeleteClick() {
                dialog.dismiss();
            }

            @Override
            public void onReportClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** The post's row, then a row a reply: a tap replies to it, a long press opens its actions. */
    private class RowAdapter extends TextRowAdapter<String> {
        RowAdapter() {
            super(PaiDetailActivity.this, rows);
        }

        @Override
        protected void onBindRow(TextRowHolder row, String item, int position) {
            // Row 0 is the post, so a tap replies to the post. The long-press listener is cleared
            // because a recycled holder may still carry one from a reply row.
            if (position == 0) {
                row.itemView.setOnClickListener(v -> startReply(0, ""));
                row.itemView.setOnLongClickListener(null);
                return;
            }
            // Reply rows are offset by one for the post row. This relies on rows having been built
            // in order from this same post's replies.
            ListEntity.RepliesEntity reply = post.getReplies().get(position - 1);
            row.itemView.setOnClickListener(v -> startReply(reply.getId(), reply.getNickname()));
            row.itemView.setOnLongClickListener(v -> {
                showItemDialog(reply);
                // Returning true consumes the long press, so no tap reply fires along with it.
                return true;
            });
        }
    }
}
