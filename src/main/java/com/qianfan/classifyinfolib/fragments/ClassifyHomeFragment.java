package com.qianfan.classifyinfolib.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * The home tab of the native classified-information module; it shows the module's title.
 */
public class ClassifyHomeFragment extends BaseHomeFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView titleView = new TextView(inflater.getContext());
        titleView.setGravity(Gravity.CENTER);
        setModuleTitle(titleView, "分类信息");
        return titleView;
    }
}
