package com.pelmevex.app63481.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmevex.app63481.wedgit.LoadingView;

import butterknife.ButterKnife;

/**
 * Base of the app's older fragments: inflates {@link #getLayoutId()} with a LoadingView overlay on
 * top, then runs {@link #initView()} and {@link #initData()}.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    /** The same context as mContext (both names are used). */
    protected Context context;
    protected View mRootView;
    /** The loading / failed / empty overlay over the fragment's layout. */
    protected LoadingView mLoadingView;
    /** The same overlay as mLoadingView (both names are used). */
    protected LoadingView loadingView;
    /** The same overlay again, under the name some fragments use. */
    protected LoadingView loadingLayout;
    /** The same overlay again, under the name the list fragments use. */
    protected LoadingView statusView;

    /** The fragment's layout resource. */
    public abstract int getLayoutId();

    /** Finds the views; runs after the layout is inflated. */
    protected void initView() {
    }

    /** Loads the data; runs after initView. */
    protected void initData() {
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
        setupContentView();
        mLoadingView = new LoadingView(inflater.getContext());
        loadingView = mLoadingView;
        loadingLayout = mLoadingView;
        statusView = mLoadingView;
        frame.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }

    /** Binds the fragment's @BindView fields to the views of its layout. */
    protected void setupContentView() {
        if (mRootView != null) {
            ButterKnife.bind(this, mRootView);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    /** A view of the fragment's layout. */
    public <T extends View> T findViewById(int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }
}
