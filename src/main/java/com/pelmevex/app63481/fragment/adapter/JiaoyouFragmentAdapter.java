/*
 * Shows a grid of dating profile cards parsed from a module feed, with one footer row after them
 * whose look follows a numeric state code. setData replaces the cards and addData appends them,
 * each entry converted by BaseQfDelegateAdapter.parseEntity. The footer is always the last
 * position, so getItemCount is the card count plus one. setFooterState refreshes only the footer
 * through a payload, and the payload-aware onBindViewHolder sends it to applyState without
 * rebinding the cards. Tapping a card's greeting icon copies that card's avatar, name and VIP flag
 * into adapter fields and then calls loadFeed, whose callback reads those fields to build the
 * greeting dialog.
 */
package com.pelmevex.app63481.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.DatingHomeActivity;
import com.pelmevex.app63481.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app63481.entity.pai.PaiHiEntity;
import com.pelmevex.app63481.util.AppNavigator;
import com.pelmevex.app63481.util.DatingHiUtil;
import com.pelmevex.app63481.wedgit.dialog.PaiGreetDialog;
import com.pelmevex.app63481.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.wangjing.utilslibrary.ClickUtils;

import image.ImageLoader;
import image.ImageOptions;

import session.UserSession;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class JiaoyouFragmentAdapter extends RecyclerView.Adapter<BaseView> {
    public Context context;
    /**
     * Card entries in adapter order: index i is shown at position i, and position feedList.size()
     * is the footer.
     */
    public List<DatingHomeHeaderEntity> feedList = new ArrayList<>();
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    // footer states: 1103 loading, 1104 load more, 1105 no more, 1106 try again, 1107 hidden
    public int footerState = 1107;
    /**
     * May stay null, in which case a tap on the footer's retry text does nothing.
     */
    public TryAgainListener tryAgainListener;
    /**
     * This field, userName and isVip hold the target of the most recent greeting tap; the loadFeed
     * callback reads them, so they must be set before loadFeed is called.
     */
    public String avatar;
    public String userName;
    public boolean isVip;

    /**
     * Appends one parsed entry per feed item and notifies only the new range, so existing cards
     * are not rebound. For example, with 10 cards and 5 new items the range 10–14 is inserted and
     * the footer moves from 10 to 15.
     */
    public void addData(ModuleDataEntity.DataEntity dataEntity) {
        int start = feedList.size();
        int size = dataEntity.getFeed().size();
        for (int i = 0; i < size; i++) {
            DatingHomeHeaderEntity headerEntity = BaseQfDelegateAdapter.parseEntity(dataEntity.getFeed().get(i).getData(), DatingHomeHeaderEntity.class);
            feedList.add(headerEntity);
        }
        notifyItemRangeInserted(start, size);
    }

    /**
     * Replaces every card and redraws the whole list, footer included.
     */
    public void setData(ModuleDataEntity.DataEntity dataEntity) {
        feedList.clear();
        int size = dataEntity.getFeed().size();
        for (int i = 0; i < size; i++) {
            DatingHomeHeaderEntity headerEntity = BaseQfDelegateAdapter.parseEntity(dataEntity.getFeed().get(i).getData(), DatingHomeHeaderEntity.class);
            feedList.add(headerEntity);
        }
        notifyDataSetChanged();
    }

    public JiaoyouFragmentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Passes TYPE_FOOTER as a payload so that only the footer is rebound, through the
     * three-argument onBindViewHolder. getItemCount() - 1 is the footer index: with 10 cards it is
     * 10.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        notifyItemChanged(getItemCount() - 1, TYPE_FOOTER);
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer, so an empty list still shows a footer row.
        return feedList != null ? feedList.size() + 1 : 1;
    }

    public int getFooterState() {
        return footerState;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; every earlier position is a card.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // In a grid, the footer spans the full row and each card takes one column. Other layout
        // managers are left untouched.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return TYPE_FOOTER == getItemViewType(position) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public @NonNull
    BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_ITEM gets a footer holder.
        if (viewType == TYPE_ITEM) {
            return new JiaoyouItemHolder(LayoutInflater.from(context).inflate(R.layout.item_jiaoyoucon, parent, false));
        } else {
            return new JiaoyouFooterHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, @NonNull List<Object> payloads) {
        // With no payload this does a full bind; with a payload only the footer state is
        // reapplied.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // The first payload must be the Integer view type posted by setFooterState.
            int viewType = (int) payloads.get(0);
            if (viewType == TYPE_FOOTER && holder instanceof JiaoyouFooterHolder) {
                JiaoyouFooterHolder footerHolder = (JiaoyouFooterHolder) holder;
                footerHolder.applyState(footerState);
                // The retry listener is set again on every footer bind because the holder may have
                // been recycled.
                footerHolder.tryAgainView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A second tap arriving too soon after the first is dropped, so a burst of
                        // taps starts only one retry.
                        if(ClickUtils.isFastClick()){
                            return;
                        }
                        if(tryAgainListener!=null){
                            tryAgainListener.OnTryAgain();
                        }
                    }
                });
            }
        }
    }

    public void setTryAgainListener(TryAgainListener tryAgainListener) {
        this.tryAgainListener = tryAgainListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, final int position) {
        final int viewType = getItemViewType(position);
        if (viewType == TYPE_ITEM) {
            final JiaoyouItemHolder viewHolder = (JiaoyouItemHolder) holder;
            // Positions below the footer match feedList indices directly, because no header row
            // comes before the cards.
            final DatingHomeHeaderEntity entity = feedList.get(position);
            ImageLoader.INSTANCE.loadImage(viewHolder.avatarView, entity.getAvatar(), ImageOptions
                    .corner(8)
                    .placeholder(R.drawable.bg_corner_8_dddddd)
                    .error(R.drawable.bg_corner_8_dddddd).centerCrop().build());
            viewHolder.nameView.setText(entity.getUsername());
            // Joins age, height and job with "·" separators. For example, "25", "170cm" and
            // "designer" give "25·170cm·designer". With the age empty, "170cm" and "designer" give
            // "170cm·designer".
            StringBuilder baseInfo = new StringBuilder(entity.getAge());
            boolean ageNotEmpty = !entity.getAge().isEmpty();
            // Records whether a height was appended, which decides whether a separator goes before
            // the job.
            boolean and;
            if (!entity.getHeight().isEmpty()) {
                if (ageNotEmpty) {
                    baseInfo.append("·");
                }
                baseInfo.append(entity.getHeight());
                and = true;
            } else {
                and = false;
            }
            if (!entity.getJob().isEmpty()) {
                if (and) {
                    baseInfo.append("·");
                }
                baseInfo.append(entity.getJob());
            }
            viewHolder.infoView.setText(baseInfo);
            // VIP wins over the hot tag: a VIP gets the member badge and the VIP icon. Otherwise
            // hot_tag 1 and 2 pick one of two badge images, any other value hides the badge, and
            // the VIP icon is hidden. Every branch sets visibility explicitly so that a recycled
            // holder keeps no state from an earlier card.
            if (entity.is_vip() == 1) {
                viewHolder.vipPayView.setVisibility(View.VISIBLE);
                viewHolder.vipPayView.setImageResource(R.mipmap.ic_pay_memb);
                viewHolder.vipIconView.setVisibility(View.VISIBLE);
            } else {
                if (entity.getHot_tag() == 1) {
                    viewHolder.vipPayView.setVisibility(View.VISIBLE);
                    viewHolder.vipPayView.setImageResource(R.mipmap.ic_pop_boy);
                } else if (entity.getHot_tag() == 2) {
                    viewHolder.vipPayView.setVisibility(View.VISIBLE);
                    viewHolder.vipPayView.setImageResource(R.mipmap.ic_pop_gril);
                } else {
                    viewHolder.vipPayView.setVisibility(View.GONE);
                }
                viewHolder.vipIconView.setVisibility(View.GONE);
            }
            // Shows the online indicator only when is_online is 1.
            if (entity.is_online() == 1) {
                viewHolder.lineLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lineLayout.setVisibility(View.GONE);
            }
            viewHolder.hiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fast repeated taps are ignored so that one tap starts at most one greeting
                    // request.
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    boolean isLogin = UserSession.getInstance().isLogin();
                    // A signed-out user is sent to login and no greeting request is made.
                    if (!isLogin) {
                        AppNavigator.goToLogin();
                        return;
                    }
                    int userId = Integer.valueOf(entity.getUser_id());
                    // These values are stored before loadFeed because its asynchronous callback
                    // reads them to fill the greeting dialog.
                    avatar = entity.getAvatar();
                    userName = entity.getUsername();
                    isVip = entity.is_vip() == 1;
                    loadFeed(userId);
                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ClickUtils.isFastClick()){
                        return;
                    }
                    // Opens the profile screen and passes user_id as a String extra, whatever type
                    // the entity holds.
                    Intent intent = new Intent(context, DatingHomeActivity.class);
                    intent.putExtra("user_id", entity.getUser_id() + "");
                    context.startActivity(intent);
                }
            });
        } else if (viewType == TYPE_FOOTER) {
            JiaoyouFooterHolder footerHolder = (JiaoyouFooterHolder) holder;
            // Same footer binding as the payload path: applies the current state and attaches the
            // retry handler.
            footerHolder.applyState(footerState);
            footerHolder.tryAgainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ClickUtils.isFastClick()){
                        return;
                    }
                    if(tryAgainListener!=null){
                        tryAgainListener.OnTryAgain();
                    }
                }
            });
        }
    }

    /**
     * Caches the card's views once per holder, looked up through BaseView.getView, so binding does
     * no further lookups.
     */
    public class JiaoyouItemHolder extends BaseView {
        public ImageView avatarView;
        public ImageView vipPayView;
        public LinearLayout lineLayout;
        public ImageView hiView;
        public TextView nameView;
        public ImageView vipIconView;
        public TextView infoView;

        public JiaoyouItemHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) getView(R.id.iv_item_jiaoyou);
            vipPayView = (ImageView) getView(R.id.iv_payvip_item_jiaoyou);
            lineLayout = (LinearLayout) getView(R.id.ll_line_item_jiaoyou);
            hiView = (ImageView) getView(R.id.iv_hi_item_jiaoyou);
            nameView = (TextView) getView(R.id.tv_name_item_jiaoyou);
            vipIconView = (ImageView) getView(R.id.iv_vip_item_jiaoyou);
            infoView = (TextView) getView(R.id.tv_info_item_jiaoyou);
        }
    }

    /**
     * Footer views. applyState toggles which of the four is visible.
     */
    public class JiaoyouFooterHolder extends BaseView {
        public TextView tryAgainView;
        public TextView noMoreView;
        public TextView loadMoreView;
        public ProgressBar progressBar;
        public LinearLayout footerLayout;

        public JiaoyouFooterHolder(View itemView) {
            super(itemView);
            noMoreView = (TextView) getView(R.id.tv_footer_nomore);
            tryAgainView = (TextView) getView(R.id.tv_footer_again);
            progressBar = (ProgressBar) getView(R.id.pro_footer);
            footerLayout = (LinearLayout) getView(R.id.ll_footer);
            loadMoreView = (TextView) getView(R.id.tv_footer_loadmore);
        }

        /**
         * For each known code exactly one view is shown: 1103 the progress bar, 1104 load more,
         * 1105 no more, 1106 try again. 1107 hides all four. An unknown code leaves the views as
         * they were.
         */
        public void applyState(int state) {
            switch (state) {
                case 1103:
                    progressBar.setVisibility(View.VISIBLE);
                    tryAgainView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                case 1107:
                    progressBar.setVisibility(View.GONE);
                    tryAgainView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                case 1105:
                    progressBar.setVisibility(View.GONE);
                    tryAgainView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.VISIBLE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                case 1106:
                    progressBar.setVisibility(View.GONE);
                    tryAgainView.setVisibility(View.VISIBLE);
                    noMoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                case 1104:
                    progressBar.setVisibility(View.GONE);
                    tryAgainView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Implemented by the host to reload after a failed page load; called from the footer's retry
     * text.
     */
    public interface TryAgainListener {
        void OnTryAgain();
    }

    /**
     * Asks DatingHiUtil for greeting options for user_id. A result code of 0 with non-empty data
     * opens a PaiGreetDialog, using the avatar, name and VIP flag stored at tap time. A code of 0
     * with null or empty data shows the response text in a toast. Any other code produces no
     * feedback here.
     */
    public final void loadFeed(int user_id) {
        DatingHiUtil.INSTANCE.loadPaiHi(user_id, new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> listBaseEntity, Integer integer) {
                if (integer == 0) {
                    if (listBaseEntity.getData() != null && listBaseEntity.getData().size() > 0) {
                        PaiGreetDialog paiGreetDialog = new PaiGreetDialog(context, "TopJiaoYouFragment");
                        paiGreetDialog.showGreetDialog(user_id, listBaseEntity.getData(), avatar, userName, isVip);
                    } else {
                        String toast = listBaseEntity.getText() + "";
                        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                    }
                }
                return null;
            }
        });
    }
}
