package com.pelmevex.app63481.fragment.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Coupons of one state (2, 3 or 4) in the coupon history.
 */
public class CouponHistoryFragment extends Fragment {

    private int state;

    public CouponHistoryFragment() {
    }

    public CouponHistoryFragment(int state) {
        Bundle args = new Bundle();
        args.putInt("state", state);
        setArguments(args);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        state = getArguments() != null ? getArguments().getInt("state") : 0;
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText("Coupons " + state);
        return titleView;
    }
}
