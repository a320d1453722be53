/*
 * Shows a bottom sheet listing greeting entries for one user, headed by an avatar, a name and a
 * VIP badge. The constructor inflates the layout, docks a full-width window to the bottom and
 * wires an adapter over an empty list. showGreetDialog then fills the header and hands the adapter
 * the real list together with a click callback. Tapping an entry posts a PaiGreetEvent on the
 * application bus with the type passed to showGreetDialog, the tapped position and the userId
 * given at construction, then closes the dialog.
 */
package com.pelmevex.app63481.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.entity.pai.PaiHiEntity;
import com.pelmevex.app63481.wedgit.adapter.PaiGreetAdpater;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;

import image.ImageLoader;
import image.ImageOptions;

import java.util.ArrayList;
import java.util.List;

public class PaiGreetDialog extends Dialog {

    public Context context;
    public String userId;
    public ImageView avatarView;
    public TextView nameView;
    public ImageView vipView;
    public PaiGreetAdpater adapter;
    public RecyclerView recyclerView;
    public View view;
    public RelativeLayout rootView;
    public List<PaiHiEntity.PaiHiData> greetList;

    /**
     * userId is kept so every event posted from this dialog names the same user.
     */
    public PaiGreetDialog(Context context, String userId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.userId = userId;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_pai_friend_recommend, null);
        setContentView(view);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Created before initViews because the adapter is constructed over this list.
        greetList = new ArrayList<>();
        initViews();
    }

    public final void initViews() {
        avatarView = view.findViewById(R.id.iv_avatar_greet);
        nameView = view.findViewById(R.id.tv_name_greet);
        vipView = view.findViewById(R.id.iv_vip_greet);
        adapter = new PaiGreetAdpater(context, greetList);

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        rootView = view.findViewById(R.id.root_view);
        // Taps on the root view that no child consumes close the dialog.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * type is not shown anywhere; it is only forwarded into the event when an entry is tapped.
     * Calling this again replaces the header values and the click callback before showing.
     */
    public void showGreetDialog(int type, List<PaiHiEntity.PaiHiData> list, String avatarUrl, String name, boolean isVip) {
        // A failure while filling the header is printed and swallowed, so the list is still set
        // and the dialog still shows.
        try {
            nameView.setText(name);
            if (isVip) {
                vipView.setVisibility(View.VISIBLE);
            } else {
                vipView.setVisibility(View.GONE);
            }
            // Concatenating with an empty string turns a null avatarUrl into the text "null"
            // rather than passing null; the default avatar is used both as placeholder and on
            // error.
            ImageLoader.INSTANCE.loadImage(avatarView, "" + avatarUrl, ImageOptions.Companion.builder().placeholder(R.mipmap.icon_default_avatar).errorImage(R.mipmap.icon_default_avatar).build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        adapter.setData(new PaiGreetAdpater.OnGreetClickListener() {
            @Override
            public void onGreetClick(int position) {
                // The event is posted before dismiss, with position as reported by the adapter
                // callback.
                MyApplication.getBus().post(new PaiGreetEvent(type, position, userId));
                dismiss();
            }
        }, list);

        show();
    }
}
