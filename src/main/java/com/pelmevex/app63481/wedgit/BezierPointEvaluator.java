/*
 * Moves an animated Point along a quadratic Bézier curve from the start value to the end value,
 * bent toward controlPoint, for use as a TypeEvaluator.
 */
package com.pelmevex.app63481.wedgit;

import android.animation.TypeEvaluator;
import android.graphics.Point;

public class BezierPointEvaluator implements TypeEvaluator<Point> {
    public Point controlPoint;

    public BezierPointEvaluator(Point controlPoint) {
        this.controlPoint = controlPoint;
    }

    @Override
    public Point evaluate(float fraction, Point startValue,
                          Point endValue) {
        // Start (0,0), control (100,0) and end (100,100) at fraction 0.5 give x=75 and y=25; the
        // int cast truncates any fractional part.
        int x = (int) (Math.pow(1 - fraction, 2) * startValue.x + 2 * fraction * (1 - fraction) * controlPoint.x + Math.pow(fraction, 2) * endValue.x);
        int y = (int) (Math.pow(1 - fraction, 2) * startValue.y + 2 * fraction * (1 - fraction) * controlPoint.y + Math.pow(fraction, 2) * endValue.y);
        return new Point(x, y);
    }
}
