package com.pelmevex.app63481.activity.My.wallet;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;
import java.util.function.IntConsumer;

import callback.ApiCallback;
import retrofit2.Call;

/**
 * The paging of the wallet's record pages, whose adapters end in a footer (1103 loading, 1104
 * more, 1105 no more, 1106 failed): scrolling to the footer in state 1104 loads the next page, and
 * the footer's retry (message 1103 to {@link #handler}) loads the failed page again.
 */
class WalletPager {

    static final int PAGE_SIZE = 20;

    final RecyclerView recyclerView;
    final Handler handler;
    int page = 1;
    int footerState = 1103;

    /** Shows the title over the list on the screen; loadPage reads a page into the adapter. */
    WalletPager(AppCompatActivity screen, String title, IntConsumer loadPage) {
        LinearLayout root = new LinearLayout(screen);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(screen);
        titleView.setText(title);
        recyclerView = new RecyclerView(screen);
        recyclerView.setLayoutManager(new LinearLayoutManager(screen));
        root.addView(titleView);
        root.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        screen.setContentView(root);
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1103) {
                    loadPage.accept(page);
                }
            }
        };
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
                if (footerState == 1104 && manager.findLastVisibleItemPosition() == view.getAdapter().getItemCount() - 1) {
                    footerState = 1103;
                    loadPage.accept(++page);
                }
            }
        });
    }

    /** A callback that adds the page's rows and sets the footer; setFooter gets the footer state. */
    <T> ApiCallback<BaseEntity<List<T>>> callback(java.util.function.Consumer<List<T>> addRows, IntConsumer setFooter) {
        return new ApiCallback<BaseEntity<List<T>>>() {
            @Override
            public void onSuc(BaseEntity<List<T>> response) {
                addRows.accept(response.getData());
                footerState = response.getData().size() < PAGE_SIZE ? 1105 : 1104;
            }

            @Override
            public void onOtherRet(BaseEntity<List<T>> response, int ret) {
                footerState = 1106;
            }

            @Override
            public void onFail(Call<BaseEntity<List<T>>> call, Throwable t, int httpCode) {
                footerState = 1106;
            }

            @Override
            public void onAfter() {
                setFooter.accept(footerState);
            }
        };
    }
}
