/*
 * Builds the home-tab version of the friend page. onCreateView inflates the activity_pai_friend
 * layout, hides its rl_finish view and passes the tab layout, pager and edit button to setUpPage.
 * setUpPage is static and takes each view as a parameter, so it needs no fragment instance to fill
 * a layout of this kind.
 */
package com.pelmevex.app63481.fragment.pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.My.EditPersonInfoActivity;
import com.pelmevex.app63481.activity.adapter.DatingCharmPagerAdapter;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pai friends tab of the home page: the page of PaiFriendActivity (推荐 and 女神 tabs) without its back
 * button.
 */
public class PaiFriendFragment extends BaseHomeFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_pai_friend, container, false);
        root.findViewById(R.id.rl_finish).setVisibility(View.GONE);
        // The child fragment manager is passed so the two tab fragments belong to this fragment
        // rather than to its activity.
        setUpPage(getChildFragmentManager(), root.findViewById(R.id.tabLayout), root.findViewById(R.id.viewpager),
                root.findViewById(R.id.sdw_edit_data));
        return root;
    }

    /** Fills the tabs of the friend page; the edit button opens the dating profile editor. */
    public static void setUpPage(FragmentManager manager, TabLayout tabLayout, ViewPager viewPager, View editButton) {
        // Titles and fragments must stay in the same order: index 0 is 推荐 with goddess false, and
        // index 1 is 女神 with goddess true.
        String[] titles = {"推荐", "女神"};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(PaiFriendTabFragment.newInstance(false));
        fragments.add(PaiFriendTabFragment.newInstance(true));
        viewPager.setAdapter(new DatingCharmPagerAdapter(manager, fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
        editButton.setOnClickListener(v -> {
            // The context is taken from the clicked view, so the listener keeps no reference to a
            // fragment or activity.
            Context context = v.getContext();
            context.startActivity(new Intent(context, EditPersonInfoActivity.class));
        });
    }
}
