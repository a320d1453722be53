/*
 * Uses WalletPager for the layout and paging. It loads reward income page by page into a reward
 * adapter, which also receives the page size.
 */
package com.pelmevex.app63481.activity.My.wallet;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.fragment.adapter.MyRewardBalanceAdapter;

import api.WithdrawalApi;
import network.ApiClient;

/**
 * Reward records of the wallet: the rewards the user received, page after page; a row opens
 * what was rewarded.
 */
public class MyRewardDetailActivity extends AppCompatActivity {

    public MyRewardBalanceAdapter adapter;
    private WalletPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = new WalletPager(this, "打赏收入", this::loadPage);
        adapter = new MyRewardBalanceAdapter(this, pager.handler, WalletPager.PAGE_SIZE);
        pager.recyclerView.setAdapter(adapter);
        loadPage(1);
    }

    private void loadPage(int page) {
        // The footer shows loading while the page is fetched. The pager's callback adds the rows
        // and sets the footer to more, no more or failed when the call ends.
        adapter.setFooterState(1103);
        ApiClient.getInstance().create(WithdrawalApi.class).getRewardIncome(page)
                .enqueue(pager.callback(adapter::addData, adapter::setFooterState));
    }
}
