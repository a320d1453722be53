/*
 * Builds a vertically stacked feed from module items sent by a server. createAdapter turns each
 * ModuleItemEntity into zero or more QfModuleAdapter instances, which are kept in the modules
 * list, and relayout hands that list to the vlayout DelegateAdapter. Data enters through
 * appendItems, replaceItems, addDataEntity or replaceData. Each of these fills modules and then
 * calls relayout and notifyDataSetChanged, because relayout alone does not redraw. One extra row
 * after all module rows acts as a load-more footer: footerState picks its look, and
 * FooterClickListener reports taps on it. The ad and countdown modules get listeners that remove
 * entries from modules and then run update, and subclasses add their own adapters after each item
 * through addExtraAdapters.
 */
package com.pelmevex.app63481.base.module;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.infoflowmodule.AbovePictureAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.ContentGridAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.ContentListAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.EventCalendarAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.HeadlineAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowBaiduInfoAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowBannerAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowBigPicBannerAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowCardAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowCountDownAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowFriendRecommendAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowFriendRecommendEmptyAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowGdtAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowGoodsAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowHotVideoAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowIconEntranceAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowMakeFriendAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowMasterAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowNoImageAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowOneImageAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowPaiHotAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowPicNavigationAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowPictureMixAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowPictureMixGridAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowPictureSlipAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowRollNoticeAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowSectionRecommendAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowSmallPicCardAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowSpecialFootAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowSpecialTopAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowTasksAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowTextGridAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowThreeImageAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowTopicRecommendAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowTxtEntranceAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowViewpagerAdMainAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowViewpagerAdPaiAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowWeatherAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.LeftPictureAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.TextTopicAdapter;
import com.pelmevex.app63481.entity.BaiduInfolEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.pelmevex.app63481.entity.infoflowmodule.AbovePictureEntiy;
import com.pelmevex.app63481.entity.infoflowmodule.ContentListEntiy;
import com.pelmevex.app63481.entity.infoflowmodule.EventCalendarEntiy;
import com.pelmevex.app63481.entity.infoflowmodule.HeadlineBannerEntiy;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowBigPicBannerEntity;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowCardEntity;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowCountDownEntity;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowFriendRecommendEntity;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowGoodsEntity;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowHotVideoEntity;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowMakeFriendEntity;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowMasterEntity;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowPaiHotEntity;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowPicNavigationEntity;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowPictureMixEntity;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowPictureSlipEntity;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowRollNoticeEntity;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowSectionRecommendEntity;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowSmallPicCardEntity;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowSpecialEntity;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowTasksEntity;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowTextGridEntity;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowTopicRecommendEntity;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowTxtEntranceEntity;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowWeatherEntity;
import com.pelmevex.app63481.entity.infoflowmodule.TextTopicEntiy;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app63481.entity.infoflowmodule.base.ModuleItemBaseData;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app63481.entity.weather.HomeWeatherEntity;

import app.base.core.util.AppUtils;
import app.base.core.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract because subclasses decide, through addExtraAdapters, which adapters follow each item.
 * Building, laying out and redrawing the modules all happen in this class.
 */
public abstract class BaseQfDelegateAdapter extends DelegateAdapter {
    /**
     * 子类可为每个数据项追加额外的adapter
     */
    public abstract void addExtraAdapters(List<QfModuleAdapter> list,ModuleItemEntity entity);


    /**
     * Holds one of the FooterViewHolder LOADING or LOAD_* constants. It starts idle, so a new
     * adapter shows an empty footer until setFooterState or setFooterFromData is called.
     */
    protected int footerState = FooterViewHolder.LOAD_IDLE;

    /**
     * Module adapters in display order, and the list that update and the data methods pass to
     * relayout. Edits to it show only after a relayout and a notify. It is also passed to several
     * module constructors and used by the removal listeners, so it is cleared in place and never
     * reassigned.
     */
    private List<QfModuleAdapter> modules = new ArrayList<>();

    /**
     * Both context fields get the same constructor argument; mContext is the protected copy that
     * subclasses can read.
     */
    private Context context;
    protected Context mContext;
    /**
     * When non-empty, this text replaces the no-more text of the footer in the LOAD_NO_MORE state;
     * it is set through setTitle.
     */
    private String title;

    /**
     * Pool shared with modules that host nested lists. createAdapter raises its capacity for a
     * fixed view type before it hands the pool to such a module.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Receives footer taps; while it is null, taps do nothing.
     */
    private FooterClickListener footerListener;
    /**
     * Attached to module rows at bind time, and only while it is non-null.
     */
    private ItemLongClickListener longClickListener;

