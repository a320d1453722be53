package com.pelmevex.app63481.base.module;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

/**
 * One module (block) of a module feed inside a DelegateAdapter: it gives its layout helper and its
 * entity, and binds rows in {@link #bindData}. The first bind of the module calls
 * {@link #onExposure} until that returns true (the module was reported as shown). It also keeps the
 * module's line flag (whether a divider line follows it) and the feed position of its first row.
 */
public abstract class QfModuleAdapter<T, VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {

    private boolean exposed;
    private int line;
    private int modulePosition = -1;

    @Override
    public abstract LayoutHelper onCreateLayoutHelper();

    /** The data of this module. */
    public abstract T getEntity();

    /** Binds row position; offset is the row's position in the whole feed. */
    public void bindData(@NonNull VH holder, int position, int offset) {
    }

    /** Reports the module as shown; true when done (then it is not called again). */
    public boolean onExposure(VH holder, T entity) {
        return true;
    }

    /**
     * Rows are bound in {@link #onBindViewHolder(RecyclerView.ViewHolder, int, int)}, which
     * DelegateAdapter reaches right after this, with the row's position in the whole feed.
     */
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
    }

    @Override
    protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        modulePosition = offsetTotal - position;
        onBindViewHolder(holder, position, offsetTotal);
    }

    /**
     * Binds row position, offsetTotal being its position in the whole feed: {@link #bindData}, then
     * the exposure report until it is done.
     */
    public void onBindViewHolder(@NonNull VH holder, int position, int offsetTotal) {
        bindData(holder, position, offsetTotal);
        if (!exposed) {
            exposed = onExposure(holder, getEntity());
        }
    }

    public boolean isExposed() {
        return exposed;
    }

    /** Sets whether a divider line follows the module; returns this for chaining. */
    public QfModuleAdapter<T, VH> setLine(int line) {
        this.line = line;
        return this;
    }

    public int getLine() {
        return line;
    }

    /** The module's type; the modules use it as the view type of their rows. */
    public int getModuleType() {
        return getItemViewType(0);
    }

    /** The feed position of the module's first row, known after its first bind (-1 before). */
    public int getModulePosition() {
        return modulePosition;
    }

    /** Same as {@link #getModulePosition()}. */
    public int getModuleIndex() {
        return modulePosition;
    }

    /** The key identifying the module's content; by default the module itself. */
    public Object getModuleKey() {
        return this;
    }
}
