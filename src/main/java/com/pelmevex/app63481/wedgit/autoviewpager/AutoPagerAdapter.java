package com.pelmevex.app63481.wedgit.autoviewpager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * The pages of an {@link AutoViewPager} carousel: one picture page per item, with an ad tag and a
 * close button over it, bound by the subclass. With more than one item the pages loop (the pager
 * gets many pages, page i shows item i % real count).
 */
public abstract class AutoPagerAdapter<T> extends PagerAdapter {

    /** How many rounds of the items the looping pager holds. */
    private static final int ROUNDS = 200;

    protected final Context context;
    protected final List<T> dataList;
    private AutoViewPager pager;

    public AutoPagerAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /** Shows the item's picture (and sets its click). */
    public abstract void bindImage(SimpleDraweeView simpleDraweeView, int position, T item);

    /** Shows or hides the ad tag of the item. */
    public abstract void bindAdTag(ImageView imageView, T item);

    /** Shows or hides (and wires) the close button of the item. */
    public abstract void bindCloseButton(ImageView btnClose, T item);

    /** The number of items. */
    public int getRealCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getCount() {
        int real = getRealCount();
        return real > 1 ? real * ROUNDS : real;
    }

    /** Sets adapter on the pager, moves to the first item of the middle round and starts scrolling. */
    public void attach(AutoViewPager pager, AutoPagerAdapter<T> adapter) {
        this.pager = pager;
        pager.setAdapter(adapter);
        setStartPosition(0);
        if (getRealCount() > 1) {
            pager.startAutoScroll();
        } else {
            pager.stopAutoScroll();
        }
    }

    /** Moves the attached pager to the given item (0 = first item) of the middle round. */
    public void setStartPosition(int position) {
        int real = getRealCount();
        if (pager == null || real == 0) {
            return;
        }
        int middle = real > 1 ? (ROUNDS / 2) * real : 0;
        pager.setCurrentItem(middle + position % real, false);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int index = position % getRealCount();
        T item = dataList.get(index);
        float density = context.getResources().getDisplayMetrics().density;

        FrameLayout page = new FrameLayout(context);
        SimpleDraweeView image = new SimpleDraweeView(context);
        page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ImageView adTag = new ImageView(context);
        adTag.setImageResource(android.R.drawable.ic_dialog_info);
        int tagSize = (int) (16 * density);
        page.addView(adTag, new FrameLayout.LayoutParams(tagSize, tagSize, Gravity.BOTTOM | Gravity.START));

        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        int closeSize = (int) (24 * density);
        page.addView(close, new FrameLayout.LayoutParams(closeSize, closeSize, Gravity.TOP | Gravity.END));

        bindImage(image, index, item);
        bindAdTag(adTag, item);
        bindCloseButton(close, item);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /** Pages are rebuilt on every data change, since items can be removed. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
