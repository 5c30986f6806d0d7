/*
 * Lays nine GestureLockDisplayViews out in a square grid, builds the gesture as a list of point
 * numbers while the finger moves, draws the joining lines over the points and hands the list to
 * the listener on lift. cellSize and margin, set in onMeasure, drive the layout, the hit test and
 * the line ends alike. The points are created on the first measure, so touches before that add
 * nothing. The gesture list persists after a report and is only cleared by the next ACTION_DOWN.
 */
package com.fenvatro.car.faw_jl.gesturelockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Gesture pad: a 3x3 grid of points joined by touch. Each touch starts a new gesture; when the
 * finger lifts, the listener gets the points in the order they were drawn, numbered 1 to 9 row by
 * row (the numbering GestureLockDisplayViews.setSelected shows).
 */
public class GestureLockViewGroup extends RelativeLayout {

    private static final int COLUMNS = 3;
    private static final int NORMAL_COLOR = 0xFF939090;
    private static final int SELECTED_COLOR = 0xFF00B6ED;

    private GestureLockDisplayView[] cells;
    private int cellSize;
    private int margin;
    private final List<Integer> gesture = new ArrayList<>();
    private float touchX, touchY;
    private boolean drawing;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnGestureDrawnListener listener;

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(SELECTED_COLOR);
    }

    public void setOnGestureDrawnListener(OnGestureDrawnListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int side = Math.min(MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec));
        // Cells and quarter-cell margins fill the side, as in GestureLockDisplayViews.
        cellSize = side * 4 / (COLUMNS * 5 + 1);
        // With side 320, cellSize is 320*4/16 = 80 and margin 20, so four margins and three cells
        // fill exactly 320; integer division may leave a few pixels unused.
        margin = cellSize / 4;
        // Line width is a twelfth of a cell, never below 2 px.
        linePaint.setStrokeWidth(Math.max(2, cellSize / 12));
        // Points are created once; later measures only move them, and their inner radius keeps the
        // cellSize of the first measure.
        if (cells == null) {
            cells = new GestureLockDisplayView[COLUMNS * COLUMNS];
            for (int i = 0; i < cells.length; i++) {
                cells[i] = new GestureLockDisplayView(getContext(), NORMAL_COLOR, SELECTED_COLOR, 0, 0,
                        cellSize / 6, 0);
                // Ids run 1 to 9, the same numbering the gesture list uses.
                cells[i].setId(i + 1);
                addView(cells[i]);
            }
        }
        for (int i = 0; i < cells.length; i++) {
            LayoutParams lp = new LayoutParams(cellSize, cellSize);
            // Same layout as centerX and centerY, so drawn points and hit areas line up.
            lp.leftMargin = margin + (i % COLUMNS) * (cellSize + margin);
            lp.topMargin = margin + (i / COLUMNS) * (cellSize + margin);
            cells[i].setLayoutParams(lp);
        }
        int exact = MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY);
        // The pad is always measured as a square of the smaller side.
        super.onMeasure(exact, exact);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The previous gesture stays shown until the next touch starts here.
                clearGesture();
                drawing = true;
                addCellAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                addCellAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                // A touch that met no point reports nothing.
                if (!gesture.isEmpty() && listener != null) {
                    int[] drawn = new int[gesture.size()];
                    for (int i = 0; i < drawn.length; i++) {
                        drawn[i] = gesture.get(i);
                    }
                    listener.onGestureDrawn(drawn);
                }
                break;
            // A cancelled touch stops the trailing line but keeps the points and reports nothing.
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                break;
            default:
                break;
        }
        // Redrawing on every event lets the trailing line follow the finger.
        invalidate();
        // Consuming ACTION_DOWN is what makes Android deliver the following move and up events
        // here.
        return true;
    }

    /**
     * A point is hit within its cell's circle; each point joins a gesture once.
     */
    private void addCellAt(float x, float y) {
        if (cells == null) {
            return;
        }
        for (int i = 0; i < cells.length; i++) {
            float dx = x - centerX(i);
            float dy = y - centerY(i);
            // A hit is within half a cell of the centre, compared squared: with cellSize 80,
            // within 40 px; the contains check skips points already joined.
            if (dx * dx + dy * dy <= cellSize * cellSize / 4f && !gesture.contains(i + 1)) {
                gesture.add(i + 1);
                cells[i].setDisplayMode(GestureLockDisplayView.DisplayStatus.STATUS_SELECTED);
            }
        }
    }

    private void clearGesture() {
        gesture.clear();
        if (cells != null) {
            for (GestureLockDisplayView cell : cells) {
                cell.setDisplayMode(GestureLockDisplayView.DisplayStatus.STATUS_NO_SELECT);
            }
        }
    }

    private float centerX(int index) {
        // Index 5 is column 2, row 1: with cellSize 80 and margin 20, x = 20 + 2*100 + 40 = 260,
        // and centerY gives 20 + 100 + 40 = 160.
        return margin + (index % COLUMNS) * (cellSize + margin) + cellSize / 2f;
    }

    private float centerY(int index) {
        return margin + (index / COLUMNS) * (cellSize + margin) + cellSize / 2f;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (int i = 1; i < gesture.size(); i++) {
            // Gesture numbers are 1-based, so 1 is taken off to get the cell index.
            int from = gesture.get(i - 1) - 1;
            int to = gesture.get(i) - 1;
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), linePaint);
        }
        // While the finger is down, a line follows it from the last point.
        if (drawing && !gesture.isEmpty()) {
            int last = gesture.get(gesture.size() - 1) - 1;
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, linePaint);
        }
    }

    public interface OnGestureDrawnListener {
        /**
         * @param gesture the points drawn, in order, numbered 1 to 9 row by row
         */
        void onGestureDrawn(int[] gesture);
    }
}
