/*
 * Builds the screen through WalletPager, which owns the layout, the list and the paging state. It
 * hands the pager loadPage, so scrolling and retries fetch further pages of the chosen asset type
 * into the adapter.
 */
package com.pelmevex.app63481.activity.My.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.fragment.adapter.MyAssetBalanceAdapter;

import api.WithdrawalApi;
import network.ApiClient;

/**
 * Records of one asset of the wallet: the balance (type 0), the reward gold (1) or the gold (2),
 * titled with the gold's name, page after page. Extras: type, gold_name.
 */
public class MyAssetDetailActivity extends AppCompatActivity {

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_GOLD_NAME = "gold_name";

    public MyAssetBalanceAdapter adapter;
    private WalletPager pager;
    private int type;

    public static void navToActivity(Context context, int type, String goldName) {
        Intent intent = new Intent(context, MyAssetDetailActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_GOLD_NAME, goldName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing type reads as 0, which is the balance, and a missing gold name falls back to a
        // default word.
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        String goldName = getIntent().getStringExtra(EXTRA_GOLD_NAME);
        if (goldName == null) {
            goldName = "金币";
        }
        // The pager must exist before the adapter, which takes the pager's handler for the
        // footer's retry. loadPage(1) must come after both because it touches the adapter.
        pager = new WalletPager(this, title(type, goldName), this::loadPage);
        adapter = new MyAssetBalanceAdapter(this, pager.handler);
        pager.recyclerView.setAdapter(adapter);
        loadPage(1);
    }

    /**
     * Example: type 1 with gold name 金币 gives 奖励金币明细, and type 2 gives 金币明细. Type 0 or any unknown
     * type gives the balance title.
     */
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

    private void loadPage(int page) {
        adapter.setFooterState(1103);
        ApiClient.getInstance().create(WithdrawalApi.class).getAssetDetail(type, page)
                .enqueue(pager.callback(adapter::addData, adapter::setFooterState));
    }
}