    /**
     * 工具方法
     */
    public static <T> T parseEntity(Object obj,Class cls){
        // Round-trips the item data through a JSON string so fastjson can bind it to cls. Data
        // that is not a JSONObject, for example a JSONArray, fails the cast and yields null, and
        // each createAdapter case treats null as "add nothing". The result is cast to T unchecked,
        // so a caller whose T differs from cls gets a ClassCastException at its own assignment,
        // outside this catch.
        try {
            JSONObject jsonObject = (JSONObject) obj;
            String s = jsonObject.toJSONString();
            return (T) JSON.parseObject(s, cls);
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * Empties modules without a relayout or notify, so the visible rows change only after a later
     * relayout and notifyDataSetChanged.
     */
    public void clearModules(){
        modules.clear();
    }

    /**
     * Turns each item into adapters via addItem, in list order, then lays out and redraws once for
     * the whole batch. A null list still leads to a relayout and notify, so the call also
     * refreshes the current modules.
     */
    public void appendItems(List<ModuleItemEntity> items){
        if (items!=null){
            for (int i = 0; i < items.size(); i++) {
                addItem(items.get(i));
            }
        }
        relayout(modules);
        notifyDataSetChanged();
    }

    /**
     * Clears first, so the new items replace the current modules instead of following them; the
     * single notify inside appendItems covers both steps.
     */
    public void replaceItems(List<ModuleItemEntity> items){
        modules.clear();
        appendItems(items);
    }

    /**
     * The true argument tells DelegateAdapter that its modules report consistent view types. The
     * fixed type numbers used for the pool caps in createAdapter are therefore the types the
     * shared pool sees.
     */
    public BaseQfDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager){
        super(layoutManager,true);
        this.context = context;
        this.mContext = context;
        this.recycledViewPool = recycledViewPool;
    }

    /**
     * Rebuilds DelegateAdapter's set of modules from list, and clear drops the previous set first.
     * The copy into a List<Adapter> is needed because setAdapters takes the base adapter type, and
     * a List<QfModuleAdapter> is not assignable to it. No notify happens here, so every caller
     * follows this with notifyDataSetChanged or leaves the redraw to a later call.
     */
    public void relayout(List<QfModuleAdapter> list){
        clear();
        List<Adapter> adapters = new ArrayList<>();
        adapters.addAll(list);
        setAdapters(adapters);
    }

    /**
     * Adds one footer row after every module row, so the count is never zero: with no modules, the
     * footer is the only row, at position 0.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount()+1;
    }

    @Override
    public int getItemViewType(int position) {
       // The last position always maps to the footer type, and every other position is resolved by
       // DelegateAdapter. Example: modules with 4 rows give a count of 5, and position 4 is the
       // footer.
       if (position==getItemCount()-1){
           return FooterViewHolder.FOOTER_TYPE;
       }
        return super.getItemViewType(position);
    }


    /**
     * 更新footer状态
     * @param state footer状态
     */
    public void setFooterState(int state){
        // The state is stored first so the next bind of the footer reads it. The notify goes to
        // the last module, not to this adapter. With no modules, only the stored state changes,
        // and nothing is redrawn until a later notify.
        footerState = state;
        //刷新footer位置
        if (this.modules.size()>0)
            this.modules.get(this.modules.size()-1).notifyDataSetChanged();
    }

    /**
     * Read by onBindViewHolder for each footer bind.
     */
    public int getFooterState() {
        return footerState;
    }

    /**
     * The same pool given to the constructor, which createAdapter tunes per view type.
     */
    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        return recycledViewPool;
    }

    /**
     * Passed to each type-501 module. When extraCount is positive, the entry at idx+1 is removed
     * before the one at idx. Removing idx first would shift that extra entry down to idx, and the
     * second removal would take the wrong module. Both indices are positions in modules, and
     * update then relayouts and redraws.
     */
    protected InfoFlowGdtAdapter.OnAdRemoveListener removeListener = new InfoFlowGdtAdapter.OnAdRemoveListener(){
        @Override
        public void onRemove(int idx, int extraCount) {
            if (extraCount>0){
                modules.remove(idx+1);
            }
            modules.remove(idx);
            update();
        }
    };

    /**
     * Empties modules and pushes the empty layout, so only the footer row remains.
     */
    public void resetModules(){
        modules.clear();
        relayout(modules);
        notifyDataSetChanged();
    }

