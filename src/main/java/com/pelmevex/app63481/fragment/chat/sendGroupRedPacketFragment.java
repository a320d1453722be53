package com.pelmevex.app63481.fragment.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;

import com.pelmevex.app63481.databinding.FragmentGroupRedPacketBinding;
import com.pelmevex.app63481.fragment.TitledFragment;

/**
 * Form for sending a red packet to a group; arguments as SendRedPacketActivity gives them. Its
 * layout holds a tab bar over pages; the code gives no page of it.
 */
public class sendGroupRedPacketFragment extends TitledFragment {

    public sendGroupRedPacketFragment() {
        super("发红包");
    }

    public static sendGroupRedPacketFragment newInstance(Bundle args) {
        return withArgs(new sendGroupRedPacketFragment(), args);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onReadArgs(getArguments() != null ? getArguments() : new Bundle());
        return FragmentGroupRedPacketBinding.inflate(inflater, container, false).getRoot();
    }
}
