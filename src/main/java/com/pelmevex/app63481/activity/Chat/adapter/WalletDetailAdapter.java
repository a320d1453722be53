package com.pelmevex.app63481.activity.Chat.adapter;

import android.content.Context;
import android.os.Handler;
import com.pelmevex.app63481.activity.adapter.FooterTextRowAdapter;
import com.pelmevex.app63481.entity.chat.WalletEntity;
import java.util.List;

/**
 * The records of the wallet detail page, over the page's own list.
 * Each row shows the item's title and a second line (read from the item's fields); the last row
 * is the footer, whose text follows the footer state; a tap on a failed footer asks the page's handler to load again.
 */
public class WalletDetailAdapter extends FooterTextRowAdapter<WalletEntity.WalletDetailData.WalletMessageData> {

    public WalletDetailAdapter(Context context, List<WalletEntity.WalletDetailData.WalletMessageData> data, Handler handler) {
        super(context, data, handler, FooterStates.LONG, 1104);
    }

    /** Appends a page of records. */
    public void addData(List<WalletEntity.WalletDetailData.WalletMessageData> records) {
        appendData(records);
    }

    /** Removes every record. */
    public void clearData() {
        replaceData(null);
    }
}
