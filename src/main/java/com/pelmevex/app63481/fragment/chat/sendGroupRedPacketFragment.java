package com.pelmevex.app63481.fragment.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Form for sending a red packet to a group; arguments as SendRedPacketActivity gives them.
 */
public class sendGroupRedPacketFragment extends Fragment {

    public static sendGroupRedPacketFragment newInstance(Bundle args) {
        sendGroupRedPacketFragment fragment = new sendGroupRedPacketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText("Send red packet");
        return titleView;
    }
}
