package com.pelmevex.app63481.activity.My.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.activity.Chat.adapter.WalletDetailAdapter;
import com.pelmevex.app63481.api.ApiRequester;
import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.entity.chat.WalletEntity;

import java.util.ArrayList;

/**
 * Records of one asset of the wallet: the balance (type 0), the reward gold (1) or the gold (2),
 * titled with the gold's name. Extras: type, gold_name.
 */
public class MyAssetDetailActivity extends AppCompatActivity {

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_GOLD_NAME = "gold_name";

    private final ApiRequester<WalletEntity> requester = new ApiRequester<>();
    private WalletDetailAdapter adapter;

    public static void navToActivity(Context context, int type, String goldName) {
        Intent intent = new Intent(context, MyAssetDetailActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_GOLD_NAME, goldName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        String goldName = getIntent().getStringExtra(EXTRA_GOLD_NAME);
        if (goldName == null) {
            goldName = "金币";
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad, pad, pad);
        titleView.setText(title(type, goldName));
        root.addView(titleView);

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WalletDetailAdapter(this, new ArrayList<>(), new Handler(Looper.getMainLooper()));
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        loadRecords();
    }

    static String title(int type, String goldName) {
        switch (type) {
            case 1:
                return "奖励" + goldName + "明细";
            case 2:
                return goldName + "明细";
            default:
                return "余额明细";
        }
    }

    private void loadRecords() {
        requester.requestWalletDetail("0", getClass().getSimpleName(), new ResponseCallback<WalletEntity>() {
            @Override
            public void onResponse(WalletEntity response) {
                super.onResponse(response);
                if (response != null && response.getRet() == 0 && response.getData() != null
                        && response.getData().getList() != null) {
                    adapter.addData(response.getData().getList());
                }
                // One page is shown; the footer says there is no more.
                adapter.setFooterState(1105);
            }
        });
    }
}
