/*
 * Compound view that inflates a layout holding a time text and a unit text, adds it as its child,
 * and fills both texts from XML attributes. setTvBigText later replaces only the time text.
 */
package com.fenvatro.car.faw_jl.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;

public class TimeScoreView extends RelativeLayout {

    private TextView timeText;
    private TextView unitText;
    /**
     * Inflates nothing, so timeText stays null; setTvBigText needs an instance built from XML.
     */
    public TimeScoreView(Context context) {
        super(context);
    }

    public TimeScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without a parent, so the layout root's own layout params are dropped, and
        // addView gives it the default ones.
        View view = LayoutInflater.from(context).inflate(R.layout.timescore_layout, null);
        timeText = (TextView) view.findViewById(R.id.tv_act_engine_time);
        unitText = (TextView) view.findViewById(R.id.tv_act_engine_unit);
        addView(view);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TimeScoreView);
        if (array != null) {
            // Index 0 is the time text and 1 the unit text; an unset attribute gives null, which
            // TextView shows as empty.
            timeText.setText(array.getString(0));
            unitText.setText(array.getString(1));
            array.recycle();
        }
    }

    public void setTvBigText(String text){
        timeText.setText(text);
    }
}
