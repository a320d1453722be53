/*
 * Builds a tribe page in code: a header with a horizontal member strip, a tab bar and a pager
 * stacked in a vertical layout. After building the views, onCreateView chooses a loader:
 * loadMyTribe asks which tribe the caller belongs to, stores it in topicId and then calls
 * loadTribe, while loadTribe uses topicId as given. loadTribe sends two requests, one that appends
 * members to the strip and one that fills the header and rebuilds the pager from the tabs list.
 * topicId is shared by both loaders, the member-list click and the page fragments.
 */
package com.pelmevex.app63481.fragment.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.adapter.TappableRowAdapter;
import com.pelmevex.app63481.activity.adapter.TextRowHolder;
import com.pelmevex.app63481.activity.circle.CircleMemberActivity;
import com.pelmevex.app63481.databinding.ItemCircleInfoBinding;
import com.pelmevex.app63481.entity.MyTribeStatusEntity;
import com.pelmevex.app63481.util.ActivityLauncher;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import api.TribeService;
import callback.OnSucCallback;
import image.ImageLoader;
import network.ApiClient;

/**
 * A party branch (zhibu) page: the tribe's header (ItemCircleInfoBinding) from TribeService.getTribeView and one
 * DangZhiBuChildFragment tab per tab of the tribe. As a home tab it shows the caller's own tribe and tells them
 * (getMyTribeStatus) when they have none. Arguments: topic_id (-1 for none), is_home (shown as a home tab).
 */
public class DangZhiBuFragment extends BaseHomeFragment {

    /** Argument "topic_id". */
    private int topicId;
    /** Argument "is_home". */
    private boolean isHome;

    /**
     * Header binding; its back button is hidden when the page is a home tab.
     */
    public ItemCircleInfoBinding header;
    /** The member strip (rv_member): each member's avatar over the name; a tap opens the member list. */
    public TappableRowAdapter<UserDataEntity> members;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Backing list for the pager adapter, read on every getItem, getCount and getPageTitle call;
     * loadTribe clears and refills it before setting a fresh adapter.
     */
    public final List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs = new ArrayList<>();

    /**
     * Puts no topic_id, so onCreateView reads -1 and loads the caller's own tribe.
     */
    public static DangZhiBuFragment newInstance(boolean isHome) {
        Bundle args = new Bundle();
        args.putBoolean("is_home", isHome);
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With isHome true the given topicId is not used at first, because onCreateView then loads the
     * caller's tribe instead.
     */
    public static DangZhiBuFragment newInstance(int topicId, boolean isHome) {
        Bundle args = new Bundle();
        args.putInt("topic_id", topicId);
        args.putBoolean("is_home", isHome);
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments an empty bundle is used, so the defaults apply: topicId -1 and isHome
        // false.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        topicId = args.getInt("topic_id", -1);
        isHome = args.getBoolean("is_home", false);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        header = ItemCircleInfoBinding.inflate(inflater, root, true);
        header.rlBack.setVisibility(isHome ? View.GONE : View.VISIBLE);
        header.rlBack.setOnClickListener(v -> requireActivity().finish());
        header.otherZhibu.setOnClickListener(v -> startActivity(new Intent(getContext(), OtherZhibuActivity.class)));
        // The lambda reads the topicId field when tapped, not when it is created, so an id set
        // later by loadMyTribe is the one sent.
        header.rvMember.setOnClickListener(v -> startActivity(new Intent(getContext(), CircleMemberActivity.class).putExtra("tribe_id", topicId)));
        // A tap on any member row forwards to the strip's own click, so every row opens the member
        // list.
        members = new TappableRowAdapter<UserDataEntity>(getContext(), user -> header.rvMember.performClick()) {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The cast relies on the parent adapter creating a TextRowHolder whose itemView is
                // a LinearLayout; the avatar is inserted at index 0, ahead of the text.
                TextRowHolder row = (TextRowHolder) super.onCreateViewHolder(parent, viewType);
                ImageView avatar = new ImageView(parent.getContext());
                avatar.setBackgroundResource(R.color.color_grey_no_image);
                // 32 dp converted to pixels; for example, at a density of 2 this gives 64 px per
                // side.
                int size = DensityUtils.dp2px(parent.getContext(), 32);
                ((LinearLayout) row.itemView).addView(avatar, 0, new LinearLayout.LayoutParams(size, size));
                // Wrap-content width lets each member take only its own width in the horizontal
                // strip.
                row.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                row.subtitle.setVisibility(View.GONE);
                return row;
            }

            @Override
            protected void onBindRow(TextRowHolder row, UserDataEntity user, int position) {
                super.onBindRow(row, user, position);
                // The avatar is child 0 because onCreateViewHolder inserted it at that index.
                ImageLoader.INSTANCE.loadImage((ImageView) ((ViewGroup) row.itemView).getChildAt(0), user.getAvatar());
            }
        };
        header.rvMember.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        header.rvMember.setAdapter(members);
        tabLayout = new TabLayout(inflater.getContext());
        root.addView(tabLayout);
        viewPager = new ViewPager(inflater.getContext());
        // A FragmentStatePagerAdapter places page fragments into the pager's container by id, so
        // the pager needs one.
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The tab bar follows the pager adapter's page titles, so tabs appear only once loadTribe
        // sets an adapter.
        tabLayout.setupWithViewPager(viewPager);
        // For example, newInstance(5, false) loads tribe 5 directly, while newInstance(true) gives
        // -1 and resolves the caller's tribe first.
        if (isHome || topicId < 0) {
            loadMyTribe();
        } else {
            loadTribe();
        }
        return root;
    }

