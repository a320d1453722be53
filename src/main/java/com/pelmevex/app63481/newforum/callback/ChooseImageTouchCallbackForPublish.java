/*
 * Sets up long-press drag reordering for a RecyclerView through ItemTouchHelper, with swiping
 * disabled. The last item is always pinned, whatever the item count: it cannot be dragged, and
 * nothing can be dropped onto it. Accepted moves go to the ItemTouchAdapter passed to the
 * constructor, which must reorder the backing data. Grid layouts allow four directions; other
 * layouts allow only left and right, which suits a horizontal row.
 */
package com.pelmevex.app63481.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ChooseImageTouchCallbackForPublish extends ItemTouchHelper.Callback {
    private OnDragListener onDragListener;
    /**
     * Called from onMove and onSwiped without a null check, so the constructor argument must not
     * be null.
     */
    private ItemTouchAdapter itemTouchAdapter;
    //渐变背景(从左至右)
    private Drawable background = null;
    //渐变背景颜色
    private int bkcolor = Color.WHITE;

    public ChooseImageTouchCallbackForPublish(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    /**
     * Only onMove and onSwiped are called by this class.
     */
    public interface ItemTouchAdapter {

        void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder);

        void onStartDrag(int position, RecyclerView.ViewHolder viewHolder);

        void onMove(int srcPosition, int targetPosition, RecyclerView.ViewHolder viewHolder);

        void onSwiped(int position);
    }

    public interface OnDragListener {

        void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder);

        void onStartDrag(int position, RecyclerView.ViewHolder viewHolder);
    }

    //是否打开长按拖动功能
    @Override
    public boolean isLongPressDragEnabled() {
        // true lets a long press begin a drag directly.
        return true;
    }


    //禁用侧滑
    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swipe stays off; getMovementFlags also gives 0 as the swipe flags.
        return false;
    }

    //返回可以拖动的方向；最后一项固定不动
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        //获得RecyclerView的布局管理器
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Unlike the count-limited variant, this pins the last item at any size. With 4 items,
        // position 3 returns flags 0. With a single item, that item is both first and last, so
        // nothing can move.
        if (viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1) {
            return makeMovementFlags(0, 0);
        }
        if (layoutManager instanceof GridLayoutManager) {//网格布局
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        } else {//线性布局
            // Horizontal-only drag for a non-grid layout manager.
            return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }
    }


    //当用户拖动某一个ItemView的时候就会回调该方法，如果你想拖动的时候有些特殊的操作你可以在这里实现
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
                          @NonNull RecyclerView.ViewHolder target) {
        int srcPosition = source.getAdapterPosition();
        int targetPosition = target.getAdapterPosition();
        // The source and target checks together keep the pinned tail in place. Dragging position 0
        // onto position 3 in a 4-item list returns false.
        if (srcPosition == recyclerView.getAdapter().getItemCount() - 1) {
            return false;
        }
        if (targetPosition == recyclerView.getAdapter().getItemCount() - 1) {
            return false;
        }
        // Returning true confirms the swap to ItemTouchHelper, so the data must already be
        // reordered when this returns.
        itemTouchAdapter.onMove(srcPosition, targetPosition, source);//回调数据变化
        return true;
    }


    //当用户左右滑动Item达到删除条件时，会回调此方法
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();//得到当前的位置
        itemTouchAdapter.onSwiped(position);//删除或数据变更

    }

    //选中状态改变时回调
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    //当元素被释放的时候，会回调此方法，在此方法中可以清除一些特殊操作痕迹
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    //绘制Item，侧滑状态下不做默认绘制
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // No default translation while in swipe state; drags still render through super.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }


    /**
     * Fluent setter returning this.
     */
    public ChooseImageTouchCallbackForPublish setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }
}
