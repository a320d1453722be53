/*
 * Lists a user's coupons of one state by requesting page after page from
 * CouponService.getCouponRecords and appending each page to a TappableRowAdapter. A row tap opens
 * CouponDesActivity with that coupon's user_coupon_id. The state comes from the arguments bundle
 * set by the int constructor. The no-argument constructor lets the system recreate the fragment,
 * and the saved arguments still carry the state.
 */
package com.pelmevex.app63481.fragment.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.activity.adapter.TappableRowAdapter;
import com.pelmevex.app63481.activity.coupon.CouponDesActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CouponBean;

import java.util.List;

import api.CouponService;
import callback.OnSucCallback;
import network.ApiClient;

/**
 * Coupons of one state (2 used, 4 expired, 3 deleted) in the coupon history, page after page; a row opens the coupon.
 */
public class CouponHistoryFragment extends Fragment {

    private int state;
    public TappableRowAdapter<CouponBean> adapter;

    public CouponHistoryFragment() {
    }

    public CouponHistoryFragment(int state) {
        Bundle args = new Bundle();
        args.putInt("state", state);
        setArguments(args);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments the state is 0.
        state = getArguments() != null ? getArguments().getInt("state") : 0;
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new TappableRowAdapter<>(inflater.getContext(), coupon -> startActivity(
                new Intent(getContext(), CouponDesActivity.class).putExtra("coupon_id", coupon.user_coupon_id)));
        recyclerView.setAdapter(adapter);
        // Loading starts at page 1 and then chains itself, with no scrolling needed.
        load(1);
        return recyclerView;
    }

    private void load(int page) {
        ApiClient.getInstance().create(CouponService.class).getCouponRecords(state, page).enqueue(new OnSucCallback<BaseEntity<List<CouponBean>>>() {
            @Override
            public void onSuc(BaseEntity<List<CouponBean>> response) {
                adapter.addData(response.getData());
                // a full page means there may be more
                if (response.getData().size() == 10) {
                    // The next page is requested from inside the callback, so pages load one after
                    // another until a short page arrives. For example, 25 coupons take pages of
                    // 10, 10 and 5, which is three requests. Exactly 20 coupons need a third
                    // request, which comes back empty.
                    load(page + 1);
                }
            }
        });
    }
}
