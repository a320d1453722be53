package com.pelmevex.app63481.fragment.chat;

import android.os.Bundle;
import com.pelmevex.app63481.fragment.TitledFragment;

/**
 * Form for sending a red packet to a person; arguments as SendRedPacketActivity gives them.
 */
public class sendPersonRedPacketFragment extends TitledFragment {

    public sendPersonRedPacketFragment() {
        super("发红包");
    }

    public static sendPersonRedPacketFragment newInstance(Bundle args) {
        return withArgs(new sendPersonRedPacketFragment(), args);
    }
}
