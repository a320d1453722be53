package com.qianfanyun.base.wedgit.PreLoader;

/** What RecyclerViewMoreLoader asks the list: whether to preload, how early, whether more exists, whether loading, and to load. */
public interface InfLoaderExecutor {
    boolean openPreLoad();

    int getPreLoadOffset();

    boolean hasMoreData();

    boolean isLoading();

    void getMoreData();
}
