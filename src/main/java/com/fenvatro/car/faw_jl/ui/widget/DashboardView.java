/*
 * Draws a 300-degree gauge: a background arc with a progress arc on top. Both start at 120° (lower
 * left, clockwise from 3 o'clock) and share one rectangle inset by half the stroke. initAttributes
 * supplies the background colour, stroke width and progress colour, and must run before
 * initPaints, which copies those fields. percentage is on a 0–100 scale; the setters store it and
 * invalidate, and drawProgress clamps it before drawing.
 */
package com.fenvatro.car.faw_jl.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fenvatro.car.faw_jl.R;

public class DashboardView extends View {
    private Paint bgPaint, progressPaint;
    /**
     * Percent of the 300° track; out-of-range values are clamped and written back during drawing.
     */
    private double percentage;
    private int progressColor;
    private int bgColor;
    private int strokeWidth;

    public void setPercentage(double percentage) {
        this.percentage = percentage;
        invalidate();
    }

    /**
     * Sets the paint directly, because initPaints copies progressColor only once.
     */
    public void setPercentageAndColor(double percentage,int color){
        this.percentage = percentage;
        this.progressColor = color;
        progressPaint.setColor(progressColor);
        invalidate();
    }

    /**
     * Reads no attributes, so strokeWidth and both colours stay 0.
     */
    public DashboardView(Context context) {
        super(context);
        initPaints();
    }

    private void initPaints() {
        bgPaint = new Paint();
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.STROKE);

        progressPaint = new Paint();
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initPaints();
    }

    public DashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initPaints();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DashboardView);
        if (array != null) {
            bgColor = array.getColor(0, 0);
            // Stroke width is an integer number of pixels, default 0.
            strokeWidth = array.getInt(1, 0);
            progressColor = array.getInt(2,0);
            array.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        drawProgress(canvas);

    }

    private void drawProgress(Canvas canvas) {
        RectF rect = new RectF(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2);
        // Clamped in place, so the stored value itself changes, for example -5 becomes 0.
        if(percentage < 0){
            percentage = 0;
        }
        if(percentage > 100){
            percentage = 100;
        }
        // The sweep is percentage * 3 degrees, clockwise; for example, 50 gives 150°, ending at
        // 270° (12 o'clock).
        canvas.drawArc(rect,
                120, (float) (percentage * 300f / 100), false, progressPaint);
    }

    private void drawBackground(Canvas canvas) {
        // Full track from 120° to 420°, which leaves a 60° gap centred at the bottom.
        canvas.drawArc(new RectF(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2),
                120, 300, false, bgPaint);
    }
}
