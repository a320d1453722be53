package com.pelmevex.app63481.wedgit.autoviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that turns to the next page every few seconds while it is on screen (a carousel).
 * When it leaves the screen it stops and tells its {@link OnRestartListener} the page to restart
 * from.
 */
public class AutoViewPager extends ViewPager {

    /** Time each page stays before the next one, in ms. */
    private static final long INTERVAL = 4000;

    /** Told the page the carousel should restart from when it is shown again. */
    public interface OnRestartListener {
        void onRestart(int position);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            handler.postDelayed(this, INTERVAL);
        }
    };
    private OnRestartListener onRestartListener;
    private boolean scrolling;

    public AutoViewPager(Context context) {
        super(context);
    }

    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRestartListener(OnRestartListener onRestartListener) {
        this.onRestartListener = onRestartListener;
    }

    /** Starts (or restarts) turning the pages. */
    public void startAutoScroll() {
        handler.removeCallbacks(next);
        handler.postDelayed(next, INTERVAL);
        scrolling = true;
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(next);
        scrolling = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrolling) {
            handler.removeCallbacks(next);
            handler.postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        if (onRestartListener != null) {
            PagerAdapter adapter = getAdapter();
            int position = getCurrentItem();
            if (adapter instanceof AutoPagerAdapter && ((AutoPagerAdapter<?>) adapter).getRealCount() > 0) {
                position = position % ((AutoPagerAdapter<?>) adapter).getRealCount();
            }
            onRestartListener.onRestart(position);
        }
        super.onDetachedFromWindow();
    }
}
