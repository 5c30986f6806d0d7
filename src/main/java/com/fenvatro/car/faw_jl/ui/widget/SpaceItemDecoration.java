/*
 * Reserves fixed gaps after every item: rightSpace pixels to its right and bottomSpace below, with
 * none on the left or top. The last column and last row get the trailing gap too.
 */
package com.fenvatro.car.faw_jl.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int bottomSpace;
    private int rightSpace;

    /**
     * Both values are raw pixels.
     */
    public SpaceItemDecoration(int bottomSpace , int rightSpace) {
        this.bottomSpace = bottomSpace;
        this.rightSpace = rightSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = rightSpace;
        outRect.bottom = bottomSpace;
    }
}
