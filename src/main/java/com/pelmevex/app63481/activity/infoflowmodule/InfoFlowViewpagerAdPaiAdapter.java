/*
 * Renders one row of a vlayout list as an auto-scrolling ad carousel with a circle indicator,
 * built from a shared list of ad items. bindData sets the pager's height and calls setupPager.
 * setupPager builds a fresh inner PagerAdapter over the current items and replaces the page-change
 * listener that is stored in the pager's tag. The inner adapter binds each page's image, ad tag
 * and close button. Closing a page either removes the current item and calls setupPager again, or,
 * for the last item, removes this whole adapter. The selection listener writes currentPosition,
 * which the close handler reads; the restart callback writes startIndex, which each rebuild reads.
 */
package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Forum.ForumPlateActivity;
import com.pelmevex.app63481.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app63481.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app63481.base.module.QfModuleAdapter;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app63481.wedgit.autoviewpager.AutoCircleIndicator;
import com.pelmevex.app63481.wedgit.autoviewpager.AutoPagerAdapter;
import com.pelmevex.app63481.wedgit.autoviewpager.AutoViewPager;
import com.facebook.drawee.view.SimpleDraweeView;

import app.base.core.util.JumpUtil;
import app.base.core.util.StatisticsUtil;
import common.base.image.ImageLoader;
import common.base.tools.ActivityHelper;
import common.base.tools.UrlUtil;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.List;

public class InfoFlowViewpagerAdPaiAdapter extends QfModuleAdapter<List<InfoFlowViewPagerAdEntity.Item>, BaseViewHolder> {

    public Context context;
    /**
     * Pixel height given to the pager in bindData; the width always matches the parent.
     */
    public int height;
    /**
     * The list returned by the entity is held as is and changed in place by the close handler, so
     * every rebuilt pager sees the shortened list.
     */
    public List<InfoFlowViewPagerAdEntity.Item> items;
    /**
     * Item index of the selected page, already reduced modulo the item count; the close handler
     * removes the item at this index.
     */
    public int currentPosition;
    public DelegateAdapter delegateAdapter;
    public List<DelegateAdapter.Adapter> adapters;
    public List<QfModuleAdapter> moduleAdapters;
    /**
     * Last position reported by the pager's restart callback, used as the start position each time
     * setupPager rebuilds the pager.
     */
    public int startIndex = 0;

    public InfoFlowViewpagerAdPaiAdapter(Context context, InfoFlowViewPagerAdEntity infoFlowViewPagerAdEntity, int height) {
        this.context = context;
        this.items = infoFlowViewPagerAdEntity.getItems();
        this.height = height;
        this.startIndex = 0;
    }

