// Stand-in for the Scrollable library (ru.noties.scrollable): the callback a page inside a
// ScrollableLayout implements to tell whether it can still scroll.
package ru.noties.scrollable;

/** Tells whether the view can scroll further in a direction (negative: up, positive: down). */
public interface CanScrollVerticallyDelegate {
    boolean canScrollVertically(int direction);
}
