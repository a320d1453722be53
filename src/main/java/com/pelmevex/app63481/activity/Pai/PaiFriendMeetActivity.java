/*
 * Deals the people from MeetService as a stack of text cards and sends a like or a pass for the
 * top one. onCreate asks for the first page, and each Deal answer appends its list to cards, keeps
 * last_user_id and has_more, and redraws. choose takes the top card off, counts the choice,
 * fetches again once the stack empties if more were reported, and opens PaiFriendPairActivity when
 * the answer has is_match 1. The again button pages through getMeetViewAgain with its own counter.
 */
package com.pelmevex.app63481.activity.Pai;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.My.EditPersonInfoActivity;
import com.pelmevex.app63481.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app63481.entity.pai.PaiFriendMeetEntity;
import com.pelmevex.app63481.entity.pai.PaiFriendRecommendEntity.PaiFriendRecommendData;
import com.pelmevex.app63481.wedgit.DragCardsView;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import api.MeetService;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Meeting pai friends (邂逅): the people not chosen yet are dealt as cards; like or pass sends the
 * choice of the top card, and a mutual like opens the pair screen. When no card is left, 再看一遍
 * deals the people passed before.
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

    /** The dealt cards, the top one first. */
    private final List<PaiFriendRecommendData> cards = new ArrayList<>();
    /**
     * One service instance serves every request of this screen: the first deal, refetches, again
     * pages and choices.
     */
    private final MeetService service = ApiClient.getInstance().create(MeetService.class);
    /**
     * Cursor from the last Deal answer, passed to getMeetView; it is still 0 for the request in
     * onCreate.
     */
    private int lastUserId;
    /**
     * True only when the last answer that had a list said has_more 1; choose reads it to decide
     * whether to fetch once the stack runs out.
     */
    private boolean hasMore;
    /**
     * Page for getMeetViewAgain, post-incremented on each press, so presses ask pages 1, 2, 3 and
     * so on; it is never reset.
     */
    private int againPage = 1;
    /**
     * Number of choices sent from this screen, passed to chooseMeet; the first choice sends 1.
     */
    private int times;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pai_friend_meet);
        new PaiFriendMeetActivity_ViewBinding<>(this, getWindow().getDecorView());
        rl_finish.setOnClickListener(v -> finish());
        btn_like.setOnClickListener(v -> choose(1));
        btn_dislike.setOnClickListener(v -> choose(0));
        // Again results go through Deal too, so they are appended under any cards still shown.
        btn_again.setOnClickListener(v -> service.getMeetViewAgain(againPage++).enqueue(new Deal()));
        View.OnClickListener edit = v -> startActivity(new Intent(this, EditPersonInfoActivity.class));
        btn_edit.setOnClickListener(edit);
        sdw_edit_data.setOnClickListener(edit);
        // First deal: lastUserId is still 0 here.
        service.getMeetView(1, lastUserId).enqueue(new Deal());
    }

    /** Shows the cards, the top one as the last child; the empty state when there is none. */
    private void showCards() {
        // The view is rebuilt from the whole list on every change rather than updated card by
        // card.
        mDragCardsView.removeAllViews();
        // Walking from the end adds cards.get(0) last, so the top card is the last child.
        for (int i = cards.size() - 1; i >= 0; i--) {
            PaiFriendRecommendData user = cards.get(i);
            TextView card = new TextView(this);
            card.setText(user.username);
            card.setGravity(Gravity.CENTER);
            card.setTextColor(Color.parseColor("#333333"));
            card.setBackgroundColor(Color.WHITE);
            mDragCardsView.addView(card, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        // The empty state shows whenever the list is empty, including after a failed load.
        rl_nodata.setVisibility(cards.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Sends the choice (1 like, 0 pass) of the top card and deals the next. */
    private void choose(int type) {
        // A tap with no card shown does nothing and sends nothing.
        if (cards.isEmpty()) {
            return;
        }
        // The card leaves the list before the request, so it stays gone even if the choice fails.
        PaiFriendRecommendData user = cards.remove(0);
        times++;
        showCards();
        // Refetch only when this choice emptied the stack and the server reported more; otherwise
        // the empty state stays until again is pressed.
        if (cards.isEmpty() && hasMore) {
            service.getMeetView(1, lastUserId).enqueue(new Deal());
        }
        // The callback captures user, so the pair screen gets the person just chosen even if more
        // cards were dealt meanwhile.
        service.chooseMeet(user.user_id, type, times, 0).enqueue(new ApiCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {
            @Override
            public void onSuc(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> response) {
                // Only a present answer with is_match 1 opens the pair screen; any other answer,
                // error code or failure is ignored.
                if (response.getData() != null && response.getData().is_match == 1) {
                    Intent intent = new Intent(PaiFriendMeetActivity.this, PaiFriendPairActivity.class);
                    intent.putExtra("uid", user.user_id);
                    intent.putExtra("user_name", user.username);
                    intent.putExtra("user_avater", user.avatar);
                    intent.putExtra("age", user.age);
                    intent.putExtra("distance", user.distance);
                    intent.putExtra("height", user.height);
                    intent.putExtra("is_join", user.is_join);
                    startActivity(intent);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> response, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** Adds the answer's people under the cards already dealt. */
    private class Deal extends ApiCallback<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> {
        @Override
        public void onSuc(BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData> response) {
            PaiFriendMeetEntity.PaiFriendMeetData data = response.getData();
            // Missing data or list leaves cards, cursor and hasMore unchanged, but the stack is
            // still redrawn; people already dealt are not filtered out.
            if (data != null && data.list != null) {
                cards.addAll(data.list);
                lastUserId = data.last_user_id;
                hasMore = data.has_more == 1;
            }
            showCards();
        }

        @Override
        public void onOtherRet(BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData> response, int ret) {
            // Redrawn on an error code too, so the empty state appears if no card is left.
            showCards();
        }

        @Override
        public void onFail(Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> call, Throwable t, int httpCode) {
            showCards();
        }

        @Override
        public void onAfter() {
        }
    }
}
