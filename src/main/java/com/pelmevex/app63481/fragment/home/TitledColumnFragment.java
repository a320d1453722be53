package com.pelmevex.app63481.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;

/**
 * A column built in code that shows only its title (a page whose content the code does not
 * give, such as the content SDK's).
 */
public abstract class TitledColumnFragment extends BaseColumnFragment {

    private final String title;

    protected TitledColumnFragment(String title) {
        this.title = title;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText(title);
        return titleView;
    }
}
