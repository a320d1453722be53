/*
 * Shows reward balance records in a RecyclerView, followed by one footer row whose views follow
 * footerState. The owner replaces rows with setData, appends rows with addData, and changes the
 * footer with setFooterState. A tap on the footer's retry view is sent to the owner's Handler as
 * message 1103. Tapping a row opens a post, a pai detail screen or a link, chosen by the record's
 * source type, and shows a toast for any other type.
 */
package com.pelmevex.app63481.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Forum.SystemPostActivity;
import com.pelmevex.app63481.activity.Pai.PaiDetailActivity;
import com.pelmevex.app63481.entity.my.MyRewardBalanceEntity;
import com.pelmevex.app63481.util.AppNavigator;
import com.qianfanyun.base.util.ImageLoaderUtils;
import com.wangjing.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MyRewardBalanceAdapter extends RecyclerView.Adapter {

    public static final String TAG = MyRewardBalanceAdapter.class.getSimpleName();
    public Context context;
    public List<MyRewardBalanceEntity.MyRewardBalanceData> dataList;
    public final LayoutInflater inflater;
    public Handler handler;
    public final int viewLimit;
    /**
     * Starts at 1103, the loading state, until setFooterState reports otherwise. Values other than
     * 1103 to 1106 leave the footer views unchanged.
     */
    public int footerState = 1103;

    public MyRewardBalanceAdapter(Context context, Handler handler, int viewLimit) {
        this.context = context;
        this.dataList = new ArrayList<>();
        this.handler = handler;
        this.viewLimit = viewLimit;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // The literals must match getItemViewType: 1204 for data rows and 1203 for the footer.
            // Any other type is logged and null is returned.
            case 1204:
                return new RewardItemViewHolder(inflater.inflate(R.layout.item_reward_balance, parent, false));
            case 1203:
                return new RewardFooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
            default:
                LogUtils.e(TAG, "onCreateViewHolder,no such type");
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RewardItemViewHolder) {
            // position indexes dataList directly, because getItemViewType gives 1204 only for
            // positions before the footer.
            final MyRewardBalanceEntity.MyRewardBalanceData data = dataList.get(position);
            RewardItemViewHolder rewardItemViewHolder = (RewardItemViewHolder) holder;

            // getUser() is dereferenced without a check, so every record needs a user object.
            ImageLoaderUtils.INSTANCE.loadImage(rewardItemViewHolder.avatarView, data.getUser().getAvatar());
            rewardItemViewHolder.nameView.setText(data.getUser().getUsername());
            rewardItemViewHolder.timeView.setText(data.getDate());
            rewardItemViewHolder.contentView.setText(data.getDesc());
            rewardItemViewHolder.moneyView.setText(data.getAmount());
            // Only is_vip equal to 1 shows the badge. Both branches set visibility, so a recycled
            // holder does not keep a stale badge.
            if (data.getUser().getIs_vip() == 1) {
                rewardItemViewHolder.vipView.setVisibility(View.VISIBLE);
            } else {
                rewardItemViewHolder.vipView.setVisibility(View.GONE);
            }
            // The record is captured as final, so the listener opens the source of the row it was
            // bound with.
            rewardItemViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (data.getSourcetype()) {
                        // post
                        case 1:
                            // Source ids are sent as strings: under tid for posts and under id for
                            // pai details.
                            Intent intent = new Intent(context, SystemPostActivity.class);
                            intent.putExtra("tid", String.valueOf(data.getSourceid()));
                            context.startActivity(intent);
                            break;
                        // pai detail
                        case 2:
                            Intent intent1 = new Intent(context, PaiDetailActivity.class);
                            intent1.putExtra("id", String.valueOf(data.getSourceid()));
                            context.startActivity(intent1);
                            break;
                        // link
                        case 3:
                            AppNavigator.navigate(context, data.getSourcelink(), null);
                            break;
                        default:
                            // The toast text includes the unexpected source type number.
                            Toast.makeText(context, "跳转类型错误" + data.getSourcetype(), Toast.LENGTH_SHORT).show();
                            break;

                    }
                }
            });

        } else if (holder instanceof RewardFooterViewHolder) {
            bindFooter(holder);
        }
    }

    /**
     * Unlike addData, this replaces all rows. data must not be null, because ArrayList.addAll
     * throws NullPointerException on null.
     */
    public void setData(List<MyRewardBalanceEntity.MyRewardBalanceData> data) {
        this.dataList.clear();
        this.dataList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra position is added for the footer, so an empty list still shows the footer.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position before the last is a data row. With 2 records the count is 3: positions 0
        // and 1 are rows and position 2 is the footer.
        if (position < getItemCount() - 1) {
            return 1204;
        } else {
            return 1203;
        }
    }

    /**
     * For each known state exactly one footer view is visible. The retry listener is attached only
     * in the failed state, 1106.
     */
    private void bindFooter(RecyclerView.ViewHolder holder) {
        RewardFooterViewHolder footerViewHolder = (RewardFooterViewHolder) holder;
        switch (footerState) {
            // loading
            case 1103:
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.retryView.setVisibility(View.GONE);
                break;
            // load failed, tap to retry
            case 1106:
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.retryView.setVisibility(View.VISIBLE);
                footerViewHolder.retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry tap only sends message 1103 to the owner's handler; reloading
                        // and updating footerState are left to the owner.
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            // more can be loaded
            case 1104:
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreView.setVisibility(View.VISIBLE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.retryView.setVisibility(View.GONE);
                break;
            // nothing more to load
            case 1105:
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.VISIBLE);
                footerViewHolder.retryView.setVisibility(View.GONE);
                break;
        }


    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // Only the footer, at the last position, is redrawn, so data rows are not rebound.
        notifyItemChanged(getItemCount() - 1);
    }


    /**
     * Appends a page and redraws every position, the footer included. A null list throws
     * NullPointerException from addAll.
     */
    public void addData(List<MyRewardBalanceEntity.MyRewardBalanceData> data) {
        dataList.addAll(data);
        this.notifyDataSetChanged();
    }

    public class RewardItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public ImageView vipView;
        public TextView nameView;
        public TextView timeView;
        public TextView contentView;
        public TextView moneyView;
        public View rootView;

        public RewardItemViewHolder(View itemView) {
            super(itemView);
            // The whole row view is kept as the click target, so a tap anywhere on the row opens
            // the record's source.
            rootView = itemView;
            avatarView = itemView.findViewById(R.id.iv_header);
            vipView = itemView.findViewById(R.id.imv_vip);
            nameView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
            contentView = itemView.findViewById(R.id.tv_content);
            moneyView = itemView.findViewById(R.id.tv_money);
        }
    }

    public class RewardFooterViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;
        public TextView loadMoreView;
        public TextView noMoreView;
        public LinearLayout footerContainer;
        public TextView retryView;

        public RewardFooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            noMoreView = itemView.findViewById(R.id.tv_footer_nomore);
            retryView = itemView.findViewById(R.id.tv_footer_again);
            loadMoreView = itemView.findViewById(R.id.tv_footer_loadmore);
            footerContainer = itemView.findViewById(R.id.ll_footer);
        }
    }
}
