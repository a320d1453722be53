/*
 * Builds one TextView tab per page title of a ViewPager's adapter inside a horizontal LinearLayout
 * and keeps the tabs in step with the pager. setViewPager registers a page listener that records
 * the scroll position and offset for the indicator, restyles and scrolls the strip when a page is
 * selected, and forwards each callback to an optional delegate listener. notifyDataSetChanged
 * rebuilds the tabs and has to run again whenever the adapter's pages change. onDraw gets the
 * indicator's edges from TabStrips for the current position and offset and paints a bar along the
 * bottom.
 */
package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qianfanyun.qfui.tablelayout.TabStrips;

/**
 * A row of tabs for a ViewPager, one per page title of its adapter, with an indicator under the
 * selected tab. Tapping a tab shows its page; the selected tab can be bold and larger than the
 * others.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The indicator's left and right edges, worked out on each draw. */
    private final float[] span = new float[2];
    /**
     * Null until setViewPager; while it is null, notifyDataSetChanged leaves the strip with no
     * tabs.
     */
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegateListener;
    private int selectedPosition;
    /**
     * Page and fraction last reported by onPageScrolled; they move the indicator smoothly between
     * tabs, while selectedPosition changes only when a page is selected.
     */
    private int currentPosition;
    private float currentOffset;
    private boolean selectedBold;
    /**
     * In sp, applied with COMPLEX_UNIT_SP; both sizes default to 15, so selected and other tabs
     * have the same size until a setter changes one.
     */
    private float selectedTextSize = 15;
    private float unselectedTextSize = 15;
    private int selectedColor = Color.parseColor("#333333");
    private int unselectedColor = Color.parseColor("#999999");
    private final int indicatorHeight;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab container to the strip's width, so that the weighted tabs share that
        // width.
        setFillViewport(true);
        // A ViewGroup skips onDraw unless this is cleared, and the indicator is painted there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Two dp in pixels: at a density of 3 the bar is 6 pixels high.
        indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(Color.parseColor("#4B8DFF"));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentOffset = positionOffset;
                invalidate();
                if (delegateListener != null) {
                    delegateListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                updateTabStyles();
                scrollToTab(position);
                if (delegateListener != null) {
                    delegateListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegateListener != null) {
                    delegateListener.onPageScrollStateChanged(state);
                }
            }
        });
        // Builds the tabs at once, so the pager needs its adapter before this call; otherwise no
        // tabs are made.
        notifyDataSetChanged();
    }

    /** Builds the tabs again from the pager adapter's titles. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        if (adapter == null) {
            return;
        }
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // Each tab captures its own position, so tapping it shows that page through the pager.
            TextView tab = TabStrips.newTab(getContext(), adapter.getPageTitle(i), padding, v -> pager.setCurrentItem(position));
            tab.setSingleLine();
            // Width 0 with weight 1 gives every tab an equal share of the container's width.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Takes the selection from the pager, so the tab styles and the indicator match the page
        // shown after a rebuild.
        selectedPosition = pager.getCurrentItem();
        currentPosition = selectedPosition;
        updateTabStyles();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegateListener = listener;
    }

    /** 1 draws the selected tab's text bold. */
    public void setTextBold(int bold) {
        // Only the value 1 turns bold on; any other value turns it off.
        this.selectedBold = bold == 1;
        updateTabStyles();
    }

    /** Text size (sp) of the selected tab. */
    public void setTextsize(float sizeSp) {
        this.selectedTextSize = sizeSp;
        updateTabStyles();
    }

    /** Text size (sp) of the other tabs. */
    public void setTextUnselectSize(int sizeSp) {
        this.unselectedTextSize = sizeSp;
        updateTabStyles();
    }

    /**
     * Casts every child to TextView, which holds because notifyDataSetChanged adds only TextView
     * tabs.
     */
    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == selectedPosition;
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : unselectedTextSize);
            tab.setTextColor(selected ? selectedColor : unselectedColor);
            tab.setTypeface(selected && selectedBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        invalidate();
    }

    private void scrollToTab(int position) {
        TabStrips.scrollToTab(this, tabsContainer, position);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When this returns false, no indicator is drawn for this frame.
        if (!TabStrips.indicatorSpan(tabsContainer, currentPosition, currentOffset, span)) {
            return;
        }
        int height = getHeight();
        // The bar fills the bottom indicatorHeight pixels between the two edges in span.
        canvas.drawRect(span[0], height - indicatorHeight, span[1], height, indicatorPaint);
    }
}
