/*
 * A Button built in code with its label, text size 18 and click listener set in one constructor.
 */
package com.baidu.che.codrivercustom1.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;

public class FuncButton extends Button {

    public FuncButton(Context context, String text, View.OnClickListener onClickListener) {
        super(context);
        setText(text);
        // The single-argument form measures in scaled pixels (sp).
        setTextSize(18);
        setOnClickListener(onClickListener);
    }
}
