/*
 * Lists the user's chat groups and opens a chosen group's chat. onCreate builds a title and a list
 * in code, then requests the groups once. The reply is stored in the application-wide group list
 * and handed to the adapter. Each row's tap starts ChatActivity as a group chat, keyed by the
 * group's IM id.
 */
package com.pelmevex.app63481.activity.Chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.activity.adapter.TextRowAdapter;
import com.pelmevex.app63481.activity.adapter.TextRowHolder;
import com.pelmevex.app63481.entity.chat.MyGroupEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import api.ChatService;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The chat groups the user belongs to; opened by the group-list link. A row shows the group's
 * name over its description and opens the group's chat; the list is also kept in MyApplication's group cache.
 */
public class MyGroupActivity extends AppCompatActivity {

    /**
     * Created with the activity as context when the activity itself is created, so the adapter
     * exists before the request is sent and can be filled whenever the reply comes.
     */
    private final GroupAdapter adapter = new GroupAdapter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText("我的群聊");
        root.addView(titleView);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        // The request is sent on every onCreate, so a recreated screen asks for the list again.
        ApiClient.getInstance().createService(ChatService.class).myGroups().enqueue(new ApiCallback<BaseEntity<MyGroupEntity.MyGroupList>>() {
            @Override
            public void onSuc(BaseEntity<MyGroupEntity.MyGroupList> response) {
                // A reply without data gives a null list, which is still passed on in the next two
                // lines.
                List<MyGroupEntity.MyGroupList.MyGroupData> groups = response.getData() == null ? null : response.getData().getList();
                // The shared cache is replaced with the same list the screen shows, including null
                // when the reply had no data.
                MyApplication.setGroupEntityList(groups);
                adapter.setData(groups);
            }

            @Override
            public void onOtherRet(BaseEntity<MyGroupEntity.MyGroupList> response, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<MyGroupEntity.MyGroupList>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private static class GroupAdapter extends TextRowAdapter<MyGroupEntity.MyGroupList.MyGroupData> {

        GroupAdapter(Context context) {
            super(context);
        }

        void setData(List<MyGroupEntity.MyGroupList.MyGroupData> groups) {
            // Replaces all rows at once; nothing is merged with earlier data.
            replaceData(groups);
        }

        /** A tap opens the group's chat (chat type 2 with its IM group id), titled with its name. */
        @Override
        protected void onBindRow(TextRowHolder row, MyGroupEntity.MyGroupList.MyGroupData group, int position) {
            // The tap listener is set on every bind, so a recycled row always opens the group it
            // currently shows. The group id goes in as uid with chatType 2, which ChatActivity
            // treats as a group chat.
            row.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, ChatActivity.class)
                    .putExtra("uid", group.getIm_group_id()).putExtra("nickname", group.getName())
                    .putExtra("headimagename", group.getCover()).putExtra("chatType", 2)));
        }
    }
}
