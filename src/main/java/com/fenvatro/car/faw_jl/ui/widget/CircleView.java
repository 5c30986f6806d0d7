/*
 * Draws a circular score gauge: a grey background ring, a gradient arc whose sweep grows with the
 * score, and three text lines (notice, score, unit). The texts and their colours come from XML
 * through initAttributes. initAttributes must run before initPaints, because the text paints copy
 * the colour fields when they are created. Each onDraw recomputes the centre and radius from the
 * measured size, then calls drawRing, drawNotice, drawScore and drawUnit, which all read those
 * shared fields. strScore is parsed as a number on every draw, so it must hold numeric text.
 */
package com.fenvatro.car.faw_jl.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.util.DensityUtils;

public class CircleView extends View {
    /**
     * Text shown inside the ring; strScore is also the numeric progress value that drawRing reads.
     */
    private String strScore, strUnit, strNotice;
    private int scoreColor, unitColor, noticeColor;
    private int viewWidth = 0, viewHeight = 0;
    private int radius;
    private int[] center = new int[2];
    /**
     * Ring thickness in raw pixels, not density-scaled. The arc bounds are inset by half of it (15
     * px) so the stroke stays inside the view.
     */
    private int strokeWidth = 30;
    /**
     * Rebuilt on every drawRing call from the score band.
     */
    private int[] gradientColors;

    private Paint ringPaint;
    private Paint progressPaint;
    private TextPaint hintPaint, noticePaint, scorePaint, unitPaint;

    /**
     * Kept for the dp and sp conversions done while drawing.
     */
    private Context context;

    public CircleView(Context context) {
        super(context);
        this.context = context;
        initPaints();
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(context, attrs);
        initPaints();
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(context, attrs);
        initPaints();
    }

    public String getStrScore() {
        return strScore;
    }

    /**
     * Redraws at once. setStrUnit and setStrNotice only store the text, so their change shows on
     * the next redraw, for example one caused by setStrScore.
     */
    public void setStrScore(String strScore) {
        this.strScore = strScore;
        invalidate();
    }

    public String getStrUnit() {
        return strUnit;
    }

    public void setStrUnit(String strUnit) {
        this.strUnit = strUnit;
    }

    public String getStrNotice() {
        return strNotice;
    }

