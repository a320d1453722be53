/*
 * create builds the adapter over a copy of the items, and the page-change listener added in init
 * keeps the indicator in step. Auto-advance is one Runnable on the main-thread Handler that posts
 * itself again after each turn. schedule posts it only while looping is on and paused is off, and
 * it first removes any pending post. The lifecycle observer, touch handling and window attach and
 * detach each either remove the runnable or call schedule. Nothing advances until startLoop has
 * set looping.
 */
package com.qfui.banner.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qfui.banner.indicator.NormalIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager of banner pages that turns to the next page every few seconds while looping. Pages
 * are inflated from one layout and filled by the caller's binder; the loop stops while the
 * owner's lifecycle is paused and while the user touches the banner.
 */
public class BannerViewPager extends ViewPager {

    /** Fills one page view with its item. */
    public interface OnBindListener<T> {
        void onBind(View view, T item, int position);
    }

    private static final long LOOP_INTERVAL = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Turns to the next page with wraparound: with 4 pages, item 3 goes to (3 + 1) % 4 = 0. With 0
     * or 1 page nothing moves, but the runnable still posts itself again each interval.
     */
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            handler.postDelayed(this, LOOP_INTERVAL);
        }
    };
    /**
     * looping is the caller's start/stop choice and paused follows the lifecycle; schedule posts
     * only when both allow it.
     */
    private boolean looping;
    private boolean paused;
    private NormalIndicator indicator;

    public BannerViewPager(@NonNull Context context) {
        super(context);
        init();
    }

    public BannerViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs on every page change, whether it comes from the loop, a swipe or
                // setCurrentItem, so the dots follow all of them.
                if (indicator != null) {
                    indicator.setCurrent(position);
                }
            }
        });
    }

    /**
     * Shows one page per item, each inflated from layoutId and filled by binder. The loop follows
     * the lifecycle: it pauses on ON_PAUSE and stops for good on ON_DESTROY.
     */
    public <T> BannerViewPager create(Lifecycle lifecycle, List<T> items, int layoutId, OnBindListener<T> binder) {
        // Copying means later changes to the caller's list cannot change the count the ViewPager
        // was given; a null list gives zero pages.
        final List<T> data = items == null ? new ArrayList<>() : new ArrayList<>(items);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key, so an identity check is
                // enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
                binder.onBind(view, data.get(position), position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Covers the case where setIndicator ran before create; when create runs first,
        // setIndicator reads the count from the adapter.
        if (indicator != null) {
            indicator.setCount(data.size());
        }
        if (lifecycle != null) {
            // ON_PAUSE only clears the pending post and sets paused, leaving looping on, so
            // ON_RESUME restarts the loop. ON_DESTROY turns looping off, so a later resume
            // schedules nothing.
            lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    paused = true;
                    handler.removeCallbacks(nextPage);
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    paused = false;
                    schedule();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    stopLoop();
                }
            });
        }
        return this;
    }

    /** Links the dots that follow the current page. */
    public BannerViewPager setIndicator(NormalIndicator indicator) {
        this.indicator = indicator;
        if (indicator != null && getAdapter() != null) {
            indicator.setCount(getAdapter().getCount());
            indicator.setCurrent(getCurrentItem());
        }
        return this;
    }

    public void startLoop() {
        looping = true;
        schedule();
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(nextPage);
    }

    public boolean isLooping() {
        return looping;
    }

    private void schedule() {
        // Removing first keeps repeated calls from queuing the runnable more than once.
        handler.removeCallbacks(nextPage);
        if (looping && !paused) {
            handler.postDelayed(nextPage, LOOP_INTERVAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A press holds the loop so the page does not turn under the finger. Lifting or a cancel
        // reschedules, which starts a full new interval.
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(nextPage);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching resumes the loop if it is on; detaching drops the pending post so the
        // handler stops turning a view that is off screen.
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }
}
