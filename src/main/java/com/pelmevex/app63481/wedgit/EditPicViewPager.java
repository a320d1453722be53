package com.pelmevex.app63481.wedgit;

/** SKELETON EditPicViewPager */
public class EditPicViewPager extends androidx.viewpager.widget.ViewPager {

    public EditPicViewPager(android.content.Context context) {
        super(context);
    }

    public EditPicViewPager(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