    public void setStrNotice(String strNotice) {
        this.strNotice = strNotice;
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Values are read by raw index 0 to 5: score, unit and notice text, then the three
        // colours. The indices must match the order of the CircleView styleable.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleView);
        if (array != null) {
            strScore = array.getString(0);
            strUnit = array.getString(1);
            strNotice = array.getString(2);

            // A colour that is not set defaults to white.
            scoreColor = array.getColor(3, Color.WHITE);
            unitColor = array.getColor(4, Color.WHITE);
            noticeColor = array.getColor(5, Color.WHITE);
            array.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Size is read at draw time, so the centre and radius follow any relayout. radius uses
        // only the width, which expects a square view; for example, 300x300 gives centre (150,150)
        // and radius 150.
        viewWidth = getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();
        center[0] = viewWidth / 2;
        center[1] = viewHeight / 2;
        radius = viewWidth / 2;

        drawRing(canvas);
        drawNotice(canvas);
        drawScore(canvas);
        drawUnit(canvas);
    }

    private void drawUnit(Canvas canvas) {
        float[] position = new float[2];
        float score_width = scorePaint.measureText(strScore);
        float unit_width = unitPaint.measureText(strUnit);
        position[0] = center[0] + score_width / 2 + unit_width / 2;
        // All three baselines start at centre + radius*sin(30°), i.e. half the radius below the
        // centre, and differ only by a dp offset: unit 88.5, score 56, notice 20. Example at
        // density 1 with radius 150: 150 + 75 - 88.5 = 136.5 px. The unit's left edge is half its
        // own width past the end of the centred score text.
        position[1] = (float) (center[1] + radius * Math.sin(Math.PI / 6) - DensityUtils.dpToPx(context, 37.5f + 51));
        canvas.drawText(strUnit, position[0], position[1], unitPaint);
    }

    private void drawNotice(Canvas canvas) {
        float[] position = new float[2];
        float textWidth = noticePaint.measureText(strNotice);
        // The text is centred by starting half its measured width left of the centre.
        position[0] = center[0] - textWidth / 2;
        // Smallest offset, so the notice baseline sits lowest of the three.
        position[1] = (float) (center[1] + radius * Math.sin(Math.PI / 6) - DensityUtils.dpToPx(context, 20f));
        canvas.drawText(strNotice, position[0], position[1], noticePaint);
    }

    private void drawScore(Canvas canvas) {
        float[] position = new float[2];
        float textWidth = scorePaint.measureText(strScore);
        position[0] = center[0] - textWidth / 2;
        position[1] = (float) (center[1] + radius * Math.sin(Math.PI / 6) - DensityUtils.dpToPx(context, 56));
        canvas.drawText(strScore, position[0], position[1], scorePaint);
    }

    private void initPaints() {
        ringPaint = new Paint();
        // Ring and progress share strokeWidth so the arc lies exactly over the background ring.
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(Color.parseColor("#252525"));
        ringPaint.setStyle(Paint.Style.STROKE);

        progressPaint = new Paint();
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        hintPaint = new TextPaint();
        hintPaint.setColor(Color.parseColor("#a2a2a2"));
        hintPaint.setAntiAlias(true);
        hintPaint.setTextSize(DensityUtils.spToPx(context, 12f));

        noticePaint = new TextPaint();
        // The colours are copied now; in the single-argument constructor the fields are still 0,
        // which is fully transparent.
        noticePaint.setColor(noticeColor);
        noticePaint.setAntiAlias(true);
        noticePaint.setTextSize(DensityUtils.spToPx(context, 16f));

        scorePaint = new TextPaint();
        scorePaint.setColor(scoreColor);
        scorePaint.setAntiAlias(true);
        scorePaint.setTextSize(DensityUtils.spToPx(context, 50f));

        unitPaint = new TextPaint();
        unitPaint.setColor(unitColor);
        unitPaint.setAntiAlias(true);
        unitPaint.setTextSize(DensityUtils.spToPx(context, 17.5f));
    }

    private void drawRing(Canvas canvas) {
        //画圆环
        int goalAngle = (int) (Double.parseDouble(strScore) * 3.6);
        if (TextUtils.equals("0", strScore)) {
            goalAngle = 0;
        }
        // The band is chosen from the parsed score: below 75, from 75 to below 90, and 90 or more.
        // A negative score fails all three tests and falls to the else branch, which uses the same
        // pair as 90 and above.
        if ((goalAngle >= 0) && (Double.parseDouble(strScore)) < 75) {
            gradientColors = new int[]{0xffec3d00, 0xffff7531};
        } else if ((goalAngle >= 75) && (Double.parseDouble(strScore)) < 90) {
            gradientColors = new int[]{0xffe79e02, 0xffffe341};
        } else if ((Double.parseDouble(strScore)) >= 90) {
            gradientColors = new int[]{0xff07b0f6, 0xff1ce4fc};
        } else {
            gradientColors = new int[]{0xff07b0f6, 0xff1ce4fc};
        }
        // The gradient turns around the view centre, starting from the positive x axis as
        // SweepGradient defines.
        SweepGradient progressGradient = new SweepGradient(center[0], center[1], gradientColors, null);
        progressPaint.setShader(progressGradient);
        // Centred at (radius, radius) rather than at center; the two match only for a square view.
        canvas.drawCircle(radius, radius, radius - strokeWidth / 2, ringPaint);
        RectF rectF = new RectF(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2);
        // Starts at 12 o'clock (-90°), and the negative sweep runs counter-clockwise. For example,
        // score 50 draws 180° from the top, round the left side, to the bottom.
        canvas.drawArc(rectF, -90, -goalAngle, false, progressPaint);
    }
}