    /**
     *
     * @param idx 在可视adapter列表中的idx
     */
    public void removeModuleAt(int idx){
        // idx is a position in modules, the list getModules returns. An out-of-range idx makes
        // List.remove throw before any relayout.
        getModules().remove(idx);
        relayout(getModules());
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy. A caller that changes it must relayout and notify itself,
     * as removeModuleAt and update do.
     */
    public List<QfModuleAdapter> getModules() {
        return modules;
    }

    /**
     * The constructor's context, the one every module adapter is built with.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Appends the adapters for one item to modules without a relayout or notify, so a batch of
     * items shares one redraw.
     */
    public void addItem(ModuleItemEntity item) {
        createAdapter(getModules(),item);
    }

    /**
     * Appends to list the adapters for one item, chosen by item.getType(). Each case parses
     * item.getData() into its entity and adds nothing when parsing yields null, and some cases
     * also require at least three entries. Modules that host nested lists get the shared pool
     * after its cap for a fixed view type is raised. Unknown types add nothing, but
     * addExtraAdapters still runs for them; a null item returns before that call.
     */
    public void createAdapter(List<QfModuleAdapter> list, ModuleItemEntity item) {
        if (item==null)return;
        InfoFlowListEntity listEntiy = null;
        RecyclerView.RecycledViewPool pool = null;
        switch (item.getType()) {
            // The empty-recommend adapter is added only once per list, before the first
            // friend-recommend module. Later type-122 items find it already present, by exact
            // class, and add only their own module.
            case 122:
                InfoFlowFriendRecommendEntity friendEntity = parseEntity(item.getData(),InfoFlowFriendRecommendEntity.class);
                if (friendEntity!=null){
                    if (findAdaptersByClass(list,InfoFlowFriendRecommendEmptyAdapter.class).isEmpty()){
                        list.add(new InfoFlowFriendRecommendEmptyAdapter(context).setLine(item.getLine()));
                    }
                    list.add(new InfoFlowFriendRecommendAdapter(context, friendEntity).setLine(item.getLine()));
                }
                break;
            // Types 111, 112, 113, 114 and 109 all parse into InfoFlowListEntity and differ only
            // in the adapter built. Type 112 also gets this adapter and the list being filled, and
            // type 114 gets this adapter and modules.
            case 111:
                listEntiy = parseEntity(item.getData(),InfoFlowListEntity.class);
                if (listEntiy!=null)
                    list.add(new InfoFlowNoImageAdapter(context, listEntiy).setLine(item.getLine()));
                break;
            case 112:
                listEntiy = parseEntity(item.getData(),InfoFlowListEntity.class);
                if (listEntiy!=null)
                    list.add(new InfoFlowOneImageAdapter(context, listEntiy, this,list).setLine(item.getLine()));
                break;
            case 113:
                listEntiy = parseEntity(item.getData(),InfoFlowListEntity.class);
                if (listEntiy!=null)
                    list.add(new InfoFlowThreeImageAdapter(context, listEntiy).setLine(item.getLine()));
                break;
            case 114:
                listEntiy = parseEntity(item.getData(),InfoFlowListEntity.class);
                if (listEntiy!=null)
                    list.add(new InfoFlowBannerAdapter(context, listEntiy, this,modules, null).setLine(item.getLine()));
                break;
            case 109:
                listEntiy = parseEntity(item.getData(),InfoFlowListEntity.class);
                if (listEntiy!=null)
                    list.add(new LeftPictureAdapter(context,listEntiy).setLine(item.getLine()));
                break;
            case 2041:
                AbovePictureEntiy abovePictureEntiy = parseEntity(item.getData(),AbovePictureEntiy.class);
                if (abovePictureEntiy!=null){
                    // setMaxRecycledViews changes the shared pool itself, so a cap set for a view
                    // type applies to every module that uses that type, and the last cap set for a
                    // type is the one that holds.
                    pool = getRecycledViewPool();
                    pool.setMaxRecycledViews(1025, 5);
                    list.add(new AbovePictureAdapter(context,abovePictureEntiy,pool).setLine(item.getLine()));
                }
                break;
            case 2042:
                InfoFlowSmallPicCardEntity smallPicCardEntity = parseEntity(item.getData(),InfoFlowSmallPicCardEntity.class);
                if (smallPicCardEntity!=null){
                    pool = getRecycledViewPool();
                    // This type keeps up to 100 recycled views, well above the 5 used by most
                    // other types here.
                    pool.setMaxRecycledViews(1032, 100);
                    list.add(new InfoFlowSmallPicCardAdapter(context,smallPicCardEntity,pool).setLine(item.getLine()));
                }
                break;
            case 115:
                InfoFlowSpecialEntity specialEntity = parseEntity(item.getData(),InfoFlowSpecialEntity.class);
                if (specialEntity!=null){
                    list.add(new InfoFlowSpecialTopAdapter(context,specialEntity).setLine(1));
                    for(ModuleItemEntity item1 : specialEntity.getItems()){
                        addItem(item1);
                    }
                    list.add(new InfoFlowSpecialFootAdapter(context,specialEntity).setLine(3));
                }
                break;
            case 2105:
                EventCalendarEntiy eventEntiy = parseEntity(item.getData(),EventCalendarEntiy.class);
                if(eventEntiy!=null){
                    pool = getRecycledViewPool();
                    pool.setMaxRecycledViews(1029,5);
                    list.add(new EventCalendarAdapter(context,eventEntiy,pool).setLine(item.getLine()));
                }
                break;
            case 2201:
                ContentListEntiy contentListEntiy = parseEntity(item.getData(),ContentListEntiy.class);
                if(contentListEntiy!=null){
                    // Style 1 builds a grid and style 2 a list; any other style adds nothing for
                    // this item.
                    if (contentListEntiy.getStyle()== 1){
                        pool = getRecycledViewPool();
                        pool.setMaxRecycledViews(1028,5);
                        list.add(new ContentGridAdapter(context,contentListEntiy,pool).setLine(item.getLine()));
                    } else if (contentListEntiy.getStyle()==2){
                        pool = getRecycledViewPool();
                        pool.setMaxRecycledViews(1027,5);
                        list.add(new ContentListAdapter(context,contentListEntiy,pool).setLine(item.getLine()));
                    }
                }
                break;
            //信息流模块
            case 201:
                InfoFlowIconEntranceEntity mIconEntranceEntity = parseEntity(item.getData(), InfoFlowIconEntranceEntity.class);
                if (mIconEntranceEntity != null) {
                    // From here on the cases use the recycledViewPool field directly; it is the
                    // same object getRecycledViewPool returns.
                    recycledViewPool.setMaxRecycledViews(1000, 30);
                    list.add(new InfoFlowIconEntranceAdapter(context, mIconEntranceEntity, recycledViewPool)
                             .setLine(item.getLine()));
                }
                break;
            case 202:
                InfoFlowPictureSlipEntity mPictureSlipEntity = parseEntity(item.getData(), InfoFlowPictureSlipEntity.class);
                if (mPictureSlipEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1001, 100);
                    list.add(new InfoFlowPictureSlipAdapter(context, mPictureSlipEntity, recycledViewPool)
                             .setLine(item.getLine()));
                }
                break;
            case 203:
                InfoFlowPictureMixEntity mPictureMixEntity = parseEntity(item.getData(), InfoFlowPictureMixEntity.class);
                // With no item list, or fewer than three items, the whole module is dropped; types
                // 205 and 214 apply the same rule.
                if (mPictureMixEntity != null && mPictureMixEntity.getItems() != null && mPictureMixEntity.getItems().size() >= 3) {
                    list.add(new InfoFlowPictureMixAdapter(context, mPictureMixEntity)
                             .setLine(item.getLine()));
                }
                break;
            case 204:
                InfoFlowCardEntity mCardEntity = parseEntity(item.getData(), InfoFlowCardEntity.class);
                if (mCardEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1002, 5);
                    list.add(new InfoFlowCardAdapter(context, mCardEntity, recycledViewPool)
                             .setLine(item.getLine()));
                }
                break;
            case 205:
                InfoFlowTxtEntranceEntity mTxtEntrance = parseEntity(item.getData(), InfoFlowTxtEntranceEntity.class);
                if (mTxtEntrance != null && mTxtEntrance.getItems() != null && mTxtEntrance.getItems().size() >= 3) {
                    list.add(new InfoFlowTxtEntranceAdapter(context, mTxtEntrance)
                             .setLine(item.getLine()));
                }
                break;
            case 206:
                InfoFlowRollNoticeEntity mRollNoticeEntity = parseEntity(item.getData(), InfoFlowRollNoticeEntity.class);
                if (mRollNoticeEntity != null) {
                    list.add(new InfoFlowRollNoticeAdapter(context, mRollNoticeEntity)
                             .setLine(item.getLine()));
                }
                break;
            case 207:
                InfoFlowWeatherEntity mWeatherEntity = parseEntity(item.getData(), InfoFlowWeatherEntity.class);
                if (mWeatherEntity != null) {
                    list.add(new InfoFlowWeatherAdapter(context, mWeatherEntity)
                             .setLine(item.getLine()));
                }
                break;
            case 210:
                // Parsed with a TypeReference so the generic item type survives, which
                // parseEntity's raw Class cannot express. The data is serialized instead of cast,
                // so this case does not require it to be a JSONObject.
                ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean> mMixGridEntity = JSON.parseObject(JSON.toJSONString(item.getData()),
                        new TypeReference<ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean>>(){});
                if (mMixGridEntity != null) {
                    list.add(new InfoFlowPictureMixGridAdapter(context, mMixGridEntity)
                             .setLine(item.getLine()));
                }
                break;
            case 211:
                InfoFlowMasterEntity mInfoFlowMasterEntity = parseEntity(item.getData(), InfoFlowMasterEntity.class);
                if (mInfoFlowMasterEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1003, 5);
                    list.add(new InfoFlowMasterAdapter(context, mInfoFlowMasterEntity, recycledViewPool)
                             .setLine(item.getLine()));
                }
                break;
            case 212:
                InfoFlowTopicRecommendEntity mInfoFlowRecommendEntity = parseEntity(item.getData(), InfoFlowTopicRecommendEntity.class);
                if (mInfoFlowRecommendEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1004, 5);
                    list.add(new InfoFlowTopicRecommendAdapter(context, mInfoFlowRecommendEntity, recycledViewPool)
                             .setLine(item.getLine()));
                }
                break;
            case 213:
                InfoFlowPaiHotEntity mInfoFlowPaiHotEntity = parseEntity(item.getData(), InfoFlowPaiHotEntity.class);
                if (mInfoFlowPaiHotEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1011, 10);
                    list.add(new InfoFlowPaiHotAdapter(context, mInfoFlowPaiHotEntity, recycledViewPool)
                             .setLine(item.getLine()));
                }
                break;
            case 214:
                InfoFlowSectionRecommendEntity mInfoFlowSectionRecommendEntity = parseEntity(item.getData(),
                        InfoFlowSectionRecommendEntity.class);
                if (mInfoFlowSectionRecommendEntity != null && mInfoFlowSectionRecommendEntity.getItems() != null
                        && mInfoFlowSectionRecommendEntity.getItems().size() >= 3) {
                    recycledViewPool.setMaxRecycledViews(1005, 7);
                    list.add(new InfoFlowSectionRecommendAdapter(context, mInfoFlowSectionRecommendEntity, recycledViewPool)
                             .setLine(item.getLine()));
                }
                break;
            case 215:
                InfoFlowGoodsEntity mInfoFlowGoodsEntity = parseEntity(item.getData(), InfoFlowGoodsEntity.class);
                if (mInfoFlowGoodsEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1006, 7);
                    list.add(new InfoFlowGoodsAdapter(context, mInfoFlowGoodsEntity, recycledViewPool)
                             .setLine(item.getLine()));
                }
                break;
            case 216:
                InfoFlowTasksEntity mInfoFlowTasksEntity = parseEntity(item.getData(), InfoFlowTasksEntity.class);
                if (mInfoFlowTasksEntity != null) {
                    list.add(new InfoFlowTasksAdapter(context, mInfoFlowTasksEntity)
                    .setLine(item.getLine()));
                }
                break;
            case 217:
                TextTopicEntiy textTopicEntiy = parseEntity(item.getData(),TextTopicEntiy.class);
                if(textTopicEntiy!=null){
                    pool = getRecycledViewPool();
                    pool.setMaxRecycledViews(1026,5);
                    list.add(new TextTopicAdapter(context,textTopicEntiy,pool).setLine(item.getLine()));
                }
                break;
            case 218:
                InfoFlowMakeFriendEntity mInfoFlowMakeFriendEntity = parseEntity(item.getData(), InfoFlowMakeFriendEntity.class);
                if (mInfoFlowMakeFriendEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1033, 100);
                    list.add(new InfoFlowMakeFriendAdapter(context, mInfoFlowMakeFriendEntity, recycledViewPool)
                             .setLine(item.getLine()));
                }
                break;
            case 219:
                InfoFlowHotVideoEntity mInfoFlowHotVideoEntity = parseEntity(item.getData(), InfoFlowHotVideoEntity.class);
                if (mInfoFlowHotVideoEntity != null) {
                    list.add(new InfoFlowHotVideoAdapter(context, mInfoFlowHotVideoEntity)
                             .setLine(item.getLine()));
                }
                break;
            //头条资讯
            case 2101:
                InfoFlowPicNavigationEntity mInfoFlowPicNavigationEntity = parseEntity(item.getData(), InfoFlowPicNavigationEntity.class);
                if (mInfoFlowPicNavigationEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1031, 100);
                    list.add(new InfoFlowPicNavigationAdapter(context, mInfoFlowPicNavigationEntity, recycledViewPool)
                             .setLine(item.getLine()));
                }
                break;
            case 2102:
                HeadlineBannerEntiy headlineBannerEntiy = parseEntity(item.getData(), HeadlineBannerEntiy.class);
                if(headlineBannerEntiy !=null){
                    list.add(new HeadlineAdapter(context,headlineBannerEntiy).setLine(item.getLine()));
                }
                break;
            case 2103:
                InfoFlowBigPicBannerEntity mInfoFlowBigPicBannerEntity = parseEntity(item.getData(), InfoFlowBigPicBannerEntity.class);
                if (mInfoFlowBigPicBannerEntity != null) {
                    list.add(new InfoFlowBigPicBannerAdapter(context, mInfoFlowBigPicBannerEntity)
                             .setLine(item.getLine()));
                }
                break;
            case 2104:
                InfoFlowCountDownEntity mInfoFlowCountDownEntity = parseEntity(item.getData(), InfoFlowCountDownEntity.class);
                if (mInfoFlowCountDownEntity != null) {
                    // The listener removes this exact adapter object from modules, wherever it
                    // sits by then, and then relayouts and redraws.
                    InfoFlowCountDownAdapter.OnRemoveListener countDownRemoveListener = new InfoFlowCountDownAdapter.OnRemoveListener() {
                        @Override
                        public void onRemove(DelegateAdapter.Adapter adapter) {
                            modules.remove(adapter);
                            update();
                        }
                    };
                    list.add(new InfoFlowCountDownAdapter(context, mInfoFlowCountDownEntity,countDownRemoveListener)
                             .setLine(item.getLine()));
                }
                break;
            case 2106:
                InfoFlowTextGridEntity mInfoFlowTextGridEntity = parseEntity(item.getData(), InfoFlowTextGridEntity.class);
                if (mInfoFlowTextGridEntity != null) {
                    list.add(new InfoFlowTextGridAdapter(context, mInfoFlowTextGridEntity)
                             .setLine(item.getLine()));
                }
                break;
            case 101:
                InfoFlowViewPagerAdEntity mInfoFlowViewPagerAdEntity = parseEntity(item.getData(), InfoFlowViewPagerAdEntity.class);
                // An ad module is built only when the item list is non-empty. Types 1, 4 and 5
                // share the main adapter, and types 2 and 3 build the same adapter with a height
                // derived from the screen width; any other type adds nothing.
                if (mInfoFlowViewPagerAdEntity != null &&  mInfoFlowViewPagerAdEntity.getItems().size() > 0) {
                    if (mInfoFlowViewPagerAdEntity.getType() == 1 || mInfoFlowViewPagerAdEntity.getType() == 4 || mInfoFlowViewPagerAdEntity.getType() == 5) {
                        list.add(new InfoFlowViewpagerAdMainAdapter(context, mInfoFlowViewPagerAdEntity, this, modules)
                                 .setLine(item.getLine()));
                    } else  if (mInfoFlowViewPagerAdEntity.getType() == 2) {
                        // The cast truncates. A screen 1080 pixels wide gives 1080 / 3.3023 ≈
                        // 327.04, so the module height is 327.
                        int adHeight = (int) (AppUtils.getScreenWidth(context)/ 3.3023);
                        list.add(new InfoFlowViewpagerAdPaiAdapter(context, mInfoFlowViewPagerAdEntity, adHeight, this, modules)
                                .setLine(item.getLine()));
                    } else if (mInfoFlowViewPagerAdEntity.getType() == 3){
                        int adHeight = (int) (AppUtils.getScreenWidth(context)/ 3.3023);
                        list.add(new InfoFlowViewpagerAdPaiAdapter(context, mInfoFlowViewPagerAdEntity, adHeight, this, modules)
                                .setLine(item.getLine()));
                    }
                }
                break;
            case 501:
                GdtAdEntity gdtAdEntity = parseEntity(item.getData(), GdtAdEntity.class);
                // Needs both a parsed entity and the open_gdt boolean resource set to true. The
                // module gets item.getLine() twice, as a constructor argument and through setLine,
                // along with the shared removeListener, whose indices refer to modules.
                if(gdtAdEntity != null && AppUtils.getBoolean(R.bool.open_gdt)){
                    list.add(new InfoFlowGdtAdapter(context,gdtAdEntity,"5_5",item.getLine(),removeListener).setLine(item.getLine()));
                }
                break;
            case 2202:
                BaiduInfolEntity baiduInfolEntity = parseEntity(item.getData(),BaiduInfolEntity.class);
                if(baiduInfolEntity!=null){
                    pool = getRecycledViewPool();
                    // Caps type 1036 at 10 recycled views; this module also receives this adapter.
                    pool.setMaxRecycledViews(1036,10);
                    list.add(new InfoFlowBaiduInfoAdapter(context,baiduInfolEntity,pool,this).setLine(item.getLine()));
                }
                break;
            default:
                break;
        }

        // Runs after the switch for every non-null item, including unknown types and items whose
        // data failed to parse, so subclass adapters follow whatever the switch added.
        addExtraAdapters(list, item);
    }

    /**
     * Updates only the first weather module, found by exact class. Tips are replaced only when the
     * new weather text is non-empty. City, weather type and icon are copied as they are, empty or
     * null values included. The module is notified even when either entity is null and nothing was
     * copied.
     */
    public void updateWeather(HomeWeatherEntity weatherEntity) {
        List<InfoFlowWeatherAdapter> weatherAdapters = getAdaptersByClass(InfoFlowWeatherAdapter.class);
        if (weatherAdapters != null && !weatherAdapters.isEmpty()) {
            InfoFlowWeatherAdapter weatherAdapter = weatherAdapters.get(0);
            InfoFlowWeatherEntity infoFlowWeatherEntity = weatherAdapter.getEntity();
            if (weatherEntity != null && infoFlowWeatherEntity != null) {
                if (!StringUtil.isEmpty(weatherEntity.getWeather())) {
                    infoFlowWeatherEntity.setTips(weatherEntity.getWeather());
                }
                infoFlowWeatherEntity.setCity(weatherEntity.getCity_name());
                infoFlowWeatherEntity.setWeather_type(weatherEntity.getWeather_type());
                infoFlowWeatherEntity.setIcon(weatherEntity.getWeather_pic());
            }
            weatherAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null result, or a missing or empty feed list, means there are no more pages, and any
     * non-empty feed means there are more. Only feed is checked, so a response that has head items
     * but no feed still ends paging.
     */
    public void setFooterFromData(ModuleDataEntity result){
        if (result==null){
            setFooterState(FooterViewHolder.LOAD_NO_MORE);
        }else {
            if (result.getData().getFeed()==null || result.getData().getFeed().size() == 0) {
                setFooterState(FooterViewHolder.LOAD_NO_MORE);
            } else {
                setFooterState(FooterViewHolder.LOAD_HAS_MORE);
            }
        }
    }

    /**
     * Head items are added before feed items, each in list order, and one relayout and notify
     * covers the whole batch. data must be non-null, but any of its lists may be null and is then
     * skipped.
     */
    public void addDataEntity(ModuleDataEntity.DataEntity data){
        List<ModuleItemEntity> topItems = data.getTop();
        List<ModuleItemEntity> headItems = data.getHead();
        List<ModuleItemEntity> feedItems = data.getFeed();
        ModuleItemEntity adTopItem = null;
        if (topItems!=null && topItems.size()>0){
            adTopItem = topItems.get(0);
        }
        if (headItems!=null){
            for (int i = 0; i < headItems.size(); i++) {
                addItem(headItems.get(i));
            }
        }

        if (feedItems!=null){
            for (int i = 0; i < feedItems.size(); i++) {
                addItem(feedItems.get(i));
            }
        }

        relayout(modules);
        notifyDataSetChanged();
    }
    /**
     * Clears modules first so that the new data replaces the old instead of being appended.
     */
    public void replaceData(ModuleDataEntity.DataEntity data){
        modules.clear();
        addDataEntity(data);
    }

    /**
     * True only for LOAD_HAS_MORE; LOADING and every other state return false.
     */
    public boolean isLoadMoreState() {
        return footerState == FooterViewHolder.LOAD_HAS_MORE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position, @NonNull List<Object> payloads) {
        // Footer rows are drawn here from footerState, and every other row goes to DelegateAdapter
        // and then gets the optional long-press handler.
        if (holder instanceof FooterViewHolder){
            final FooterViewHolder footerViewHolder=(FooterViewHolder)holder;
            // Each state shows exactly one of the six footer views and hides the rest, except
            // LOAD_IDLE, which hides all six. A value not listed here leaves the visibilities from
            // the holder's previous bind.
            switch (getFooterState()){
                case FooterViewHolder.LOADING:  //正在加载
                    footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footerViewHolder.retryText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    footerViewHolder.loadMoreText.setVisibility(View.GONE);
                    footerViewHolder.emptyLayout.setVisibility(View.GONE);
                    footerViewHolder.loadAllText.setVisibility(View.GONE);
                    break;
                case FooterViewHolder.LOAD_HAS_MORE:  //加载更多
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.retryText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    footerViewHolder.loadMoreText.setVisibility(View.VISIBLE);
                    footerViewHolder.emptyLayout.setVisibility(View.GONE);
                    footerViewHolder.loadAllText.setVisibility(View.GONE);
                    break;
                case FooterViewHolder.LOAD_NO_MORE:   //没有更多
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.retryText.setVisibility(View.GONE);

                    // Without a title, the text keeps what it already had: the layout's own text,
                    // or a title set on an earlier bind of this holder.
                    if (!TextUtils.isEmpty(title)){
                        footerViewHolder.noMoreText.setText(title);
                    }

                    footerViewHolder.noMoreText.setVisibility(View.VISIBLE);
                    footerViewHolder.loadMoreText.setVisibility(View.GONE);
                    footerViewHolder.emptyLayout.setVisibility(View.GONE);
                    footerViewHolder.loadAllText.setVisibility(View.GONE);
                    break;
                case FooterViewHolder.LOAD_FAILED:  //加载数据失败
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.retryText.setVisibility(View.VISIBLE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    footerViewHolder.loadMoreText.setVisibility(View.GONE);
                    footerViewHolder.emptyLayout.setVisibility(View.GONE);
                    footerViewHolder.loadAllText.setVisibility(View.GONE);
                    break;
                case FooterViewHolder.LOAD_IDLE:  //默认状态
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.retryText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    footerViewHolder.loadMoreText.setVisibility(View.GONE);
                    footerViewHolder.loadAllText.setVisibility(View.GONE);
                    footerViewHolder.emptyLayout.setVisibility(View.GONE);
                    break;
                case FooterViewHolder.LOAD_PAI_EMPTY:  //派空白状态
                    footerViewHolder.emptyLayout.setVisibility(View.VISIBLE);
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.retryText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    footerViewHolder.loadMoreText.setVisibility(View.GONE);
                    footerViewHolder.loadAllText.setVisibility(View.GONE);
                    break;
                case FooterViewHolder.LOAD_ALL:  //加载全文
                    footerViewHolder.loadAllText.setVisibility(View.VISIBLE);
                    footerViewHolder.emptyLayout.setVisibility(View.GONE);
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.retryText.setVisibility(View.GONE);
                    footerViewHolder.noMoreText.setVisibility(View.GONE);
                    footerViewHolder.loadMoreText.setVisibility(View.GONE);
                    break;
            }

            // Listeners are set again on every bind. Each view reports its own fixed status, not
            // footerState, and a view hidden with GONE cannot be tapped, so the status matches the
            // state that made the view visible.
            footerViewHolder.retryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footerListener != null)
                        footerListener.onFooterClick(FooterViewHolder.LOAD_FAILED);
                }
            });

            footerViewHolder.loadAllText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footerListener != null)
                        footerListener.onFooterClick(FooterViewHolder.LOAD_ALL);
                }
            });

            footerViewHolder.emptyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footerListener != null)
                        footerListener.onFooterClick(FooterViewHolder.LOAD_PAI_EMPTY);
                }
            });
            footerViewHolder.noMoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footerListener!=null)
                        footerListener.onFooterClick(FooterViewHolder.LOAD_NO_MORE);
                }
            });
        }else {
            // Payloads are not passed on (an empty list), so module adapters always get a full bind.
            // DelegateAdapter hands rows to its modules only in this form.
            super.onBindViewHolder(holder, position, new ArrayList<>());
            // position is captured at bind time. If rows shift without a rebind, the callback
            // reports the old position and looks up the module at it. Returning true consumes the
            // long press.
            if (longClickListener!=null){
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // findAdapterByPosition returns a pair whose second element is the module
                        // owning the row. The cast holds because relayout installs only
                        // QfModuleAdapter instances.
                        longClickListener.onItemLongClick((QfModuleAdapter) findAdapterByPosition(position).second,position);
                        return true;
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The footer type is checked before delegating, so the footer never reaches
        // DelegateAdapter's type lookup; every other view type is created by its module.
        if (viewType == FooterViewHolder.FOOTER_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(view);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }



    /**
     * Lays out the given modules (without redrawing).
     */
    public void setQfAdapters(List<QfModuleAdapter> list) {
        // Whatever list is passed becomes the laid-out set, even if it is not modules, and the
        // next update lays out modules again.
        relayout(list);
    }

    /**
     * Removes the module, relayouts and redraws.
     */
    public void removeQfAdapter(QfModuleAdapter adapter) {
        // Removal uses equals, so only the first matching entry goes. An adapter that is not in
        // the list leaves it unchanged but still causes a relayout and redraw.
        modules.remove(adapter);
        update();
    }

    /**
     * Used by the removal listeners and removeQfAdapter: it lays out modules again and then
     * redraws all rows.
     */
    public void update() {
        relayout(modules);
        notifyDataSetChanged();
    }

    /**
     * Replaces any earlier listener; null turns footer taps off.
     */
    public void setFooterListener(FooterClickListener footerListener) {
        this.footerListener = footerListener;
    }

    /**
     * Read at the next LOAD_NO_MORE bind of the footer, so a change shows once the footer is
     * rebound.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Applies only to rows bound after this call.
     */
    public void setLongClickListener(ItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // The footer row belongs to no module, so attach, detach and recycle calls for it stop
        // here and are not forwarded to DelegateAdapter, which hands them to modules.
        if(holder instanceof FooterViewHolder)return;
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if(holder instanceof FooterViewHolder)return;
        try {
            // Exceptions thrown while a module handles detach are printed and swallowed, so they
            // do not propagate to RecyclerView.
            super.onViewDetachedFromWindow(holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if(holder instanceof FooterViewHolder)return;
        super.onViewRecycled(holder);
    }

    /**
     * status is the constant fixed for the tapped view: LOAD_FAILED for retry, LOAD_ALL,
     * LOAD_PAI_EMPTY or LOAD_NO_MORE.
     */
    public interface FooterClickListener {
        void onFooterClick(int status);
    }

    /**
     * Matches the exact runtime class only, so subclasses of cls are left out; findAdaptersByType
     * matches by instance instead. It searches any given list, which lets createAdapter check the
     * list it is filling.
     */
    public <E extends QfModuleAdapter> List<E> findAdaptersByClass(List<QfModuleAdapter> adapters,Class<E> cls){
        List<E> es = new ArrayList<>();
        for (QfModuleAdapter adapter : adapters) {
            if (adapter.getClass().equals(cls)) {
                es.add((E) adapter);
            }
        }
        return es;
    }

    /**
     * The same exact-class search over modules. It returns an empty list, never null, when nothing
     * matches.
     */
    public <E extends QfModuleAdapter> List<E> getAdaptersByClass(Class<E> cls) {
       return findAdaptersByClass(getModules(),cls);
    }

    /**
     * The modules that are instances of cls (subclasses included), in list order, typed as the
     * caller needs (the class itself or a supertype of it).
     */
    public <E> List<E> findAdaptersByType(Class<? extends E> cls) {
        List<E> found = new ArrayList<>();
        for (QfModuleAdapter module : getModules()) {
            if (cls.isInstance(module)) {
                // cls.cast checks the type at run time, so no unchecked cast is needed.
                found.add(cls.cast(module));
            }
        }
        return found;
    }

    /**
     * Exact-class search over modules, where the first hit wins. It returns 0 both when the first
     * module matches and when none does.
     */
    public int indexOfAdapter(Class cls) {
        for (int i = 0; i < getModules().size(); i++) {
            QfModuleAdapter item = getModules().get(i);
            if (item.getClass().equals(cls)) {
                return i;
            }
        }
        return 0;
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        /**
         * Returned by getItemViewType for the last row and checked first in onCreateViewHolder, so
         * no module may use 9999 as its own view type.
         */
        public final static int FOOTER_TYPE=9999;

        /**
         * Footer states stored in footerState; they are only compared for equality, never ordered.
         */
        public final static int LOADING=1103;
        public final static int LOAD_IDLE=1107;
        public final static int LOAD_HAS_MORE=1104;
        public final static int LOAD_NO_MORE=1105;
        public final static int LOAD_FAILED=1106;
        public final static int LOAD_PAI_EMPTY=1108;
        public final static int LOAD_ALL=1109;

        /**
         * Looked up once from item_footer; onBindViewHolder only switches their visibility and
         * click listeners.
         */
        public TextView noMoreText,loadMoreText,retryText,loadAllText;
        public ProgressBar progressBar;
        public RelativeLayout emptyLayout;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            noMoreText = itemView.findViewById(R.id.tv_footer_nomore);
            retryText = itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = itemView.findViewById(R.id.tv_footer_loadmore);
            loadAllText = itemView.findViewById(R.id.tv_footer_load_all);
            progressBar = itemView.findViewById(R.id.pro_footer);
            LinearLayout linearLayout = itemView.findViewById(R.id.ll_footer);
            emptyLayout = itemView.findViewById(R.id.rl_pai_reply_empty);
        }
    }


    /**
     * 长按回调接口
     */
    public interface ItemLongClickListener{
        /**
         * adapter is the module owning the long-pressed row, and idx is the adapter position
         * captured at bind time, not an index into modules.
         */
        void onItemLongClick(QfModuleAdapter adapter, int idx);
    }
}
