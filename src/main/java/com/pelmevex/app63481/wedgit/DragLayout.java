package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A side-menu layout: its first child is the menu, its last child the main content, which slides
 * right to uncover the menu. The status says whether the menu is closed, open or moving.
 */
public class DragLayout extends FrameLayout {

    /** Where the main content is. */
    public enum Status {
        Drag, Open, Close
    }

    private Status status = Status.Close;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Status getStatus() {
        return status;
    }

    /** Slides the main content right by 60 % of the width, showing the menu. */
    public void open() {
        slideTo(getWidth() * 0.6f, Status.Open);
    }

    /** Slides the main content back over the menu. */
    public void close() {
        slideTo(0, Status.Close);
    }

    private void slideTo(float x, Status end) {
        View main = getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
        if (main == null) {
            status = end;
            return;
        }
        status = Status.Drag;
        main.animate().translationX(x).setDuration(200).withEndAction(() -> status = end).start();
    }
}
