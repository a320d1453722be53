/*
 * Translates a view along a circular arc of the given radius, sweeping sweepAngle degrees over the
 * animation's run.
 */
package com.pelmevex.app63481.wedgit;

import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CircleAnimation extends Animation {
    public int radius;
    public int sweepAngle;
    /**
     * 定义半径
     * 定义转过的角度（0-360）
     */
    public CircleAnimation() {
        this.radius = 30;
        this.sweepAngle = 360;
    }

    public CircleAnimation(int radius, int sweepAngle) {
        this.radius = radius;
        this.sweepAngle = sweepAngle;
    }

    /**
     * The angle in radians is π·t·sweepAngle/180. With radius 30 and sweep 360, t=0 gives (30,0)
     * and t=0.25 gives (0,30), so the view starts offset by the radius from its own position.
     */
    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // 计算图片x，y坐标
        int x = (int) (radius * Math.cos((Math.PI * interpolatedTime) * sweepAngle / 180));
        int y = (int) (radius * Math.sin((Math.PI * interpolatedTime) * sweepAngle / 180));
        Matrix matrix1 = t.getMatrix();
        matrix1.setTranslate(x, y);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        /**
         * 初始化，在动画刚开始的时候调用一次
         */
    }
}
