/*
 * Lists wallet balance records with one footer row after them. The host fills the list with
 * setData for the first page and addData for later pages, and sets a footer code through
 * setFooterState. Each record shows its title, signed amount, date, balance and optional tips;
 * records with a positive id open a detail screen. The footer's try again text sends message 1103
 * to the host's Handler, which decides how to reload.
 */
package com.pelmevex.app63481.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.My.wallet.MyAssetBalanceDetailActivity;
import com.pelmevex.app63481.entity.my.MyAssetBalanceEntity;
import com.wangjing.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MyAssetBalanceAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Owned by the adapter: setData and addData copy entries into this list rather than keeping
     * the caller's list.
     */
    public List<MyAssetBalanceEntity.MyAssetBalanceData> dataList;

    // footer states: 1103 loading, 1104 load more, 1105 no more, 1106 try again
    public int footerState = 1103;

    /**
     * Created once from the constructor's context and reused for every row.
     */
    public LayoutInflater inflater;
    /**
     * Receives message 1103 when the user taps the footer's try again text.
     */
    public Handler handler;
    public static final String TAG = "MyAssetBalanceAdapter";

    public MyAssetBalanceAdapter(Context context, Handler handler) {
        this.context = context;
        dataList = new ArrayList<>();
        this.handler = handler;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // 1204 marks a record row and 1203 marks the footer, which is always last. For example, 3
        // records give a count of 4: positions 0–2 are records and 3 is the footer.
        if (position < getItemCount() - 1) {
            return 1204;
        } else {
            return 1203;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size() + 1;
    }

    public void setData(List<MyAssetBalanceEntity.MyAssetBalanceData> dataList) {
        this.dataList.clear();
        // Copies the new page into the owned list, then redraws everything, footer included.
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void addData(List<MyAssetBalanceEntity.MyAssetBalanceData> dataList) {
        this.dataList.addAll(dataList);
        // Appends, then redraws the whole list instead of notifying only the inserted range.
        notifyDataSetChanged();
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // Rebinds only the footer row, which reapplies footerState through applyFooterState.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AssetItemHolder) {
            final MyAssetBalanceEntity.MyAssetBalanceData data = dataList.get(position);
            AssetItemHolder assetItemHolder = (AssetItemHolder) holder;
            assetItemHolder.titleView.setText(data.getTitle());
            assetItemHolder.priceView.setText(data.getAmount());
            assetItemHolder.dateView.setText(data.getDate());
            assetItemHolder.balanceView.setText(data.getBalance());
            // An amount containing "-", such as "-12.00", is drawn in the dark color; any other
            // amount, such as "+12.00", is drawn in orange.
            if(data.getAmount().contains("-")){
                assetItemHolder.priceView.setTextColor(context.getResources().getColor(R.color.color_222222));
            }else {
                assetItemHolder.priceView.setTextColor(context.getResources().getColor(R.color.color_FFB648));
            }
            // A positive id means a detail record exists: the arrow is shown and a tap opens the
            // detail screen. Otherwise the arrow is hidden and a tap does nothing.
            if (data.getId() > 0) {
                assetItemHolder.arrowView.setVisibility(View.VISIBLE);
            } else {
                assetItemHolder.arrowView.setVisibility(View.GONE);
            }

            // TextUtils.isEmpty covers both null and "", so either one hides the tips line.
            if (!TextUtils.isEmpty(data.getTips())) {
                assetItemHolder.tipsView.setVisibility(View.VISIBLE);
                assetItemHolder.tipsView.setText(data.getTips());
            } else {
                assetItemHolder.tipsView.setVisibility(View.GONE);
            }

            assetItemHolder.balanceView.setText(data.getBalance());

            assetItemHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is checked again at tap time, so a row without details never starts
                    // the activity.
                    if (data.getId() > 0) {
                        Intent intent = new Intent(context, MyAssetBalanceDetailActivity.class);
                        intent.putExtra("asset_detail_id", data.getId());
                        context.startActivity(intent);
                    }
                }
            });

        } else if (holder instanceof AssetFooterHolder) {
            applyFooterState(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Must match the codes from getItemViewType. An unknown type is logged, and null is
        // returned.
        switch (viewType) {
            case 1204:
                return new AssetItemHolder(inflater.inflate(R.layout.item_bounty_item, parent, false));
            case 1203:
                return new AssetFooterHolder(inflater.inflate(R.layout.item_footer, parent, false));
            default:
                LogUtils.e(TAG, "onCreateViewHolder,no such type");
                break;
        }
        return null;
    }

    public class AssetItemHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView arrowView;
        public TextView priceView;
        public TextView dateView;
        public TextView balanceView;
        public TextView tipsView;
        public View rootView;

        public AssetItemHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            arrowView = itemView.findViewById(R.id.iv_arrow);
            priceView = itemView.findViewById(R.id.tv_price);
            dateView = itemView.findViewById(R.id.tv_date);
            balanceView = itemView.findViewById(R.id.tv_balance);
            tipsView = itemView.findViewById(R.id.tv_tips);
            rootView = itemView;
        }
    }

    public class AssetFooterHolder extends RecyclerView.ViewHolder {
        public TextView tryAgainView;
        public TextView noMoreView;
        public TextView loadMoreView;
        public ProgressBar progressBar;
        public LinearLayout footerLayout;

        public AssetFooterHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            noMoreView = itemView.findViewById(R.id.tv_footer_nomore);
            tryAgainView = itemView.findViewById(R.id.tv_footer_again);
            loadMoreView = itemView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = itemView.findViewById(R.id.ll_footer);
        }
    }

    /**
     * Toggles the footer views for the current footerState. Only 1106 attaches a click handler. It
     * stays attached after the state changes, but the try again view is hidden in every other
     * known state. An unknown code leaves the views as they were.
     */
    private void applyFooterState(RecyclerView.ViewHolder holder) {
        AssetFooterHolder assetFooterHolder = (AssetFooterHolder) holder;
        switch (footerState) {
            case 1103:
                // 1103 shows only the progress bar.
                assetFooterHolder.progressBar.setVisibility(View.VISIBLE);
                assetFooterHolder.noMoreView.setVisibility(View.GONE);
                assetFooterHolder.tryAgainView.setVisibility(View.GONE);
                assetFooterHolder.loadMoreView.setVisibility(View.GONE);
                break;
            case 1105:
                // 1105 shows only the no more text.
                assetFooterHolder.loadMoreView.setVisibility(View.GONE);
                assetFooterHolder.progressBar.setVisibility(View.GONE);
                assetFooterHolder.noMoreView.setVisibility(View.VISIBLE);
                assetFooterHolder.tryAgainView.setVisibility(View.GONE);
                break;
            case 1106:
                assetFooterHolder.loadMoreView.setVisibility(View.GONE);
                assetFooterHolder.progressBar.setVisibility(View.GONE);
                assetFooterHolder.noMoreView.setVisibility(View.GONE);
                assetFooterHolder.tryAgainView.setVisibility(View.VISIBLE);
                // The tap sends 1103 to the host's Handler; the footer itself is not changed here,
                // so the host is expected to call setFooterState.
                assetFooterHolder.tryAgainView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ask the host to load again
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            case 1104:
                // 1104 shows only the load more text.
                assetFooterHolder.progressBar.setVisibility(View.GONE);
                assetFooterHolder.noMoreView.setVisibility(View.GONE);
                assetFooterHolder.tryAgainView.setVisibility(View.GONE);
                assetFooterHolder.loadMoreView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
