/*
 * Lists dating visit records page by page in a RecyclerView. The adapter's footer asks for more
 * through the handler, and load guards against overlapping requests. The screen also listens on
 * the app bus for greetings picked from its rows and sends them through DatingHiUtil.
 */
package com.pelmevex.app63481.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.entity.MeetRecordListEntity;
import com.pelmevex.app63481.fragment.adapter.DatingFootprintAdapter;
import com.pelmevex.app63481.util.DatingHiUtil;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;

import java.util.List;

import api.DatingService;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Dating footprints; extra type (string, may be null): "1" who visited me, else whom I visited.
 */
public class DatingFootprintActivity extends AppCompatActivity {

    /**
     * A page shorter than this is treated as the last page.
     */
    private static final int PAGE_SIZE = 20;

    /** Extra "type". */
    private String type;
    /**
     * The next page to request; it advances only after a successful response.
     */
    private int page = 1;
    private boolean loading;
    private DatingFootprintAdapter adapter;
    /** 1104: the footer's "load more", 1106: its retry. */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 1104 || msg.what == 1106) {
            load();
        }
        return true;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        // Any value other than "1", including null, maps to 0.
        int typeInt = "1".equals(type) ? 1 : 0;
        setTitle(typeInt == 1 ? "谁看过我" : "我的足迹");
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DatingFootprintAdapter(this, typeInt, handler);
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        // Registered from onCreate to onDestroy, so greetings are received even while the screen
        // is paused.
        MyApplication.getBus().register(this);
        load();
    }

    private void load() {
        // A second trigger during a request is dropped, so the same page is not fetched twice.
        if (loading) {
            return;
        }
        loading = true;
        ApiClient.getInstance().create(DatingService.class).getVisitors(adapter.getType(), page)
                .enqueue(new ApiCallback<BaseEntity<List<MeetRecordListEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<MeetRecordListEntity>> response) {
                        List<MeetRecordListEntity> list = response.getData();
                        // The first page replaces the data, and later pages append; a null list
                        // after page 1 adds nothing.
                        if (page == 1) {
                            adapter.setData(list);
                        } else if (list != null) {
                            adapter.addData(list);
                        }
                        // A full page of 20 shows the load-more footer (1104); 7 rows, or null,
                        // show 1105.
                        adapter.setFooterState(list == null || list.size() < PAGE_SIZE ? 1105 : 1104);
                        // Because failures skip this step, a retry (1106) requests the same page
                        // again.
                        page++;
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<MeetRecordListEntity>> response, int ret) {
                        adapter.setFooterState(1106);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<MeetRecordListEntity>>> call, Throwable t, int httpCode) {
                        adapter.setFooterState(1106);
                    }

                    @Override
                    public void onAfter() {
                        // Clears the guard so the footer can trigger the next request.
                        loading = false;
                    }
                });
    }

    /** A greeting picked in this list (the tag the adapter gives its dialog). */
    public void onEvent(PaiGreetEvent event) {
        // The tag filter keeps greetings posted for other screens from being sent here.
        if ("DatingFootprintActivity".equals(event.getTag())) {
            DatingHiUtil.INSTANCE.sayHi(event.getUid(), event.getNotifytext_id());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }
}