    /** The caller's tribe; without one, the server's alert and its buttons' links. */
    private void loadMyTribe() {
        ApiClient.getInstance().create(TribeService.class).getMyTribeStatus().enqueue(new OnSucCallback<BaseEntity<MyTribeStatusEntity>>() {
            @Override
            public void onSuc(BaseEntity<MyTribeStatusEntity> response) {
                // The response may arrive after the fragment has been detached, and the dialog
                // below needs a context.
                if (!isAdded()) {
                    return;
                }
                MyTribeStatusEntity status = response.getData();
                // A positive tribe_id is adopted and loaded. Otherwise an alert is shown if the
                // server sent one; with neither, the page stays empty.
                if (status.tribe_id > 0) {
                    topicId = status.tribe_id;
                    loadTribe();
                } else if (status.alert_obj != null) {
                    Custom2btnDialog dialog = new Custom2btnDialog(getContext());
                    List<MyTribeStatusEntity.AlertObjBean.ButtonsBean> buttons = status.alert_obj.buttons;
                    // The first button supplies the OK text and link; "确定" is the label when there
                    // are no buttons.
                    String ok = buttons == null || buttons.isEmpty() ? "确定" : buttons.get(0).text;
                    dialog.showDialog(status.alert_obj.message, ok, "取消");
                    dialog.getOkButton().setOnClickListener(v -> {
                        dialog.dismiss();
                        if (buttons != null && !buttons.isEmpty()) {
                            ActivityLauncher.openUrl(getContext(), buttons.get(0).direct, false);
                        }
                    });
                }
            }
        });
    }

    private void loadTribe() {
        // Only page 1 of the members is requested; addData appends, so a second call of loadTribe
        // would repeat members.
        ApiClient.getInstance().create(TribeService.class).getTribeMembers(topicId, 1).enqueue(new OnSucCallback<BaseEntity<List<UserDataEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<UserDataEntity>> response) {
                members.addData(response.getData());
            }
        });
        ApiClient.getInstance().create(TribeService.class).getTribeView(String.valueOf(topicId)).enqueue(new OnSucCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                if (!isAdded()) {
                    return;
                }
                ModuleDataEntity.DataEntity data = response.getData();
                // Only the first head entry is read; its data is converted to a JSONObject so that
                // its name, desc and cover keys can be looked up.
                if (!data.getHead().isEmpty()) {
                    JSONObject info = (JSONObject) JSON.toJSON(data.getHead().get(0).getData());
                    header.tvTitle.setText(info.getString("name"));
                    header.expandableTextView.setText(info.getString("desc"));
                    ImageLoader.INSTANCE.loadImage(header.heardIcon, info.getString("cover"));
                }
                // Without ext or tabs, the list stays empty and the pager gets zero pages.
                tabs.clear();
                if (data.getExt() != null && data.getExt().getTabs() != null) {
                    tabs.addAll(data.getExt().getTabs());
                }
                // A new adapter is set on each load; with this behaviour only the visible page is
                // resumed.
                viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    @NonNull
                    @Override
                    public Fragment getItem(int position) {
                        // Each page gets its tab's id and the topicId current at the time the page
                        // is created.
                        return DangZhiBuChildFragment.newInstance(tabs.get(position).getTab_id(), topicId);
                    }

                    @Override
                    public int getCount() {
                        return tabs.size();
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return tabs.get(position).getTab_name();
                    }
                });
            }
        });
    }
}
