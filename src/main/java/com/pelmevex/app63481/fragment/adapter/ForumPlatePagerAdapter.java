/*
 * Supplies a ViewPager with one thread-list fragment per tab of a forum plate, each given the
 * plate id, type, sort and its own tab id as arguments. It also keeps a map from position to live
 * page, filled in instantiateItem and cleared in destroyItem. scrollToTop can therefore reach a
 * page that the state adapter restored rather than created through getItem.
 */
package com.pelmevex.app63481.fragment.adapter;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelmevex.app63481.activity.Forum.ForumListLatestPublishFragment;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import java.util.List;

/**
 * The tab pages of a forum plate: one thread list of the plate per tab, filtered by the theme type
 * and sort chosen; the title of a page is its tab's name.
 */
public class ForumPlatePagerAdapter extends FragmentStatePagerAdapter {

    private final String fid;
    private final int typeId;
    private final List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;
    private final int sortId;
    private final SparseArray<ForumListLatestPublishFragment> pages = new SparseArray<>();

    public ForumPlatePagerAdapter(FragmentManager fm, String fid, int typeId, List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs, int sortId) {
        // Only the visible page is resumed, and the others are held at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fid = fid;
        this.typeId = typeId;
        this.tabs = tabs;
        this.sortId = sortId;
    }

    @Override
    public int getCount() {
        // A null tab list gives an empty pager.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTab_name();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("fid", fid);
        bundle.putInt("type_id", typeId);
        bundle.putInt("sort_id", sortId);
        // With tabs whose ids are 5 and 9, page 0 gets tab_id 5 and page 1 gets 9; fid, type_id
        // and sort_id are the same on every page.
        bundle.putInt("tab_id", tabs.get(position).getTab_id());
        ForumListLatestPublishFragment fragment = new ForumListLatestPublishFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The super call returns an existing or restored fragment when there is one and calls
        // getItem only otherwise, so recording the page here covers both cases.
        Object page = super.instantiateItem(container, position);
        pages.put(position, (ForumListLatestPublishFragment) page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Dropping the entry limits the map to pages the pager still holds.
        pages.remove(position);
        super.destroyItem(container, position, object);
    }

    /** Scrolls the page at position back to its top, when it exists. */
    public void scrollToTop(int position) {
        // A position whose page has been destroyed gives null, and then nothing happens.
        ForumListLatestPublishFragment page = pages.get(position);
        if (page != null) {
            page.scrollToTop();
        }
    }
}
