/*
 * Gift tab that sends type 0 to the received-gifts call and any other type to the sent-gifts call.
 * Each response is turned into rows through records. For sent gifts on page 1, one "x" + count
 * cell per item is placed ahead of the records.
 */
package com.pelmevex.app63481.fragment;

import com.pelmevex.app63481.entity.gift.GiftDataEntity;
import com.pelmevex.app63481.entity.gift.GiftRecordEntity;
import com.pelmevex.app63481.fragment.adapter.GiftCellAdapter;

import java.util.ArrayList;
import java.util.List;

import api.DatingService;

/**
 * Gifts of dating. Arguments: type (0 我收到的, 1 我送出的), uid.
 */
public class DatingGiftFragment extends DatingListFragment {

    @Override
    protected void load(DatingService service) {
        // Only 0 selects received gifts; every other value selects sent gifts.
        if (type == 0) {
            request(service.getReceivedGifts(page), data -> records(data == null ? null : data.log));
        } else {
            request(service.getSentGifts(page), data -> {
                List<GiftCellAdapter.Cell> cells = new ArrayList<>();
                // Item cells are built only on the first page, so later pages hold records alone.
                // For example, num 3 shows as "x3".
                if (data != null && data.items != null && page == 1) {
                    for (GiftDataEntity item : data.items) {
                        cells.add(new GiftCellAdapter.Cell(item.cover, "x" + item.num));
                    }
                }
                // A null response or null log adds no records, leaving only the item cells, if
                // any.
                cells.addAll(records(data == null ? null : data.log));
                return cells;
            });
        }
    }

    /** One row per sending: the other user, the gift and its cost. */
    private static List<GiftCellAdapter.Cell> records(List<GiftRecordEntity> log) {
        List<GiftCellAdapter.Cell> cells = new ArrayList<>();
        if (log != null) {
            for (GiftRecordEntity r : log) {
                // The row text joins the user name, gift info and cost with single spaces.
                cells.add(new GiftCellAdapter.Cell(r.getAvatar(), r.getUser_name() + " " + r.getGift_info() + " " + r.getCost()));
            }
        }
        return cells;
    }
}