    /**
     * The extra containers give the close handler places to remove this adapter from when the last
     * ad is closed; with the shorter constructor they stay null and are skipped.
     */
    public InfoFlowViewpagerAdPaiAdapter(Context context, InfoFlowViewPagerAdEntity infoFlowViewPagerAdEntity, int height, BaseQfDelegateAdapter baseQfDelegateAdapter, List<QfModuleAdapter> moduleAdapters) {
        this(context, infoFlowViewPagerAdEntity, height);
        this.delegateAdapter = baseQfDelegateAdapter;
        this.moduleAdapters = moduleAdapters;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        // One constant view type, since this adapter only ever supplies a single row.
        return 1010;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_viewpager_ad_pai, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void bindData(@NonNull final BaseViewHolder holder, final int position, int infoFlowPosition) {
        AutoViewPager pager = (AutoViewPager) holder.getView(R.id.viewpager);
        AutoCircleIndicator circleIndicator = (AutoCircleIndicator) holder.getView(R.id.circleIndicator);
        // New layout params are set on every bind, so a recycled pager also gets this adapter's
        // height.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        pager.setLayoutParams(lp);
        setupPager(pager, circleIndicator, position);
    }


    /**
     * Runs on every bind and again after a page is closed, each time with a new PagerAdapter over
     * the current items.
     */
    public final void setupPager(AutoViewPager pager, AutoCircleIndicator circleIndicator, int position) {
        final PagerAdapter pagerAdapter = new PagerAdapter(context, items, pager, circleIndicator, position);
        // The previous listener is kept in the pager's tag under the viewpager id so it can be
        // removed here; without this, listeners would pile up on a pager that is rebound or
        // rebuilt.
        Object oldListener = pager.getTag(R.id.viewpager);
        if (oldListener instanceof ViewPager.OnPageChangeListener) {
            pager.removeOnPageChangeListener((ViewPager.OnPageChangeListener) oldListener);
        }
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pager positions can exceed the item count, so the modulo maps them to an item:
                // with 3 items, page 7 gives item 1.
                int pos = i % items.size();
                currentPosition = pos;
                // Slot code for the show report: "5_1" by default, "8_1" while ForumPlateActivity
                // is the top activity.
                String item_ad_68 = "5_1";
                if (ActivityHelper.getTopActivity() != null && ActivityHelper.getTopActivity() instanceof ForumPlateActivity) {
                    item_ad_68 = "8_1";
                }
                // The hasPv flag on the item limits show reports to one per item object, however
                // often its page comes back.
                if (!items.get(pos).hasPv) {
                    StatisticsUtil.onAdShow(items.get(pos).getId(), item_ad_68, items.get(pos).getTitle());
                    items.get(pos).hasPv = true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        pager.setTag(R.id.viewpager, pageChangeListener);
        pager.addOnPageChangeListener(pageChangeListener);
        pagerAdapter.attach(pager, pagerAdapter);
        // Resumes from the position last saved by the restart callback rather than from the first
        // page.
        pagerAdapter.setStartPosition(startIndex);
        circleIndicator.setViewPager(pager);
        // The indicator is hidden when there is at most one real page to show.
        if (pagerAdapter.getRealCount() <= 1) {
            circleIndicator.setVisibility(View.GONE);
        } else {
            circleIndicator.setVisibility(View.VISIBLE);
        }
        pager.setOnRestartListener(new AutoViewPager.OnRestartListener() {
            @Override
            public void onRestart(int position) {
                // Saved so that the next setupPager call starts at this position.
                startIndex = position;
            }
        });
    }

    @Override
    public List<InfoFlowViewPagerAdEntity.Item> getEntity() {
        return items;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Keeps the pager, indicator and row position so the close handler can pass them back to
     * setupPager.
     */
    public class PagerAdapter extends AutoPagerAdapter<InfoFlowViewPagerAdEntity.Item> {
        private AutoViewPager pager;
        private AutoCircleIndicator indicator;
        private int position;

        public PagerAdapter(Context context, List<InfoFlowViewPagerAdEntity.Item> dataList, AutoViewPager pager, AutoCircleIndicator indicator, int position) {
            super(context, dataList);
            this.pager = pager;
            this.indicator = indicator;
            this.position = position;
        }

        @Override
        public void bindImage(SimpleDraweeView simpleDraweeView, int position, InfoFlowViewPagerAdEntity.Item item) {
            // Concatenating "" turns the image value into a String (null becomes "null") before
            // formatting; the image loads at 600x600.
            ImageLoader.load(simpleDraweeView, UrlUtil.format(item.getImage() + ""), 600, 600);
            simpleDraweeView.setOnClickListener(new AdClickListener(item));
        }

        @Override
        public void bindAdTag(ImageView imageView, InfoFlowViewPagerAdEntity.Item item) {
            // The ad tag is shown only when advert_show is positive.
            if (item.getAdvert_show() > 0) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }

        @Override
        public void bindCloseButton(ImageView btnClose, InfoFlowViewPagerAdEntity.Item item) {
            // The close button uses the same condition as the ad tag and gets its listener only
            // when shown.
            if (item.getAdvert_show() > 0) {
                btnClose.setVisibility(View.VISIBLE);
                btnClose.setOnClickListener(new CloseClickListener());
            } else {
                btnClose.setVisibility(View.GONE);
            }
        }

        private class AdClickListener implements View.OnClickListener {
            private final InfoFlowViewPagerAdEntity.Item item;

            public AdClickListener(InfoFlowViewPagerAdEntity.Item item) {
                this.item = item;
            }

            @Override
            public void onClick(View view) {
                // The jump happens first; the click and advert reports then use the same slot-code
                // choice as the show report.
                JumpUtil.jump(context, item.getDirect(), item.getNeed_login());
                String item_ad_68 = "5_1";
                if (ActivityHelper.getTopActivity() != null && ActivityHelper.getTopActivity() instanceof ForumPlateActivity) {
                    item_ad_68 = "8_1";
                }
                StatisticsUtil.reportAdClick(context, 0, item_ad_68, String.valueOf(item.getId()));
                StatisticsUtil.reportAdvertEvent(item.getId(), item_ad_68, item.getTitle());
            }
        }

        private class CloseClickListener implements View.OnClickListener {
            @Override
            public void onClick(View view) {
                // Example: with items [A, B, C] and currentPosition 1, B is removed and the pager
                // is rebuilt over [A, C] from startIndex.
                if (items.size() > 1) {
                    items.remove(currentPosition);
                    setupPager(PagerAdapter.this.pager, PagerAdapter.this.indicator, PagerAdapter.this.position);
                } else {
                    // Closing the last item stops auto-scrolling, then removes this adapter from
                    // each container that is set, so the row disappears.
                    PagerAdapter.this.pager.stopAutoScroll();
                    if (adapters != null) {
                        adapters.remove(InfoFlowViewpagerAdPaiAdapter.this);
                    }
                    if (moduleAdapters != null) {
                        moduleAdapters.remove(InfoFlowViewpagerAdPaiAdapter.this);
                    }
                    if (delegateAdapter != null) {
                        delegateAdapter.removeAdapter(InfoFlowViewpagerAdPaiAdapter.this);
                    }
                }
            }
        }
    }
}
