package com.pelmevex.app63481.fragment;

import com.pelmevex.app63481.entity.gift.GiftHotListEntity;
import com.pelmevex.app63481.fragment.adapter.GiftCellAdapter;

import java.util.ArrayList;
import java.util.List;

import api.DatingService;

/**
 * Charm list of dating users: who received the most gifts. Arguments: type (0 week, 1 total), uid.
 */
public class DatingCharmFragment extends DatingListFragment {

    @Override
    protected void load(DatingService service) {
        request(service.getCharmRank(type, uid, page), DatingCharmFragment::rankRows);
    }

    /** One row per rank entry: its place, name and hot value. */
    public static List<GiftCellAdapter.Cell> rankRows(List<GiftHotListEntity> rank) {
        List<GiftCellAdapter.Cell> cells = new ArrayList<>();
        if (rank != null) {
            for (GiftHotListEntity e : rank) {
                cells.add(new GiftCellAdapter.Cell(e.getAvatar(), e.getRank() + " " + e.getSender_name() + " " + e.getHot()));
            }
        }
        return cells;
    }
}
