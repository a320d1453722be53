package com.qianfanyun.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.qianfanyun.base.wedgit.LoadingView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the library's fragments: onCreateView inflates {@link #getLayoutId()}, binds the
 * ButterKnife fields and lays a {@link LoadingView} over it; then {@link #initView()},
 * {@link #init()} and {@link #initData()} run, in that order.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    /** Same as {@link #mContext}. */
    protected Context context;
    /** The inflated layout. */
    protected View mRootView;
    /** The loading / failed / empty overlay over the layout. */
    protected LoadingView mLoadingView;
    /** Same as {@link #mLoadingView}. */
    protected LoadingView loadingView;
    /** Same as {@link #mLoadingView}. */
    protected LoadingView statusLayout;

    private Unbinder unbinder;

    /** The fragment's layout resource. */
    public abstract int getLayoutId();

    /** Finds the views; runs first after the layout is inflated. */
    public void initView() {
    }

    /** Sets the page up; runs after {@link #initView()}. */
    public void init() {
    }

    /** Loads the data; runs after {@link #init()}. */
    public void initData() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        mRootView = inflater.inflate(getLayoutId(), frame, false);
        frame.addView(mRootView);
        unbinder = ButterKnife.bind(this, mRootView);
        mLoadingView = new LoadingView(inflater.getContext());
        loadingView = mLoadingView;
        statusLayout = mLoadingView;
        frame.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        init();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /** The inflated layout (null before onCreateView). */
    public View getRootView() {
        return mRootView;
    }

    /** Shows the fragment in place of this one, in the same container, without a way back. */
    public void switchFragment(Fragment fragment) {
        replaceSelf(fragment, false);
    }

    /** Shows the fragment in place of this one, in the same container; back returns here. */
    public void startFragment(Fragment fragment) {
        replaceSelf(fragment, true);
    }

    private void replaceSelf(Fragment fragment, boolean addToBackStack) {
        View view = getView();
        if (view == null || !(view.getParent() instanceof ViewGroup)) {
            return;
        }
        int containerId = ((ViewGroup) view.getParent()).getId();
        androidx.fragment.app.FragmentTransaction transaction = getParentFragmentManager().beginTransaction()
                .replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }
}
