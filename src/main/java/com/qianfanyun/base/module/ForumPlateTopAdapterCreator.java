package com.qianfanyun.base.module;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

import adapter.DelegateAdapterWrapper;

/**
 * Builds the module adapter of the forum plate's top area through the delegate the app sets
 * (MyApplication.initForumPlateAdapter), so the library needs no app adapter class.
 */
public final class ForumPlateTopAdapterCreator {

    public static final ForumPlateTopAdapterCreator INSTANCE = new ForumPlateTopAdapterCreator();

    private ForumPlateTopDelegate delegate;

    private ForumPlateTopAdapterCreator() {
    }

    public void setDelegate(ForumPlateTopDelegate delegate) {
        this.delegate = delegate;
    }

    /** A new top-area adapter, or null when no delegate is set. */
    public DelegateAdapterWrapper createAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        return delegate == null ? null : delegate.createAdapter(context, pool, layoutManager);
    }

    public void cleanData(RecyclerView.Adapter<?> adapter) {
        if (delegate != null) {
            delegate.cleanData(adapter);
        }
    }

    public void addData(RecyclerView.Adapter<?> adapter, List<ModuleItemEntity> data) {
        if (delegate != null) {
            delegate.addData(adapter, data);
        }
    }

    /** Creates the app's top-area adapter and fills or empties it. */
    public interface ForumPlateTopDelegate {

        void cleanData(@NonNull RecyclerView.Adapter<?> adapter);

        void addData(@NonNull RecyclerView.Adapter<?> adapter, @NonNull List<ModuleItemEntity> data);

        @NonNull
        DelegateAdapterWrapper createAdapter(@NonNull Context context, @NonNull RecyclerView.RecycledViewPool pool, @NonNull VirtualLayoutManager layoutManager);
    }
}
