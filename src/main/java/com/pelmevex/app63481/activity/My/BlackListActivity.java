/*
 * Loads the user's black list into a TappableRowAdapter screen by fetching page after page. A
 * tapped user opens a two-button dialog, and its OK button asks the server to drop that user.
 */
package com.pelmevex.app63481.activity.My;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.activity.adapter.TappableRowAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import java.util.List;

import blacklist.BlacklistService;
import callback.OnSucCallback;

/**
 * The user's black list, page after page; a tap on a user asks, then takes the user off the list.
 */
public class BlackListActivity extends AppCompatActivity {

    private final BlacklistService service = new BlacklistService();
    public TappableRowAdapter<BlacklistService.BlockedUser> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new TappableRowAdapter<>(this, this::askToRemove);
        adapter.showAsScreen(this, "黑名单");
        // Paging starts at 1, and load chains itself onward from there.
        load(1);
    }

    private void load(int page) {
        service.getBlacklist(page, new OnSucCallback<BaseEntity<List<BlacklistService.BlockedUser>>>() {
            @Override
            public void onSuc(BaseEntity<List<BlacklistService.BlockedUser>> response) {
                adapter.addData(response.getData());
                // A full page of 20 may mean more rows, so the next page follows. With 45 users,
                // pages 1 and 2 return 20 each and page 3 returns 5, which stops the chain. With
                // exactly 40 users, page 3 returns 0 and stops it.
                if (response.getData().size() == 20) {
                    load(page + 1);
                }
            }
        });
    }

    private void askToRemove(BlacklistService.BlockedUser user) {
        Custom2btnDialog dialog = new Custom2btnDialog(this);
        dialog.showDialog("将" + user.username + "移出黑名单？", "确定", "取消");
        dialog.getOkButton().setOnClickListener(v -> {
            // The dialog closes before the request, so a failure leaves the row in place with no
            // dialog.
            dialog.dismiss();
            service.setBlacklist("1", String.valueOf(user.uid), new OnSucCallback<BaseEntity<Void>>() {
                @Override
                public void onSuc(BaseEntity<Void> response) {
                    // The row leaves the list only after the server confirms.
                    adapter.remove(user);
                }
            });
        });
    }
}
