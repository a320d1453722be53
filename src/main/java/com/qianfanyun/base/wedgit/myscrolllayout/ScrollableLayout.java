package com.qianfanyun.base.wedgit.myscrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Vertical layout whose first child is a header that scrolls away before the page below it
 * scrolls: dragging up first moves the header out (down to the toolbar height), dragging down
 * brings it back once the current page's list is at its top ({@link ScrollableHelper}). The
 * {@link OnScrollListener} hears every header position.
 */
public class ScrollableLayout extends LinearLayout {

    /** Hears the header position: currentY from 0 (header shown) to maxY (header gone). */
    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    private final ScrollableHelper helper = new ScrollableHelper();
    private final int touchSlop;
    private OnScrollListener onScrollListener;
    private boolean canScroll = true;
    private int toolbarHeight;
    private int maxY;
    private float downX;
    private float downY;
    private float lastY;
    private boolean verticalDrag;
    private boolean decided;
    private boolean movingHeader;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    /** false keeps the header where it is. */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /** Height of the bar over the layout; the header scrolls away only down to it. */
    public void setToolbarHeight(int toolbarHeight) {
        this.toolbarHeight = toolbarHeight;
        requestLayout();
    }

    public int getMaxY() {
        return maxY;
    }

    public boolean isHeaderGone() {
        return getScrollY() >= maxY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildCount() > 0 ? getChildAt(0) : null;
        if (header != null) {
            measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            maxY = Math.max(0, header.getMeasuredHeight() - toolbarHeight);
        }
        // The page below fills the screen when the header is gone, so the layout is maxY taller.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                decided = false;
                verticalDrag = false;
                movingHeader = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!decided) {
                    float dx = Math.abs(ev.getX() - downX);
                    float dy = Math.abs(ev.getY() - downY);
                    if (dx > touchSlop || dy > touchSlop) {
                        decided = true;
                        verticalDrag = dy > dx;
                    }
                }
                float deltaY = lastY - ev.getY();
                lastY = ev.getY();
                if (verticalDrag) {
                    int scrollY = getScrollY();
                    boolean upAndHeaderShown = deltaY > 0 && scrollY < maxY;
                    boolean downAndListAtTop = deltaY < 0 && scrollY > 0 && helper.isTop();
                    if (upAndHeaderShown || downAndListAtTop) {
                        scrollBy(0, Math.round(deltaY));
                        if (!movingHeader) {
                            // The page below stops its gesture while the header moves.
                            movingHeader = true;
                            redispatch(ev, MotionEvent.ACTION_CANCEL);
                        }
                        return true;
                    }
                    if (movingHeader) {
                        // The header is done; the page below takes the drag from here.
                        movingHeader = false;
                        redispatch(ev, MotionEvent.ACTION_DOWN);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (movingHeader) {
                    movingHeader = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void redispatch(MotionEvent ev, int action) {
        MotionEvent copy = MotionEvent.obtain(ev);
        copy.setAction(action);
        super.dispatchTouchEvent(copy);
        copy.recycle();
    }

    @Override
    public void scrollTo(int x, int y) {
        int clamped = Math.max(0, Math.min(maxY, y));
        super.scrollTo(x, clamped);
        if (onScrollListener != null) {
            onScrollListener.onScroll(clamped, maxY);
        }
    }
}
