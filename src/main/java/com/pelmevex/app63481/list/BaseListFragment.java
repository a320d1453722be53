package com.pelmevex.app63481.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of a list tab inside a scrolling header page: inflates getLayoutId(), binds the
 * ButterKnife fields, then calls initView(). A subclass reports the scrolling of its list to the
 * host through mScrollListener (with its tab position), so the host can move its header.
 */
public abstract class BaseListFragment extends Fragment {

    protected Context mContext;
    /** The host that follows the list's scrolling; may be null. */
    protected ScrollListener mScrollListener;
    private Unbinder mUnbinder;

    public abstract int getLayoutId();

    protected abstract void initView();

    /** Scrolling of the list, for subclasses that follow it themselves. */
    public abstract void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int position);

    public void setScrollListener(ScrollListener listener) {
        this.mScrollListener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /** Told of the scrolling of a tab's list. */
    public interface ScrollListener {
        void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int position);
    }
}
