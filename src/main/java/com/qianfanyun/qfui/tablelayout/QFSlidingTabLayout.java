/*
 * Tabs are TextViews built from the adapter's page titles and laid out in a weighted LinearLayout
 * inside the scroll view. The pager drives currentPosition and currentOffset: onPageScrolled
 * updates them on every frame of a swipe, and onPageSelected settles them, restyles the titles and
 * scrolls the strip. Taps flow the other way: onTabClick either moves the pager or reports a
 * reselect, and it also spots double taps. onDraw places the indicator from the span that
 * TabStrips fills in, narrows it to the title text if asked, then applies margins. No tabs exist
 * until setViewPager supplies a pager with an adapter.
 */
package com.qianfanyun.qfui.tablelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of tabs for a ViewPager: one tab per page title, an indicator bar under the current tab that
 * follows the paging, and tab events for the {@link OnTabSelectListener} (select, reselect,
 * double tap). Sizes set through the setters are in dp.
 */
public class QFSlidingTabLayout extends HorizontalScrollView {

    /**
     * Milliseconds allowed between two taps on the same tab for them to count as a double tap.
     */
    private static final long DOUBLE_TAP_TIMEOUT = 300;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();
    /** The indicator's left and right edges, worked out on each draw. */
    private final float[] span = new float[2];
    private final float density;
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private int currentPosition;
    private float currentOffset;
    private int textBold;
    private int indicatorStyle;
    private float indicatorCornerRadius;
    private float indicatorHeight;
    private boolean indicatorWidthEqualTitle;
    private boolean indicatorWidthHalfTitle;
    private float indicatorMarginLeft;
    private float indicatorMarginTop;
    private float indicatorMarginRight;
    private float indicatorMarginBottom;
    /**
     * Title colors for the current tab and for the others, applied in updateTabStyles.
     */
    private int selectedColor = Color.parseColor("#222222");
    private int unselectedColor = Color.parseColor("#999999");
    private long lastTapTime;
    /**
     * Starting at -1 means the very first tap can never match and count as a double tap.
     */
    private int lastTapPosition = -1;

    public QFSlidingTabLayout(Context context) {
        this(context, null);
    }

    public QFSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // fillViewport stretches the container to at least the visible width, so weight-1 tabs
        // share it equally when they all fit.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Keeps onDraw running; the indicator is drawn there.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The default height is 2dp, which is 6 pixels at density 3.
        indicatorHeight = 2 * density;
        indicatorPaint.setColor(Color.parseColor("#FF6A00"));
    }

    /** 0 no bold, 1 the selected title bold, 2 every title bold. */
    public void setTextBold(int textBold) {
        this.textBold = textBold;
        updateTabStyles();
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        invalidate();
    }

    public int getIndicatorStyle() {
        return indicatorStyle;
    }

    public void setIndicatorCornerRadius(float radiusDp) {
        // Converted once to pixels; for example, 4dp at density 2.5 becomes a 10-pixel radius.
        this.indicatorCornerRadius = radiusDp * density;
        invalidate();
    }

    public void setIndicatorHeight(float heightDp) {
        this.indicatorHeight = heightDp * density;
        invalidate();
    }

    /** The indicator is as wide as the title text (not the whole tab). */
    public void setIndicatorWidthEqualTitle(boolean equal) {
        this.indicatorWidthEqualTitle = equal;
        invalidate();
    }

    /** The indicator is half as wide as the title text. */
    public void setIndicatorWidthHalfTitle(boolean half) {
        this.indicatorWidthHalfTitle = half;
        invalidate();
    }

    public void setIndicatorMargin(float leftDp, float topDp, float rightDp, float bottomDp) {
        // Margins pull the bar inward. The top margin lowers its top edge and makes it thinner,
        // while the bottom margin lifts the whole bar.
        indicatorMarginLeft = leftDp * density;
        indicatorMarginTop = topDp * density;
        indicatorMarginRight = rightDp * density;
        indicatorMarginBottom = bottomDp * density;
        invalidate();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentPosition;
    }

    /** Builds one tab per page of the pager and follows its paging. */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // In a swipe from page 2 to page 3, position stays 2 while the offset rises from 0
                // toward 1. Only the indicator is redrawn here; titles are restyled once a page is
                // selected.
                currentPosition = position;
                currentOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                currentOffset = 0;
                updateTabStyles();
                scrollToTab(position);
                if (listener != null) {
                    listener.onTabSelect(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Builds the tabs right away from the pager's current adapter.
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's page titles. */
    public void notifyDataSetChanged() {
        // Old tabs are cleared first, so with no pager or no adapter the strip ends up empty.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        int padding = (int) (12 * density);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Captured for the click lambda, because i keeps changing as the loop runs.
            final int position = i;
            TextView tab = TabStrips.newTab(getContext(), adapter.getPageTitle(i), padding, v -> onTabClick(position));
            tab.setTextSize(15);
            // Zero width with weight 1 gives every tab an equal share of the container.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Resynced so the styling matches the pager after a rebuild.
        currentPosition = viewPager.getCurrentItem();
        updateTabStyles();
    }

    private void onTabClick(int position) {
        long now = System.currentTimeMillis();
        // Taps on tab 1 at 1000 ms and 1200 ms differ by 200 < 300, so onDoubleClick fires.
        // lastTapTime moves on every tap, so a third tap at 1350 ms counts as well.
        if (listener != null && position == lastTapPosition && now - lastTapTime < DOUBLE_TAP_TIMEOUT) {
            listener.onDoubleClick(position);
        }
        lastTapTime = now;
        lastTapPosition = position;
        // A tap on the current tab also reports a reselect, even when it was a double tap. For
        // another tab, onTabSelect arrives later through onPageSelected.
        if (viewPager.getCurrentItem() == position) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
        } else {
            viewPager.setCurrentItem(position);
        }
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // The cast relies on the container holding only the TextViews built in
            // notifyDataSetChanged.
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentPosition;
            tab.setTextColor(selected ? selectedColor : unselectedColor);
            // textBold 1 bolds only the selected title, 2 bolds all titles, and any other value
            // bolds none.
            boolean bold = textBold == 2 || (textBold == 1 && selected);
            tab.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        invalidate();
    }

    private void scrollToTab(int position) {
        TabStrips.scrollToTab(this, tabsContainer, position);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn when TabStrips reports no span.
        if (!TabStrips.indicatorSpan(tabsContainer, currentPosition, currentOffset, span)) {
            return;
        }
        float left = span[0];
        float right = span[1];
        if (indicatorWidthEqualTitle || indicatorWidthHalfTitle) {
            TextView title = (TextView) tabsContainer.getChildAt(currentPosition);
            // The text is measured with the current tab's own paint, so bold titles measure wider.
            // For a span of 100 to 300 with an 80-pixel title at half width, the bar runs from 180
            // to 220.
            float textWidth = title.getPaint().measureText(title.getText().toString());
            if (indicatorWidthHalfTitle) {
                textWidth /= 2;
            }
            float center = (left + right) / 2;
            left = center - textWidth / 2;
            right = center + textWidth / 2;
        }
        // On a 48-pixel strip with no bottom margin and a 6-pixel height, the bar spans 42 to 48
        // before the top margin is added.
        float bottom = getHeight() - indicatorMarginBottom;
        indicatorRect.set(left + indicatorMarginLeft, bottom - indicatorHeight + indicatorMarginTop, right - indicatorMarginRight, bottom);
        canvas.drawRoundRect(indicatorRect, indicatorCornerRadius, indicatorCornerRadius, indicatorPaint);
    }
}
