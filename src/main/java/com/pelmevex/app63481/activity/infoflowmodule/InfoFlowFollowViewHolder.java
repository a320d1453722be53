package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.base.module.QfModuleAdapter;
import com.qianfanyun.base.entity.follow.InfoFollowEntity;
import com.qianfanyun.base.module.ProxyAdapterDelegate;
import com.qianfanyun.base.wedgit.dialog.PaiItemManagerDialog;

/**
 * The row of the follow module: the followed post's like state and count. A tap on the like text
 * toggles the like and its count and redraws the feed.
 */
public class InfoFlowFollowViewHolder extends RecyclerView.ViewHolder {

    private final TextView likeView;

    public InfoFlowFollowViewHolder(@NonNull View itemView) {
        super(itemView);
        likeView = new TextView(itemView.getContext());
        int padding = (int) (14 * itemView.getResources().getDisplayMetrics().density + 0.5f);
        likeView.setPadding(padding, padding, padding, padding);
        if (itemView instanceof ViewGroup) {
            ((ViewGroup) itemView).addView(likeView);
        }
    }

    /**
     * Shows the entity (nothing when it is null). The manager listener is kept for the item's
     * manage actions (delete, blacklist).
     */
    public void bindData(Context context, InfoFollowEntity entity, FragmentManager fragmentManager, QfModuleAdapter<?, ?> adapter,
                         ProxyAdapterDelegate delegateAdapter, RecyclerView.RecycledViewPool pool,
                         PaiItemManagerDialog.OnUpdateListListener listener) {
        if (entity == null) {
            likeView.setText(null);
            likeView.setOnClickListener(null);
            return;
        }
        boolean liked = entity.getIs_like() == 1;
        String num = entity.getLike_num() == null ? "0" : entity.getLike_num();
        likeView.setText((liked ? "已赞 " : "赞 ") + num);
        likeView.setTextColor(liked ? Color.parseColor("#FF5A5A") : Color.parseColor("#666666"));
        likeView.setOnClickListener(v -> {
            entity.set_like(liked ? 0 : 1);
            int count = num.matches("\\d+") ? Integer.parseInt(num) : 0;
            entity.setLike_num(String.valueOf(liked ? Math.max(0, count - 1) : count + 1));
            delegateAdapter.delegateNotifyDataSetChanged();
        });
    }
}
