/*
 * Draws a full grid of lines around RecyclerView children using the theme's listDivider drawable,
 * loaded on the first onDraw. Each draw stores the span count (1 for non-grid managers) in a field
 * that both passes share. drawHorizontalDividers draws a line below every child plus one along the
 * top of the first row. drawVerticalDividers draws a line right of every child plus one at the
 * left of each row's first child. onDraw runs before the children are drawn, so the lines lie
 * beneath the items, and no offsets are reserved for them.
 */
package com.fenvatro.car.faw_jl.ui.widget;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RVItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable divider;

    /**
     * Set at the start of each onDraw; the public draw methods need it set first, because i %
     * spanCount with 0 would throw.
     */
    private int spanCount;

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Loaded once and then cached for later draws.
        if (divider == null) {
            TypedArray a = parent.getContext().obtainStyledAttributes(ATTRS);
            divider = a.getDrawable(0);
            a.recycle();
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        spanCount = layoutManager instanceof GridLayoutManager
                ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        drawHorizontalDividers(c, parent);
        drawVerticalDividers(c, parent);
    }

    public void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - layoutParams.leftMargin;
            int right = child.getRight() + layoutParams.rightMargin + divider.getIntrinsicWidth();
            int top;
            int bot;
            if(i<spanCount){
                // A top line for children with index below spanCount, i.e. the first attached row,
                // drawn inside the top margin.
                top = child.getTop() + layoutParams.topMargin;
                bot = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bot);
                divider.draw(c);
            }
            // Every child gets a line below it, one divider width longer on the right so it meets
            // the vertical line.
            top = child.getBottom() + layoutParams.bottomMargin;
            bot = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bot);
            divider.draw(c);
        }
    }

    public void drawVerticalDividers(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getTop() - layoutParams.topMargin;
            int bot = child.getBottom() + layoutParams.bottomMargin;
            int left = child.getRight() + layoutParams.rightMargin;
            int right = left + divider.getIntrinsicWidth();
            // First column by index; with 4 spans, children 0, 4 and 8 also get a left line.
            if(i%spanCount==0){
                int start = child.getLeft() + layoutParams.leftMargin;
                divider.setBounds(start, top, start + divider.getIntrinsicWidth(), bot);
                divider.draw(c);
            }
            divider.setBounds(left, top, right, bot);
            divider.draw(c);
        }
    }
}
