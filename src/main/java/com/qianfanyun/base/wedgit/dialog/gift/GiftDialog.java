/*
 * Builds the gift panel in code, asks the dating service for the gift list and the caller's gold
 * when its view is created, and shows them as a four-column grid. The gifts list and the chosen
 * index are shared state: cells are built from gifts in the same order, so a tapped position is
 * also an index into gifts. Tapping 赠送 checks that index, sends one of that gift to the receiver
 * in the stored source, then posts RewardSuccessEvent on the application's bus and closes. onStart
 * pins the window to the bottom at full width.
 */
package com.qianfanyun.base.wedgit.dialog.gift;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.entity.gift.GiftDialogApiEntity;
import com.pelmevex.app63481.entity.gift.GiftDialogEntity;
import com.pelmevex.app63481.entity.gift.GiftSendApiEntity;
import com.pelmevex.app63481.entity.gift.GiftSourceEntity;
import com.pelmevex.app63481.fragment.adapter.GiftCellAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.pai.RewardSuccessEvent;

import java.util.ArrayList;
import java.util.List;

import api.DatingService;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The bottom panel for sending a gift to a user. The source (GiftSourceEntity: where the gift is
 * sent from, the receiver and the target id) is given when it is shown. It lists the gifts and the
 * caller's gold; a tap picks a gift, and 赠送 sends it, then posts RewardSuccessEvent and closes.
 */
public class GiftDialog extends DialogFragment {

    /**
     * Set only by showGiftDialog; send reads the receiver uid, type and target id from it, so the
     * panel has to be opened through showGiftDialog.
     */
    private GiftSourceEntity source;
    private final GiftCellAdapter adapter = new GiftCellAdapter();
    private List<GiftDialogEntity> gifts = new ArrayList<>();
    /**
     * Index of the picked cell, -1 while nothing is picked; send rejects it when it falls outside
     * gifts.
     */
    private int chosen = -1;
    private TextView goldView;

    /** Shows the panel for gifts from the given source. */
    public void showGiftDialog(FragmentManager manager, GiftSourceEntity source) {
        // Stored before the isAdded check, so a second call while the panel is showing changes
        // where the next send goes.
        this.source = source;
        // Guards against adding the same fragment a second time.
        if (!isAdded()) {
            show(manager, "GiftDialog");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // 16dp turned into pixels; at a density of 3 this gives 48px of padding.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(inflater.getContext());
        title.setText("送礼物");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(Color.parseColor("#333333"));
        content.addView(title);

        goldView = new TextView(inflater.getContext());
        goldView.setTextColor(Color.parseColor("#999999"));
        content.addView(goldView);

        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 4));
        list.setAdapter(adapter);
        // A tap only records the position; nothing is sent until 赠送 is pressed.
        adapter.setOnCellClickListener(position -> chosen = position);
        content.addView(list);

        TextView send = new TextView(inflater.getContext());
        send.setText("赠送");
        send.setGravity(Gravity.CENTER);
        send.setPadding(0, padding / 2, 0, padding / 2);
        send.setOnClickListener(v -> send());
        content.addView(send);
        // Runs on each view creation, after goldView and the adapter are in place, since the
        // callback writes into both.
        loadGifts();
        return content;
    }

    private void loadGifts() {
        ApiClient.getInstance().create(DatingService.class).getGiftPanel().enqueue(new ApiCallback<BaseEntity<GiftDialogApiEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<GiftDialogApiEntity.DataEntity> response) {
                GiftDialogApiEntity.DataEntity data = response.getData();
                // A null data or gift list becomes an empty list, so any later pick fails send's
                // bounds check.
                gifts = data == null || data.gifts == null ? new ArrayList<>() : data.gifts;
                goldView.setText("金币: " + (data == null ? "0" : data.gold));
                List<GiftCellAdapter.Cell> cells = new ArrayList<>();
                for (GiftDialogEntity gift : gifts) {
                    // Each cell's label is the name then the price, e.g. a gift named 玫瑰 costing
                    // 10 shows "玫瑰 10".
                    cells.add(new GiftCellAdapter.Cell(gift.cover, gift.name + " " + gift.gold));
                }
                adapter.show(cells, true);
            }

            @Override
            public void onOtherRet(BaseEntity<GiftDialogApiEntity.DataEntity> response, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<GiftDialogApiEntity.DataEntity>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** Sends the picked gift to the source's user; without a pick it asks for one. */
    private void send() {
        // Covers both no pick (-1) and an index left over from a list that has since been reloaded
        // with fewer gifts.
        if (chosen < 0 || chosen >= gifts.size()) {
            Toast.makeText(getContext(), "请选择礼物", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends a count of 1 of the picked gift's gid, along with the source's receiver, type and
        // target id.
        ApiClient.getInstance().create(DatingService.class)
                .sendGift(gifts.get(chosen).gid, source.getToUid(), 1, source.getType(), source.getTargetId())
                .enqueue(new ApiCallback<BaseEntity<GiftSendApiEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<GiftSendApiEntity.DataEntity> response) {
                        MyApplication.getBus().post(new RewardSuccessEvent());
                        // Allowing state loss lets the panel close even when the reply arrives
                        // after the activity's state was saved.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<GiftSendApiEntity.DataEntity> response, int ret) {
                        // The application context is used because the fragment may already be
                        // detached when the reply comes back.
                        Toast.makeText(MyApplication.getInstance(), "" + response.getText(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<GiftSendApiEntity.DataEntity>> call, Throwable t, int httpCode) {
                        // A network or HTTP failure gets only a generic message.
                        Toast.makeText(MyApplication.getInstance(), "赠送失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing happens here because the dialog's window exists by onStart.
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            // The transparent window background leaves only the white content visible, docked at
            // the bottom at full width and content height.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
