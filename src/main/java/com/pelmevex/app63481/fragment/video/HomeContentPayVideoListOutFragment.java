package com.pelmevex.app63481.fragment.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * Paid video list tab of the home page.
 */
public class HomeContentPayVideoListOutFragment extends BaseHomeFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText("Paid videos");
        return titleView;
    }
}
