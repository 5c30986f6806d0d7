/*
 * Grid layout manager that sizes the RecyclerView to fit its content. It measures one item view
 * and adds its size once per row (vertical) or per column (horizontal). onMeasure computes these
 * totals, lets an EXACTLY spec replace either dimension, records the result in width and height,
 * and reports it. measureChild always measures the view for adapter position 0, so the totals are
 * right only when all items share that size.
 */
package com.fenvatro.car.faw_jl.ui.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class GridViewLayout extends GridLayoutManager {
    /**
     * Last size recorded by onMeasure; the locals of the same names inside onMeasure shadow these
     * fields.
     */
    private int width = 0;
    private int height = 0;

    /**
     * Output of measureChild: [0] is width plus horizontal margins, [1] is height plus vertical
     * margins.
     */
    private int[] childSize = new int[2];

    public GridViewLayout(Context context, int spanCount) {
        super(context, spanCount);
    }

    public GridViewLayout(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;

        // Adapter item count, so every item is counted, not only attached ones.
        int count = getItemCount();
        int span = getSpanCount();
        for (int i = 0; i < count; i++) {
            // UNSPECIFIED mode lets a wrap_content item take its natural size, whatever size value
            // is passed.
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);
            //此处高度需要注意如果item高度>1时，需要累加,不然显示不全该view
            if (getOrientation() == GridLayoutManager.HORIZONTAL) {
                // Adds one item size each time a new line starts (i = 0, span, 2*span…). For
                // example, 7 items with span 3 add it at i = 0, 3 and 6, which gives 3 lines.
                width = i % span == 0 ? width + childSize[0] : width;
                height = i == 0 ? childSize[1] : height;
            } else {
                height = i % span == 0 ? height + childSize[1] : height;
                width = i == 0 ? childSize[0] : width;
            }

        }

        switch (widthMode) {
            // Only EXACTLY overrides the content size; AT_MOST and UNSPECIFIED keep it, even above
            // an AT_MOST limit.
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case View.MeasureSpec.AT_MOST:
                break;
            case View.MeasureSpec.UNSPECIFIED:
                break;
        }
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case View.MeasureSpec.AT_MOST:
                break;
            case View.MeasureSpec.UNSPECIFIED:
                break;
        }
        setHeight(height);//记录测量后的高度
        setWidth(width);

        setMeasuredDimension(width, height);
    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] size) {
        if (position < getItemCount()) {
            try {
                // Position 0 is fetched whatever position was asked for; the position argument
                // only guards against an empty adapter.
                View view = recycler.getViewForPosition(0);
                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    size[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    size[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    // Handed back to the recycler so the layout pass can reuse it.
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
