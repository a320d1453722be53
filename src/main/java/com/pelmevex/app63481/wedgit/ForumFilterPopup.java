package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.pelmevex.app63481.entity.forum.ForumListActivityEntity;
import com.pelmevex.app63481.entity.forum.ForumPlateFilterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter popup of a forum's thread list: drops down below the title bar and lists the
 * forum's sort options. The page (tab) it filters is set with setCurrentPage / setCurrentTab.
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
        showRows(names, -1);
    }

    /** Shows the forum plate filters; the row whose sortid equals sortId is marked. */
    public void setData(List<ForumPlateFilterEntity> filterList, int sortId) {
        List<String> names = new ArrayList<>();
        int selected = -1;
        for (int i = 0; i < filterList.size(); i++) {
            ForumPlateFilterEntity entity = filterList.get(i);
            names.add(entity.sortname);
            if (entity.sortid == sortId) {
                selected = i;
            }
        }
        showRows(names, selected);
    }

    private void showRows(List<String> names, int selected) {
        clearRows();
        for (int i = 0; i < names.size(); i++) {
            addRow(names.get(i), Gravity.CENTER_VERTICAL, v -> dismiss()).setSelected(i == selected);
        }
    }

    public void setCurrentPage(int page) {
        this.currentPage = page;
    }

    public void setCurrentTab(int tab) {
        this.currentPage = tab;
    }

    public void showBelow(View anchor) {
        showAsDropDown(anchor);
    }

    public void showPopup(View anchor) {
        showAsDropDown(anchor);
    }

    public void release() {
        hide();
    }
}
