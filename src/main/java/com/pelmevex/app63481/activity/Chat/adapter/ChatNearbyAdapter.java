/*
 * Lists nearby users, followed by exactly one footer row whose look depends on footerState.
 * addData appends users it does not already hold (as judged by equals), or switches the footer to
 * "no more" when the page is empty. The footer's retry text sends
 * NearbyActivity.FootView_GET_DATA_AGAIN through the handler given to the constructor, so the host
 * screen can load again.
 */
package com.pelmevex.app63481.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Chat.NearbyActivity;
import com.pelmevex.app63481.activity.My.PersonHomeActivity;
import com.pelmevex.app63481.entity.chat.NearbyEntity;
import com.pelmevex.app63481.wedgit.UserLevelLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ChatNearbyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    /**
     * Footer states: 5 shows progress, 6 shows the load-more text, 7 shows no more, and 8 shows
     * retry. Any other value leaves the footer views as they were last bound. The default of 5
     * means the list starts with a progress footer.
     */
    private int footerState = 5;
    private Handler handler;
    List<NearbyEntity.DataEntity> dataList;

    /**
     * 确定该位置展示的是普通的item还是footView
     */
    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, which is type 1. For example, with 3 users
        // getItemCount is 4 and position 3 is the footer. With no users, the only row is the
        // footer.
        return position + 1 == getItemCount() ? 1 : 0;
    }

    /**
     * 初始化
     */
    public ChatNearbyAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        dataList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates a user row and any other type inflates the footer layout.
        return viewType == 0 ? new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.nearby_list_item, parent, false))
                : new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            bindItemViewHolder(holder, position);
        } else {
            bindFooterViewHolder(holder);
        }
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer row, which is present even when dataList is empty.
        return dataList.size() + 1;
    }

    /**
     * 添加数据
     *
     * @param moreDataList
     */
    public void addData(List<NearbyEntity.DataEntity> moreDataList) {
        if (moreDataList.size() > 0) {
            // Entities already present by equals() are skipped. The new rows are reported as one
            // range from the old size; an empty list before refreshes the whole list.
            int num = dataList.size();
            for (NearbyEntity.DataEntity entity : moreDataList) {
                if (!dataList.contains(entity)) {
                    dataList.add(entity);
                }
            }
            if (num == 0) {
                notifyDataSetChanged();
            } else {
                // For example, with 10 rows and a page of 3 that contains one duplicate, the size
                // becomes 12 and this reports 2 rows inserted at position 10.
                notifyItemRangeInserted(num, dataList.size() - num);
            }

        } else {
            // An empty page switches the footer to state 7, "no more".
            setFooterState(7);
        }
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // Notifies only the footer position, so only the footer is rebound with the new state.
        notifyItemChanged(getItemCount() - 1);
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    private void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        // The position can index dataList directly, because the footer is always after the last
        // data row.
        final NearbyEntity.DataEntity data = dataList.get(position);
        itemViewHolder.name.setText(data.getUser_name());
        Uri url = Uri.parse(data.getUser_icon());
        itemViewHolder.simpleDraweeViewHead.setImageURI(url);
        if (data.getUser_vip() == 1) {
            itemViewHolder.iconVip.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE instead of GONE keeps the badge's space, so the name stays in the same
            // place whether or not the user is a VIP.
            itemViewHolder.iconVip.setVisibility(View.INVISIBLE);
        }
        String user_desc = "";
        // Always passes an empty description along with the level, gender and meet flag.
        itemViewHolder.sex.setUserLevel(data.getLv(), user_desc, data.getUser_gender(), data.getIs_join_meet());
        if (data.getUser_gender() == 1){
        }
        // A null or empty sign message shows the placeholder text.
        if (data.getUser_sign_message() == null || data.getUser_sign_message().equals("")) {
            itemViewHolder.signMessage.setText("这人很懒，什么都没有留下...");
        } else {
            itemViewHolder.signMessage.setText(data.getUser_sign_message());
        }
        // The listener is set again on every bind, so a recycled row opens the profile of the user
        // it shows now, passing the uid as a string.
        itemViewHolder.listItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("uid", data.getUser_id()+"");
                context.startActivity(intent);
            }
        });
        itemViewHolder.nearbyTime.setText(data.getNear_last_time());
        itemViewHolder.nearbyDistance.setText(data.getNear_distance());

    }

    /**
     * Its fields are filled by ChatNearbyAdapter$ItemViewHolder_ViewBinding when ButterKnife.bind
     * runs in the constructor.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.simpleDraweeView_head_nearby)
        SimpleDraweeView simpleDraweeViewHead;

        @BindView(R.id.icon_vip_nearby)
        ImageView iconVip;

        @BindView(R.id.name_nearby)
        TextView name;

        @BindView(R.id.sex_nearby)
        UserLevelLayout sex;

        @BindView(R.id.sign_message)
        TextView signMessage;

        @BindView(R.id.nearby_time)
        TextView nearbyTime;

        @BindView(R.id.nearby_distance)
        TextView nearbyDistance;

        @BindView(R.id.nearby_List_item_container)
        RelativeLayout listItemContainer;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each known state makes exactly one of the four footer views visible and hides the other
     * three.
     */
    private void bindFooterViewHolder(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        switch (footerState) {
            case 5:
                footerViewHolder.proFooter.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;

            case 6:
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;

            case 7:
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;

            case 8:
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                // The retry listener is set only in state 8. In other states the retry view is
                // GONE, so it cannot be tapped.
                footerViewHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(NearbyActivity.FootView_GET_DATA_AGAIN);
                    }
                });

                break;
            default:
                break;

        }
    }


    /**
     * 底部footer
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        /**
         * Its five views are filled by ChatNearbyAdapter$FooterViewHolder_ViewBinding when
         * ButterKnife.bind runs in the constructor.
         */
        @BindView(R.id.ll_footer)
        LinearLayout llFooter;

        @BindView(R.id.tv_footer_loadmore)
        TextView tvFooterLoadmore;

        @BindView(R.id.pro_footer)
        ProgressBar proFooter;

        @BindView(R.id.tv_footer_nomore)
        TextView tvFooterNomore;

        @BindView(R.id.tv_footer_again)
        TextView tvFooterAgain;


        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
