/*
 * Shows a square grid of small GestureLockDisplayView cells that mirrors a gesture path. The
 * constructor reads colors, style, mode, radii and column count from XML attributes. The first
 * onMeasure then builds columnCount × columnCount cells sized to the measured square and places
 * them with RelativeLayout rules. setSelected marks cells by their 1-based number, so it relies on
 * a measure pass having created displayViews; it only adds selections and never clears earlier
 * ones.
 */
package com.fenvatro.car.faw_jl.gesturelockview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenvatro.car.faw_jl.R;

/**
 * GestureLockDisplayView's container
 */
public class GestureLockDisplayViews extends RelativeLayout {

    /**
     * The constructor replaces this with the count attribute, which defaults to 3 rather than this
     * 4.
     */
    private int columnCount = 4; // Column count
    private int[] presetPath = {0, 1, 2, 5, 8};
    private int margin = 30; // Margin between cells
    private int normalColor = 0xFF939090; // Color for non-selected(939090)
    private int selectedColor = 0xFFE0DBDB; // Color for selected(e0dbdb)
    private int style = 1;
    private int mode = 0; // mode
    private int innerRadius = 3; // innerRadius
    private int outerRadius = 3; // outerRadius

    /**
     * Edge of the square grid: the smaller of the measured width and height.
     */
    private int side;
    private int height;
    private Paint paint;
    private int cellSize;
    /**
     * Cells in row-major order, index = row × columnCount + column; null until the first
     * onMeasure.
     */
    private GestureLockDisplayView[] displayViews;

    public GestureLockDisplayViews(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureLockDisplayViews(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.GestureLockDisplayViews, defStyle, 0);

        this.normalColor = a.getColor(
                R.styleable.GestureLockDisplayViews_normalColor, normalColor);
        this.selectedColor = a.getColor(
                R.styleable.GestureLockDisplayViews_selectedColor, selectedColor);
        this.style = a.getInt(
                R.styleable.GestureLockDisplayViews_style, style);
        this.mode = a.getInt(
                R.styleable.GestureLockDisplayViews_mode, mode);
        // Both radii fall back to 2dp converted to pixels when the attribute is absent, so the
        // field initializers of 3 are always overwritten.
        innerRadius = a.getDimensionPixelOffset(
                R.styleable.GestureLockDisplayViews_innerRadius, (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                                this.getResources().getDisplayMetrics()));
        outerRadius = a.getDimensionPixelOffset(
                R.styleable.GestureLockDisplayViews_outerRadius, (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                                this.getResources().getDisplayMetrics()));
        columnCount = a.getInt(
                R.styleable.GestureLockDisplayViews_count, 3); // 默认3个

        // The attributes have all been read into fields, so the array is not touched after it is
        // recycled.
        a.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        side = View.MeasureSpec.getSize(widthMeasureSpec);
        height = View.MeasureSpec.getSize(heightMeasureSpec);
        // Forces a square: a 600×400 spec gives side = height = 400.
        side = side < height ? side : height;
        height = side;

        // Cells are built only on the first pass; later measures with another size keep the
        // original cell size and margins.
        if (displayViews == null) {
            // With side 310 and 3 columns, cellSize = 1240/16 = 77 after truncation and margin =
            // 19, so a row takes 3×77 + 4×19 = 307. Because margin = cell/4, n·cell + (n+1)·cell/4
            // equals cell·(5n+1)/4, which fills side.
            displayViews = new GestureLockDisplayView[columnCount * columnCount];
            // cellSize = side * 4 / (columnCount * 5 + 1)
            cellSize = (int) ((side * 4) * 1.0f / (columnCount * 5 + 1));
            // Margin is a quarter of the cell size
            margin = (int) (cellSize * 0.25);
            // Line width relative to the cell size
            paint.setStrokeWidth((float) (cellSize * 0.29f));
            for (int i = 0; i < displayViews.length; i++) {
                displayViews[i] = new GestureLockDisplayView(getContext(),
                        normalColor, selectedColor, style, mode, innerRadius,
                        outerRadius);
                // Ids start at 1 because the RelativeLayout rules below refer to sibling ids. They
                // also match the 1-based numbers passed to setSelected.
                displayViews[i].setId(i + 1);

                LayoutParams lp = new LayoutParams(
                        cellSize, cellSize);

                // Layout by relative position.
                if (i % columnCount != 0) {
                    // Every cell except the first in its row sits right of its left neighbour;
                    // with 3 columns, index 4 is right of id 4 (index 3).
                    lp.addRule(RelativeLayout.RIGHT_OF, displayViews[i - 1]
                            .getId());
                }
                // Place below the view of the previous row
                if (i > columnCount - 1) {
                    // With 3 columns, index 4 is also below id 2, the cell at index 1.
                    lp.addRule(RelativeLayout.BELOW, displayViews[i
                            - columnCount].getId());
                }
                // Each cell carries right and bottom margins, and only the first column and first
                // row add left and top ones. Neighbours are thus one margin apart, and the outer
                // edges also get one margin.
                int rightMargin = margin;
                int bottomMargin = margin;
                int leftMargin = 0;
                int topMartin = 0;
                if (i % columnCount == 0) {
                    leftMargin = margin;
                }
                if (i >= 0 && i < columnCount) {
                    topMartin = margin;
                }
                lp.setMargins(leftMargin, topMartin, rightMargin, bottomMargin);
                // New cells start unselected.
                displayViews[i].setDisplayMode(GestureLockDisplayView.DisplayStatus.STATUS_NO_SELECT);
                addView(displayViews[i], lp);
            }
        }

    }

    // Set selected view.
    private void setGesture(int[] gestures) {
        if (presetPath.length == 0)
            return;
        for (int i = 0; i < gestures.length; i++) {
            // Gesture values are 1-based cell numbers that must lie in 1..columnCount². Value 1
            // selects index 0, the top-left cell, and 5 in a 3-column grid selects index 4, the
            // centre.
            int recordSelectIndex = gestures[i] - 1;

            displayViews[recordSelectIndex].setDisplayMode(GestureLockDisplayView.DisplayStatus.STATUS_SELECTED);
        }
    }

    public void setSelected(int[] disStatusData) {
        setGesture(disStatusData);
    }
}
