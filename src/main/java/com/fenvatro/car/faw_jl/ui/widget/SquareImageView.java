/*
 * ImageView that always measures as a fixed square: one third of the screen width after taking 4
 * dp off. It ignores the parent's measure specs.
 */
package com.fenvatro.car.faw_jl.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fenvatro.car.faw_jl.util.DensityUtils;
import com.fenvatro.car.faw_jl.util.DeviceUtils;

public class SquareImageView extends ImageView {
    Context context;
    int size;

    public SquareImageView(Context context) {
        this(context, null);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Computed once here. For example, a 1080 px screen at density 3: (1080 - 12) / 3 = 356
        // px.
        size = (DeviceUtils.getScreenWidth(this.context) - DensityUtils.dpToPx(this.context,4.0f)) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // XML width and height, padding and the image all leave the size unchanged.
        setMeasuredDimension(size,size);
    }
}
