package com.qianfanyun.base.base.fragment;

import com.qianfanyun.base.BaseFragment;

/**
 * A fragment that loads when first shown to the user (e.g. as a page of a ViewPager): the first
 * time it is resumed while visible, {@link #onLazyInit()}, {@link #lazyLoad()} and
 * {@link #onLazyLoad()} run once; every time it is shown or hidden,
 * {@link #onVisible()} / {@link #onFragmentResume()} or {@link #onFragmentPause()} run.
 */
public abstract class BaseLazyFragment extends BaseFragment {

    private boolean lazyLoaded;
    private boolean shown;

    /** By default the layout of {@link #getLayoutResId()}. */
    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }

    /** The layout, for fragments that give it under this name. */
    public int getLayoutResId() {
        return 0;
    }

    public void onLazyInit() {
    }

    public void lazyLoad() {
    }

    public void onLazyLoad() {
    }

    public void onVisible() {
    }

    public void onFragmentResume() {
    }

    public void onFragmentPause() {
    }

    /** Scrolls to the top and reloads (e.g. when the tab is tapped again). */
    public void scrollToTopAndRefresh() {
    }

    /** True once the lazy load ran. */
    public boolean isLazyLoaded() {
        return lazyLoaded;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateShown();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (shown) {
            shown = false;
            onFragmentPause();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateShown();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateShown();
    }

    @SuppressWarnings("deprecation")
    private void updateShown() {
        boolean visible = isResumed() && !isHidden() && getUserVisibleHint() && getView() != null;
        if (visible == shown) {
            return;
        }
        shown = visible;
        if (!visible) {
            onFragmentPause();
            return;
        }
        if (!lazyLoaded) {
            lazyLoaded = true;
            onLazyInit();
            lazyLoad();
            onLazyLoad();
        }
        onVisible();
        onFragmentResume();
    }
}
