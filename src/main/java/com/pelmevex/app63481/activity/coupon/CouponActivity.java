/*
 * Lays out a title, an available-count line, a history button and the coupon list in a vertical
 * column, with the list taking the leftover height. Each onResume empties the adapter and restarts
 * paging from page 1. A generation counter drops replies from an earlier round, so a quick return
 * cannot mix old pages into the new list. Pages are chained one after another until the list holds
 * the reported total.
 */
package com.pelmevex.app63481.activity.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.activity.adapter.TappableRowAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CouponBean;
import com.qianfanyun.base.entity.CouponEntity;

import api.CouponService;
import callback.OnSucCallback;
import network.ApiClient;

/**
 * The user's unused coupons, newest first, page after page; a row opens its detail, and the
 * history button the used, expired and deleted ones. The list is read again on each return.
 */
public class CouponActivity extends AppCompatActivity {

    public TappableRowAdapter<CouponBean> adapter;
    public TextView countText;
    private int loadGeneration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText("我的优惠券");
        countText = new TextView(this);
        Button historyButton = new Button(this);
        historyButton.setText("历史记录");
        historyButton.setOnClickListener(v -> startActivity(new Intent(this, CouponHistoryActivity.class)));
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TappableRowAdapter<>(this, coupon -> {
            Intent intent = new Intent(this, CouponDesActivity.class);
            // The detail page reads coupon_id back only as an Integer and uses 0 for any other
            // type.
            intent.putExtra("coupon_id", coupon.user_coupon_id);
            startActivity(intent);
        });
        recyclerView.setAdapter(adapter);
        root.addView(titleView);
        root.addView(countText);
        root.addView(historyButton);
        root.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadGeneration++;
        // getData returns the adapter's own list, so clearing it empties the rows; the full notify
        // then redraws them.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        load(1);
    }

    private void load(int page) {
        // Captured per request so its callback can tell whether onResume has started a newer round
        // since it was sent.
        final int generation = loadGeneration;
        ApiClient.getInstance().create(CouponService.class).getUserCoupons(0, 0, page).enqueue(new OnSucCallback<BaseEntity<CouponEntity>>() {
            @Override
            public void onSuc(BaseEntity<CouponEntity> response) {
                if (generation != loadGeneration) {
                    return;
                }
                CouponEntity coupons = response.getData();
                countText.setText(coupons.unused_num + "张可用");
                adapter.addData(coupons.list);
                // Paging stops once the list reaches total or a page comes back empty. For
                // example, a total of 25 with pages of 10 fetches pages 1 to 3. The empty-page
                // check ends the chain even if total is larger than what the server actually
                // returns.
                if (adapter.getItemCount() < coupons.total && !coupons.list.isEmpty()) {
                    load(page + 1);
                }
            }
        });
    }
}
