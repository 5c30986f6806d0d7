/*
 * Builds a reusable title bar by inflating a fixed layout into this LinearLayout and applying the
 * colors, texts, icons and visibility given in the TitleView styleable attributes. Only the
 * constructor reads those attributes. After that, callers change the bar through the setters or by
 * taking child views from the getters. The left icon is the only child this class wires to its own
 * click handler, which pops the shared ActivityStack; any other click behavior must be attached by
 * the caller.
 */
package com.fenvatro.car.faw_jl.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.util.ActivityStack;
import com.fenvatro.car.faw_jl.util.DensityUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 通用标题栏
 */

@NBSInstrumented
public class TitleView extends LinearLayout implements View.OnClickListener {
    /**
     * Child views found in the inflated layout. They are package-visible and also handed out by
     * getters, so outside code may change them after construction.
     */
    TextView titleTextView;
    TextView rightTextView;
    ImageView leftImageView;
    ImageView editImageView;
    ImageView rightImageView;
    ImageView shareImageView;
    TextView leftTextView;
    private Context context;
    /**
     * These fields only carry attribute values into the constructor; changing them later does not
     * update the views.
     */
    private int titleTextColor = Color.WHITE;
    private int rightTextColor = Color.WHITE;
    private String titleText = null;
    private Drawable leftDrawable = null;
    private Drawable rightDrawable = null;
    private boolean leftVisible = true;
    private boolean rightVisible = false;
    private String rightText = null;
    private boolean titleBold = false;

    private boolean editVisible = false;
    private Drawable editDrawable = null;

    private Drawable shareDrawable = null;
    private boolean shareVisible = false;

    public TitleView(Context context) {
        this(context, null);
    }


    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Because the layout is inflated with a null parent, its root's layout_ attributes are
        // dropped, and addView below gives it this LinearLayout's default LayoutParams.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_title_view, null);
        titleTextView = (TextView) view.findViewById(R.id.tv_title_view_text);
        rightTextView = (TextView) view.findViewById(R.id.tv_title_view_right);
        leftImageView = (ImageView) view.findViewById(R.id.iv_title_view_left);
        editImageView = (ImageView) view.findViewById(R.id.iv_title_view_edit);
        rightImageView = (ImageView) view.findViewById(R.id.iv_title_view_right);
        shareImageView = (ImageView) view.findViewById(R.id.iv_title_view_right_share);
        leftTextView=(TextView)view.findViewById(R.id.tv_titleview_left);
        addView(view);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleView);

        // The numbers below are positional indexes into R.styleable.TitleView, so they must stay
        // in step with that styleable's attribute order. Index 11 is not read, and absent
        // attributes fall back to the defaults shown.
        if (typedArray != null) {
            titleTextColor = typedArray.getColor(1, Color.WHITE);
            rightTextColor = typedArray.getColor(8, Color.WHITE);
            titleText = typedArray.getString(3);
            rightText = typedArray.getString(7);
            leftDrawable = typedArray.getDrawable(0);
            rightDrawable = typedArray.getDrawable(2);
            shareDrawable = typedArray.getDrawable(12);
            editDrawable = typedArray.getDrawable(13);
            leftVisible = typedArray.getBoolean(4, true);
            rightVisible = typedArray.getBoolean(5, false);
            shareVisible = typedArray.getBoolean(6, false);
            titleBold = typedArray.getBoolean(9, false);
            editVisible = typedArray.getBoolean(10, false);
            typedArray.recycle();
        }

        // Color.WHITE equals -1, so a white color (default or set explicitly) skips setTextColor
        // and the layout's own text color stays in effect.
        if (titleTextColor != -1) {
            titleTextView.setTextColor(titleTextColor);
        }

        if (rightTextColor != -1) {
            rightTextView.setTextColor(rightTextColor);
        }

        // Null texts and drawables from absent attributes leave whatever the layout defines in
        // place.
        if (titleText != null) {
            titleTextView.setText(titleText);
        }
        if (rightText != null) {
            rightTextView.setText(rightText);
        }

        if (leftDrawable != null) {
            leftImageView.setImageDrawable(leftDrawable);
        }

        if (rightDrawable != null) {
            rightImageView.setImageDrawable(rightDrawable);
        }
        if (editDrawable != null) {
            editImageView.setImageDrawable(editDrawable);
        }

        if (shareDrawable != null) {
            shareImageView.setImageDrawable(shareDrawable);
        }


        // Left, right and edit icons use INVISIBLE and keep their space when hidden, while the
        // share icon uses GONE and frees its space.
        leftImageView.setVisibility(leftVisible ? View.VISIBLE : View.INVISIBLE);
        rightImageView.setVisibility(rightVisible ? View.VISIBLE : View.INVISIBLE);
        editImageView.setVisibility(editVisible ? View.VISIBLE : View.INVISIBLE);
        shareImageView.setVisibility(shareVisible ? View.VISIBLE : View.GONE);

        // Title, right text and other icons get no listener here; callers add one through
        // setTitleOnClickListener or the getters.
        leftImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Within this class only the left icon registers this handler, and it pops the shared
        // ActivityStack whichever view was clicked.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ActivityStack.getInstance().pop();
        NBSEventTraceEngine.onClickEventExit();
    }

    public void setTitle(String data) {
        titleTextView.setText(data);
    }
    public void setTitleDrawableRight(int rez){
        Drawable drawable = getResources().getDrawable(rez);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Passing null for the other three sides clears any left, top or bottom compound drawable
        // on the title. The 10 dp gap is converted to pixels by DensityUtils.dpToPx.
        titleTextView.setCompoundDrawables(null,null, drawable, null);
        titleTextView.setCompoundDrawablePadding(DensityUtils.dpToPx(context,10.0F));
    }

    public void setTitleOnClickListener( OnClickListener mClick){
        titleTextView.setOnClickListener(mClick);
    }

    public void setTitleColor(int color) {
        titleTextView.setTextColor(color);
    }
    public ImageView getLeftView() {
        return leftImageView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }
    public ImageView getEditImageView() {
        return editImageView;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }
    public void  setTvTitleRightText(String titleRightText){
        rightTextView.setText(titleRightText);
    }

    public ImageView getImageViewShare() {
        return shareImageView;
    }

    public TextView getTvTitleLeft() {
        return leftTextView;
    }
}
