/*
 * Lists the types of one board so the user can pick one for a new thread. onCreate reads the
 * extras, sets up the list with TypeAdapter, and requests the board's plate index. The response
 * fills the shared types list, supplies the board name if none was given, and redraws the list.
 * Each row shows a type's name, with a check mark when it matches the sortid extra. A tap opens
 * ForumPublishActivity with the board and the chosen sortid, then closes this screen.
 */
package com.pelmevex.app63481.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.databinding.ItemSelectTypeBinding;
import com.pelmevex.app63481.entity.forum.ForumPlateFilterEntity;
import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import java.util.ArrayList;
import java.util.List;

import callback.OnSucCallback;
import network.ApiClient;

/**
 * Chooses the type of a new thread. Extras: fid, fname, sortid (the type chosen before, marked).
 * The board's types are its ext.forum.sort (forum/plate-index), an ItemSelectTypeBinding row each;
 * a pick opens the publisher for the board with the type's sortid (extra f_is_sort).
 */
public class SelectTypeActivity extends AppCompatActivity {

    /** Extra "fid". */
    private String fid;
    /** Extra "fname". */
    private String fname;
    /** Extra "sortid". */
    private String sortId;
    /**
     * Shared with TypeAdapter, which reads both the rows and the count straight from it; the list
     * stays empty until the response arrives.
     */
    public final List<ForumPlateFilterEntity> types = new ArrayList<>();
    public RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        fid = intent.getStringExtra("fid");
        fname = intent.getStringExtra("fname");
        // When sortid is absent, no row matches it, so none is marked.
        sortId = intent.getStringExtra("sortid");
        setContentView(R.layout.activity_type_select);
        TextView titleView = findViewById(R.id.publish_forum_title);
        titleView.setText("选择分类");
        list = findViewById(R.id.rv_select_content);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new TypeAdapter());
        // Only fid varies in the request; the response's ext.forum part supplies both the board
        // name and its types.
        ApiClient.getInstance().create(ForumService.class).getForumPlateIndex(1, 0, fid, 0, 0, null)
                .enqueue(new OnSucCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                        InfoFlowForumExtEntity forum = response.getData().getExt().getForum();
                        // A name from the extras takes precedence; the server's name only fills in
                        // a missing one before any row can be tapped.
                        if (fname == null) {
                            fname = forum.getName();
                        }
                        // A board without types leaves the list empty instead of failing.
                        if (forum.getSort() != null) {
                            types.addAll(forum.getSort());
                        }
                        list.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    private class TypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemSelectTypeBinding row = ItemSelectTypeBinding.inflate(getLayoutInflater(), parent, false);
            // setPadding takes pixels, so this padding does not scale with screen density.
            row.tvContent.setPadding(32, 24, 32, 24);
            return new RecyclerView.ViewHolder(row.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The binding is made again from the recycled row on every bind, instead of being kept
            // in the holder.
            ItemSelectTypeBinding row = ItemSelectTypeBinding.bind(holder.itemView);
            ForumPlateFilterEntity type = types.get(position);
            // The match is by text. For example, sortid 5 becomes "5", equals the extra "5", and
            // the row shows "Name ✓".
            row.tvContent.setText(type.getSortname() + (String.valueOf(type.getSortid()).equals(sortId) ? " ✓" : ""));
            row.layout.setOnClickListener(v -> {
                startActivity(new Intent(SelectTypeActivity.this, ForumPublishActivity.class)
                        .putExtra("fid", fid).putExtra("fname", fname).putExtra("f_is_sort", type.getSortid()));
                // Finishing removes this chooser, so going back from the publisher does not return
                // here.
                finish();
            });
        }

        @Override
        public int getItemCount() {
            return types.size();
        }
    }
}
