package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.entity.forum.ForumListActivityEntity;
import com.pelmevex.app63481.entity.forum.ForumPlateFilterEntity;
import com.pelmevex.app63481.event.forum.ForumSortEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter popup of a forum's thread list: drops down below the title bar and lists the
 * forum's sort options. The page (tab) it filters is set with setCurrentTab.
 */
public class ForumFilterPopup extends RowsPopup {

    /** The tab whose list the chosen filter applies to. */
    private int currentPage;

    public ForumFilterPopup(Context context) {
        super(context);
    }

    /** Shows the sort options of a forum's thread list, one row each. */
    public void setData(List<ForumListActivityEntity.DataEntity.SortEntity> sortList) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < sortList.size(); i++) {
            names.add(String.valueOf(i + 1));
        }
        showRows(names, -1, null);
    }

    /** Shows the forum plate filters; the row whose sortid equals sortId is marked. */
    public void setData(List<ForumPlateFilterEntity> filterList, int sortId) {
        List<String> names = new ArrayList<>();
        List<Integer> sortIds = new ArrayList<>();
        int selected = -1;
        for (int i = 0; i < filterList.size(); i++) {
            ForumPlateFilterEntity entity = filterList.get(i);
            names.add(entity.sortname);
            sortIds.add(entity.sortid);
            if (entity.sortid == sortId) {
                selected = i;
            }
        }
        showRows(names, selected, sortIds);
    }

    /** One row a name; a tap on a row with a sort id posts it (ForumSortEvent), which the plate's pages reload with. */
    private void showRows(List<String> names, int selected, List<Integer> sortIds) {
        clearRows();
        for (int i = 0; i < names.size(); i++) {
            final Integer sortId = sortIds == null ? null : sortIds.get(i);
            addRow(names.get(i), Gravity.CENTER_VERTICAL, v -> {
                dismiss();
                if (sortId != null) {
                    MyApplication.getBus().post(new ForumSortEvent(sortId));
                }
            }).setSelected(i == selected);
        }
    }

    public void setCurrentTab(int tab) {
        this.currentPage = tab;
    }

    public void showPopup(View anchor) {
        showAsDropDown(anchor);
    }

    public void release() {
        hide();
    }
}
