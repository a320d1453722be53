/*
 * Builds the reward rank screen in code. onCreate reads the extras and lays out a vertical column:
 * a title, an optional reward button, and a list that fills the remaining height. It then starts
 * loading at page 1. load fetches one page of the rank through RewardService and appends it to the
 * adapter. A full page of 20 triggers the next request, so every page is fetched in turn without
 * any scrolling. A tap on a row goes through the adapter's callback to PersonHomeActivity.
 */
package com.pelmevex.app63481.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.activity.My.PersonHomeActivity;
import com.pelmevex.app63481.activity.Pai.RewardActivity;
import com.pelmevex.app63481.activity.adapter.TappableRowAdapter;
import com.pelmevex.app63481.activity.adapter.TextRowHolder;
import com.pelmevex.app63481.entity.forum.RankInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;

import api.RewardService;
import callback.OnSucCallback;
import network.ApiClient;

/**
 * Reward rank list of a thread or video. Extras: tid, type (1 thread, 2 video), type_header, data.
 * Under the header, the users who rewarded the target (RewardService.getRewardList, page after page)
 * with their place and gold; a tap opens the user's home page. With data (the reward target), a
 * button opens RewardActivity with it.
 */
public class RankListActivity extends AppCompatActivity {

    /** Extra "tid". */
    private Object tid;
    /** Extra "type". */
    private int type;
    /** Extra "type_header". */
    private Object typeHeader;
    /** Extra "data". */
    private Object data;
    public TappableRowAdapter<RankInfoEntity.RankEntity> adapter;
    public Button rewardButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // tid is only ever used through String.valueOf, so a numeric or a string extra both reach
        // the request as text.
        tid = extras != null ? extras.get("tid") : null;
        // A missing type extra gives 0, which is passed to the request unchanged.
        type = intent.getIntExtra("type", 0);
        typeHeader = extras != null ? extras.get("type_header") : null;
        data = extras != null ? extras.get("data") : null;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        // Any header object is shown through toString; the fixed title is used only when
        // type_header is absent.
        titleView.setText(typeHeader != null ? typeHeader.toString() : "打赏榜");
        root.addView(titleView);
        if (data != null) {
            rewardButton = new Button(this);
            rewardButton.setText("打赏");
            // The cast requires the data extra to be Serializable; it is passed on to
            // RewardActivity under the same key.
            rewardButton.setOnClickListener(v -> startActivity(new Intent(this, RewardActivity.class)
                    .putExtra("data", (java.io.Serializable) data)));
            root.addView(rewardButton);
        }
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TappableRowAdapter<RankInfoEntity.RankEntity>(this, user -> startActivity(
                new Intent(this, PersonHomeActivity.class).putExtra("uid", "" + user.getUser_id()))) {
            @Override
            protected void onBindRow(TextRowHolder row, RankInfoEntity.RankEntity item, int position) {
                super.onBindRow(row, item, position);
                // For example, rank 3 with username "a" shows as "3. a"; the cast below drops any
                // fractional part of the gold.
                row.title.setText(item.getRank() + ". " + item.getUsername());
                row.subtitle.setText((int) item.getGold() + "金币");
            }
        };
        recyclerView.setAdapter(adapter);
        // A height of 0 with weight 1 makes the list take all the space left under the title and
        // the button.
        root.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Paging starts at 1; each further page is requested only from the previous page's
        // response.
        load(1);
    }

    private void load(int page) {
        ApiClient.getInstance().create(RewardService.class).getRewardList(type, String.valueOf(tid), page)
                .enqueue(new OnSucCallback<BaseEntity<RankInfoEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<RankInfoEntity> response) {
                        adapter.addData(response.getData().getList());
                        // Exactly 20 rows counts as a full page. For example, 45 users load as 20,
                        // 20 and 5, and the chain stops after the third call. Any shorter page,
                        // including an empty one, ends it.
                        if (response.getData().getList().size() == 20) {
                            load(page + 1);
                        }
                    }
                });
    }
}
