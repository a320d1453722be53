/*
 * Shows the gifts sent on a target, in code-built views. onCreate reads the extras, builds a text
 * line for the caller's own place above a list, and requests the first page of the gift list. On
 * success, the gifts become cells of a cover and a count, followed by the ranked senders' rows,
 * and all are handed to GiftCellAdapter together. The caller's place is written only when the
 * response includes it.
 */
package com.pelmevex.app63481.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.entity.gift.GiftDataEntity;
import com.pelmevex.app63481.entity.gift.GiftListEntity;
import com.pelmevex.app63481.fragment.DatingCharmFragment;
import com.pelmevex.app63481.fragment.adapter.GiftCellAdapter;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import api.DatingService;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Gift list of a target. Extras: target_id, author_id, from_type (1 or 2). It shows the gifts sent
 * on the target, their senders ranked, and the caller's own place (user_send).
 */
public class GiftListActivity extends AppCompatActivity {

    /** Extra "target_id". */
    private int targetId;
    /** Extra "author_id". */
    private int authorId;
    /** Extra "from_type". */
    private int fromType;
    public TextView userSendView;
    public final GiftCellAdapter adapter = new GiftCellAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Each missing int extra becomes 0.
        targetId = intent.getIntExtra("target_id", 0);
        authorId = intent.getIntExtra("author_id", 0);
        fromType = intent.getIntExtra("from_type", 0);
        setTitle("礼物");
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        userSendView = new TextView(this);
        content.addView(userSendView);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        content.addView(list);
        setContentView(content);
        // Only page 1 is requested, keyed by the target id and from_type.
        ApiClient.getInstance().create(DatingService.class).getGiftList(targetId, fromType, 1)
                .enqueue(new ApiCallback<BaseEntity<GiftListEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<GiftListEntity.DataEntity> response) {
                        GiftListEntity.DataEntity data = response.getData();
                        // A response without data leaves both the list and the place text empty.
                        if (data == null) {
                            return;
                        }
                        List<GiftCellAdapter.Cell> cells = new ArrayList<>();
                        if (data.items != null) {
                            for (GiftDataEntity item : data.items) {
                                // For example, num 3 gives the text "x3"; all gift cells come
                                // before the rank rows.
                                cells.add(new GiftCellAdapter.Cell(item.cover, "x" + item.num));
                            }
                        }
                        cells.addAll(DatingCharmFragment.rankRows(data.rank));
                        adapter.show(cells, true);
                        // The place text is set only when user_send is present, for example "我的排名
                        // 7".
                        if (data.user_send != null) {
                            userSendView.setText("我的排名 " + data.user_send.getRank());
                        }
                    }

                    // Other return codes and request failures are ignored, so the screen stays as
                    // it was built.
                    @Override
                    public void onOtherRet(BaseEntity<GiftListEntity.DataEntity> response, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<GiftListEntity.DataEntity>> call, Throwable t, int httpCode) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
