/*
 * Draws one point of the gesture pad as a circle whose colour and inner dot follow its selection
 * state; GestureLockViewGroup creates nine of these and switches each one with setDisplayMode as
 * the finger passes over it.
 */
package com.fenvatro.car.faw_jl.gesturelockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * One point of a gesture grid: a ring of outerRadius, with a dot of innerRadius when selected.
 * Style 1 fills the ring; a radius of 0 takes the largest circle that fits the cell.
 */
public class GestureLockDisplayView extends View {

    public enum DisplayStatus {
        STATUS_NO_SELECT, STATUS_SELECTED
    }

    private int normalColor;
    private int selectedColor;
    private int style;
    private int innerRadius;
    private int outerRadius;
    private DisplayStatus status = DisplayStatus.STATUS_NO_SELECT;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GestureLockDisplayView(Context context, int normalColor, int selectedColor, int style,
                                  int mode, int innerRadius, int outerRadius) {
        super(context);
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.style = style;
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;
        // The stroke is 2 px wide, half of it outside the radius, which is why onDraw takes 1 off
        // the largest fitting radius.
        paint.setStrokeWidth(2);
    }

    public void setDisplayMode(DisplayStatus status) {
        this.status = status;
        // A changed state only shows once the view redraws.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float fit = Math.min(cx, cy) - 1;
        // For a 60x60 view, cx is 30 and fit is 29: outerRadius 0 gives 29, and outerRadius 40 is
        // clipped to 29.
        float outer = outerRadius > 0 ? Math.min(outerRadius, fit) : fit;
        boolean selected = status == DisplayStatus.STATUS_SELECTED;
        paint.setColor(selected ? selectedColor : normalColor);
        // The paint is shared and the dot below leaves it as FILL, so the style is set again on
        // every draw.
        paint.setStyle(style == 1 ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, outer, paint);
        if (selected) {
            paint.setStyle(Paint.Style.FILL);
            // An inner radius of 0 draws a dot a third of the ring, e.g. 29/3 ≈ 9.7; a larger one
            // is clipped to the ring.
            float inner = innerRadius > 0 ? Math.min(innerRadius, outer) : outer / 3;
            canvas.drawCircle(cx, cy, inner, paint);
        }
    }
}
