package com.pelmevex.app63481.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A BaseFragment that loads lazily: {@link #init()} and {@link #initialize()} run once the view
 * exists, {@link #registerBus()} once on creation, and {@link #lazyLoad()} the first time the
 * fragment is both created and visible to the user.
 */
public abstract class LazyLoadFragment extends BaseFragment {

    private boolean viewReady;
    private boolean lazyLoaded;

    /** Sets up the views (first step after inflation). */
    public void init() {
    }

    /** Sets up the rest (second step after inflation). */
    public void initialize() {
    }

    /** Registers the fragment on the event bus; called once in onCreate. */
    protected void registerBus() {
    }

    /** Loads the data the first time the fragment is visible. */
    protected void lazyLoad() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerBus();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initialize();
        viewReady = true;
        tryLazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        if (viewReady && !lazyLoaded && getUserVisibleHint() && isResumed()) {
            lazyLoaded = true;
            lazyLoad();
        }
    }
}
