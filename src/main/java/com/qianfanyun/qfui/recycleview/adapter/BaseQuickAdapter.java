/*
 * Each row is built by inflating the one layout and wrapping it in a holder made by reflection,
 * then filled by passing the item at that position to convert. The adapter keeps the list it is
 * given, not a copy. setNewData swaps the list and redraws every row, while addData appends to the
 * held list and announces only the new range. Any list handed in must therefore accept addAll.
 */
package com.qianfanyun.qfui.recycleview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over one item layout: each row is inflated from layoutResId and filled by
 * {@link #convert}. The holder class is VH (found from the subclass's type arguments), else
 * BaseViewHolder.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    protected final int layoutResId;
    protected List<T> mData;
    /** The context of the list, known once the first row is created. */
    protected Context mContext;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // A null list becomes a fresh empty one, so getItemCount and addData never meet null.
        this.mData = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Fills the row holder with item. */
    public abstract void convert(@NonNull VH holder, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> newData) {
        mData = newData == null ? new ArrayList<>() : newData;
        notifyDataSetChanged();
    }

    public void addData(List<T> more) {
        // The start index is read before addAll. With 10 items and 5 more, rows 10 to 14 are
        // reported as inserted.
        int start = mData.size();
        mData.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    public T getItem(int position) {
        // Out-of-range positions give null rather than throwing; onBindViewHolder reads mData
        // directly instead.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row itself, and the parent is
        // still passed so the root's layout params are resolved.
        View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        return createHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, mData.get(position));
    }

    @SuppressWarnings("unchecked")
    protected VH createHolder(View view) {
        // For a subclass declared as extends BaseQuickAdapter<Item, MyHolder>, MyHolder is found
        // and its (View) constructor is called, even when that constructor is not public.
        Class<?> cls = holderClass(getClass());
        if (cls != null) {
            try {
                Constructor<?> c = cls.getDeclaredConstructor(View.class);
                c.setAccessible(true);
                return (VH) c.newInstance(view);
            } catch (Exception e) {
                // a plain holder would not match the declared holder type
                throw new IllegalStateException("Cannot create holder " + cls.getName(), e);
            }
        }
        return (VH) new BaseViewHolder(view);
    }

    private static Class<?> holderClass(Class<?> cls) {
        while (cls != null) {
            // Each level's generic superclass is checked, starting at the concrete subclass. The
            // first type argument that is a real Class assignable to BaseViewHolder wins. A type
            // variable left open by an intermediate class is not a Class, so the search moves one
            // level up, and null means the plain holder is used.
            java.lang.reflect.Type t = cls.getGenericSuperclass();
            if (t instanceof java.lang.reflect.ParameterizedType) {
                for (java.lang.reflect.Type arg : ((java.lang.reflect.ParameterizedType) t).getActualTypeArguments()) {
                    if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        return null;
    }
}
