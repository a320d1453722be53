/*
 * Shows a fixed text view in place of a column and keeps the two string arguments it was made
 * with, without inflating a layout or loading anything.
 */
package com.pelmevex.app63481.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;

/**
 * Placeholder column for unknown view show types. Arguments: param1, param2.
 */
public class DefaultFragment extends BaseColumnFragment {

    /** Argument "param1". */
    private String param1;
    /** Argument "param2". */
    private String param2;

    /**
     * Puts both strings in the arguments bundle, so they are there again when the system recreates
     * the fragment; a null string is stored and read back as null.
     */
    public static DefaultFragment newInstance(String param1, String param2) {
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        DefaultFragment fragment = new DefaultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment created without newInstance has no arguments, and the empty bundle then
        // leaves both fields null instead of throwing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        param1 = args.getString("param1");
        param2 = args.getString("param2");
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText("暂不支持");
        return titleView;
    }
}
