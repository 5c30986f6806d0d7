/*
 * Draws grid dividers over RecyclerView children after they are drawn, choosing among five
 * drawables by each child's place in a GridLayoutManager. drawRightDividers puts a horizontal
 * strip under each child that is not in the bottom row. drawBottomDividers puts a vertical strip
 * to the right of each child that is not in the right column. Both map the child index to type 0,
 * 1 or 2 through getDividerType and draw with the matching drawable. Positions are indices among
 * the currently attached children, not adapter positions.
 */
package com.fenvatro.car.faw_jl.ui.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Type 0 uses dividerStart in both passes. Types 1 and 2 use dividerMiddle and dividerEnd for
     * strips under items, and bottomMiddleDivider and bottomEndDivider for strips beside them.
     */
    private Drawable dividerEnd;
    private Drawable dividerStart;
    private Drawable dividerMiddle;
    private Drawable bottomMiddleDivider;
    private Drawable bottomEndDivider;

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Nothing is drawn unless all five drawables are set.
        if (dividerEnd == null || dividerStart == null || dividerMiddle == null
                || bottomMiddleDivider == null || bottomEndDivider == null) {
            return;
        }
        drawRightDividers(c, parent);
        drawBottomDividers(c, parent);
    }

    /**
     * Returns -1 when the manager is not a GridLayoutManager. Then both edge checks return false,
     * and getDividerType gives type 1 for every under-strip and type 0 for every side strip.
     */
    private int getSpanCountOf(RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    public void drawRightDividers(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        int spanCount = getSpanCountOf(parent);
        for (int i = 0; i < childCount; i++) {
            // The bottom row gets no strip below it.
            if (!isBottomRow(parent, i, spanCount, childCount)) {
                final View child = parent.getChildAt(i);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();

                //分类绘制
                final int type = getDividerType(i, spanCount, childCount, true);
                int left;
                int right;
                int top;
                int bot;
                switch (type) {
                    case 1:
                        left = child.getLeft() - layoutParams.leftMargin;
                        // The strip spans the child plus its side margins and reaches one divider
                        // width further right, so it joins the neighbouring vertical strip. It
                        // sits just below the bottom margin and is as tall as the drawable's
                        // intrinsic height.
                        right = child.getRight() + layoutParams.rightMargin + dividerMiddle.getIntrinsicWidth();
                        top = child.getBottom() + layoutParams.bottomMargin;
                        bot = top + dividerMiddle.getIntrinsicHeight();
                        dividerMiddle.setBounds(left, top, right, bot);
                        dividerMiddle.draw(c);
                        break;
                    case 2:
                        left = child.getLeft() - layoutParams.leftMargin;
                        right = child.getRight() + layoutParams.rightMargin + dividerEnd.getIntrinsicWidth();
                        top = child.getBottom() + layoutParams.bottomMargin;
                        bot = top + dividerEnd.getIntrinsicHeight();
                        dividerEnd.setBounds(left, top, right, bot);
                        dividerEnd.draw(c);
                        break;
                    case 0:
                        left = child.getLeft() - layoutParams.leftMargin;
                        right = child.getRight() + layoutParams.rightMargin + dividerStart.getIntrinsicWidth();
                        top = child.getBottom() + layoutParams.bottomMargin;
                        bot = top + dividerStart.getIntrinsicHeight();
                        dividerStart.setBounds(left, top, right, bot);
                        dividerStart.draw(c);
                        break;
                }
            }
        }
    }

    public void drawBottomDividers(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        int spanCount = getSpanCountOf(parent);
        for (int i = 0; i < childCount; i++) {
            // The right column gets no strip beside it.
            if (!isRightEdge(parent, i, spanCount, childCount)) {
                final View child = parent.getChildAt(i);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();

                //分类绘制
                final int type = getDividerType(i, spanCount, childCount, false);
                int left;
                int right;
                int top;
                int bot;
                switch (type) {
                    case 1:
                        // A vertical strip from the top margin to the bottom margin, directly
                        // right of the child's right margin and one intrinsic width wide.
                        top = child.getTop() - layoutParams.topMargin;
                        bot = child.getBottom() + layoutParams.bottomMargin;
                        left = child.getRight() + layoutParams.rightMargin;
                        right = left + bottomMiddleDivider.getIntrinsicWidth();
                        bottomMiddleDivider.setBounds(left, top, right, bot);
                        bottomMiddleDivider.draw(c);
                        break;
                    case 2:
                        top = child.getTop() - layoutParams.topMargin;
                        bot = child.getBottom() + layoutParams.bottomMargin;
                        left = child.getRight() + layoutParams.rightMargin;
                        right = left + bottomEndDivider.getIntrinsicWidth();
                        bottomEndDivider.setBounds(left, top, right, bot);
                        bottomEndDivider.draw(c);
                        break;
                    case 0:
                        top = child.getTop() - layoutParams.topMargin;
                        bot = child.getBottom() + layoutParams.bottomMargin;
                        left = child.getRight() + layoutParams.rightMargin;
                        right = left + dividerStart.getIntrinsicWidth();
                        dividerStart.setBounds(left, top, right, bot);
                        dividerStart.draw(c);
                        break;
                }
            }
        }
    }

    /**
     * 是否是右边缘,不画右方向分割线
     */
    private boolean isRightEdge(RecyclerView parent, int pos, int spanCount,
                                int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // With 3 spans, indices 2, 5 and 8 are right edges.
            return (pos + 1) % spanCount == 0;
        } else {
            return false;
        }
    }

    /**
     * 是否是底部边缘,不画下方向分割线
     */
    private boolean isBottomRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // With 6 children and 3 spans the last three are the bottom row. With 7, only index 6
            // is, so indices 4 and 5, above the empty cells, still get a strip below.
            if (childCount % spanCount == 0) {
                return pos >= childCount - spanCount;
            } else {
                return pos >= childCount - childCount % spanCount;
            }
        } else {
            return false;
        }
    }

    private int getDividerType(int i, int spanCount, int childCount, boolean vertical) {

        if (vertical) {
            //分类绘制
            int rightType = (i + spanCount) % spanCount == 0 ? 1 : (i + 1) % spanCount == 0 ? 2 : 0;
            return rightType;
        } else {
            //分类绘制
            int downType;
            if (i < spanCount) {
                // 顶部
                downType = 1;
            } else {
                // For example, 8 children with 3 spans: the last row starts at 8 - 2 = 6, so
                // indices 6 and 7 are type 2.
                if (childCount % spanCount != 0) {
                    // 不规则布局
                    downType = i >= childCount - (childCount % spanCount) ? 2 : 0;
                } else {
                    // 规则布局
                    downType = i >= childCount - spanCount ? 2 : 0;
                }
            }
            return downType;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Keeps the default, zero offsets, so dividers are drawn over the items rather than in
        // reserved gaps.
        super.getItemOffsets(outRect, view, parent, state);
    }
}
