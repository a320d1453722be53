/*
 * Shows a vertical list backed by PaiCustomFragment_New_Adapter, set up when init runs. Apart from
 * getScrollableView, the scroll-home hooks (scroll to top, refresh, lazy load and tab reselect) do
 * nothing. No data is requested here.
 */
package com.pelmevex.app63481.fragment.pai;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.fragment.pai.adapter.PaiCustomFragment_New_Adapter;
import com.qianfanyun.base.base.fragment.BaseScrollHomeFragment;

public class PaiCustomFragment_New extends BaseScrollHomeFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static PaiCustomFragment_New newInstance() {
        PaiCustomFragment_New pcfn = new PaiCustomFragment_New();
        Bundle bundle = new Bundle();
        pcfn.setArguments(bundle);
        return pcfn;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paicustom_new;
    }

    @Override
    public void init() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The list is vertical and not reversed.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        PaiCustomFragment_New_Adapter adapter = new PaiCustomFragment_New_Adapter(mContext);

        recyclerView.setAdapter(adapter);
    }


    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void scrollToTopAndRefresh() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onTabReselected() {

    }

}
