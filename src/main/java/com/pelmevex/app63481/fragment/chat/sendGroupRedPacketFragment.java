package com.pelmevex.app63481.fragment.chat;

import android.os.Bundle;
import com.pelmevex.app63481.fragment.TitledFragment;

/**
 * Form for sending a red packet to a group; arguments as SendRedPacketActivity gives them.
 */
public class sendGroupRedPacketFragment extends TitledFragment {

    public sendGroupRedPacketFragment() {
        super("Send red packet");
    }

    public static sendGroupRedPacketFragment newInstance(Bundle args) {
        return withArgs(new sendGroupRedPacketFragment(), args);
    }
}
