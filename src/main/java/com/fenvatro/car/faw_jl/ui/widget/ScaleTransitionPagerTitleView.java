/*
 * Pager title that adds scaling to the inherited colour transition. It grows from minScale to full
 * size as the entering fraction goes from 0 to 1, and shrinks back the same way as the leaving
 * fraction rises.
 */
package com.fenvatro.car.faw_jl.ui.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    /**
     * Scale at fraction 0 when entering and at fraction 1 when leaving.
     */
    private float minScale = 0.765f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void a(int index, int totalCount, float enterPercent, boolean leftToRight) { // 进入
        super.a(index, totalCount, enterPercent, leftToRight);
        // Linear from minScale to 1; with 0.765 and enterPercent 0.5: 0.765 + 0.235 * 0.5 =
        // 0.8825.
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
    }

    @Override
    public void b(int index, int totalCount, float leavePercent, boolean leftToRight) {  // 离开
        super.b(index, totalCount, leavePercent, leftToRight);
        // Linear from 1 down to minScale; leavePercent 0 keeps full size and 1 gives minScale.
        setScaleX(1.0f + (minScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (minScale - 1.0f) * leavePercent);
    }

    public float getMinScale() {
        return minScale;
    }

    /**
     * Takes effect on the next a or b call; the current scale is not changed.
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
