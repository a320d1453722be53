/*
 * Fetches the full forum tree and flattens every group's subforums into one list of boards. The
 * list's adapter binds each board to an ItemPlateDetailBinding row. A row's tap either joins the
 * board, which marks it joined and refreshes only that row, or opens ForumPlateActivity for it.
 * The shared boards list is filled by the fetch callback and read by the adapter.
 */
package com.pelmevex.app63481.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.activity.Forum.ForumPlateActivity;
import com.pelmevex.app63481.databinding.ItemPlateDetailBinding;
import com.pelmevex.app63481.fragment.forum.ForumPlateFragment;
import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.ResultAllForumEntity;

import java.util.ArrayList;
import java.util.List;

import callback.OnSucCallback;
import event.ForumFollowEvent;
import network.ApiClient;

/**
 * 申请加入版块 (extra uid): every board (ForumService.getAllForum) in an ItemPlateDetailBinding row
 * with its joined state. A tap on a board not joined joins it through the forum favor call, then
 * updates the app-wide board list (MyApplication.followForumPlate) and posts ForumFollowEvent; a tap
 * on a joined board opens it.
 */
public class JoinBoardActivity extends AppCompatActivity {

    /** Extra "uid". */
    private String uid;
    /**
     * Boards from every group, in server order; positions in this list are the adapter's
     * positions.
     */
    public final List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> boards = new ArrayList<>();
    public RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        uid = intent.getStringExtra("uid");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText("申请加入版块");
        root.addView(titleView);
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new BoardAdapter());
        // A height of 0 with weight 1 makes the list fill the space below the title.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        ApiClient.getInstance().create(ForumService.class).getAllForum()
                .enqueue(new OnSucCallback<BaseEntity<List<ResultAllForumEntity.DataEntity.ForumsEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<ResultAllForumEntity.DataEntity.ForumsEntity>> response) {
                        MyApplication.addAllForumData(response.getData());
                        // Groups without a subforum list add nothing.
                        for (ResultAllForumEntity.DataEntity.ForumsEntity group : response.getData()) {
                            if (group.getSubforum() != null) {
                                boards.addAll(group.getSubforum());
                            }
                        }
                        // The list starts empty, so a full refresh is needed once the boards
                        // arrive.
                        list.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    private void join(ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity board) {
        ApiClient.getInstance().create(ForumService.class).getFAVER_FORUM(board.getFid(), 1)
                .enqueue(new OnSucCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> response) {
                        // Marking the board joined locally lets the next bind show it as joined,
                        // and that row's tap then opens the board.
                        board.setIsfavor(1);
                        ForumFollowEvent event = new ForumFollowEvent();
                        event.setType(1);
                        // The fid must be a decimal string here, because parseInt throws
                        // NumberFormatException otherwise.
                        event.setFid(Integer.parseInt(board.getFid()));
                        event.setName(board.getName());
                        MyApplication.followForumPlate(board.getFid(), 1);
                        MyApplication.getBus().post(event);
                        Toast.makeText(JoinBoardActivity.this, "加入成功", Toast.LENGTH_SHORT).show();
                        // Rebinds only the joined board's row, which picks up the new label and
                        // click behavior.
                        list.getAdapter().notifyItemChanged(boards.indexOf(board));
                    }
                });
    }

    private class BoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemPlateDetailBinding row = ItemPlateDetailBinding.inflate(getLayoutInflater(), parent, false);
            // Padding values are raw pixels, not dp.
            row.getRoot().setPadding(32, 24, 32, 24);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used.
            return new RecyclerView.ViewHolder(row.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Binds to the existing row view on each bind, so no binding is stored in the holder.
            ItemPlateDetailBinding row = ItemPlateDetailBinding.bind(holder.itemView);
            ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity board = boards.get(position);
            // The joined state is read at bind time and captured by the listener, so a state
            // change takes effect only after a rebind.
            boolean joined = board.getIsfavor() == 1;
            row.titleText.setText(board.getName() + (joined ? "（已加入）" : "　加入"));
            row.container.setOnClickListener(v -> {
                if (joined) {
                    startActivity(new Intent(JoinBoardActivity.this, ForumPlateActivity.class)
                            .putExtra(ForumPlateFragment.EXTRA_FID, board.getFid())
                            .putExtra(ForumPlateFragment.EXTRA_FNAME, board.getName()));
                } else {
                    join(board);
                }
            });
        }

        @Override
        public int getItemCount() {
            return boards.size();
        }
    }
}
