// Stand-in for the NumberPickerView widget library: a wheel picker drawn on a plain View. It shows
// showCount rows around the picked one, is dragged or flung to another value, settles on a whole
// row and then tells the listener. Values run from min to max; the displayed values, when set,
// label them (value - min indexes the array). XML attributes: res/values/attrs_stubs.xml.
package cn.carbswang.android.numberpickerview.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.fenvatro.car.faw_jl.R;

public class NumberPickerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    private String[] displayedValues;
    private int minValue;
    private int maxValue;
    private int value;
    private boolean wrapSelectorWheel = true;
    private OnValueChangeListener listener;

    private int showCount = 3;
    private int textColorNormal = 0xff999999;
    private int textColorSelected = 0xff333333;
    private float textSizeNormal;
    private float textSizeSelected;
    private int dividerColor = 0xffdddddd;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator argb = new ArgbEvaluator();
    private final int touchSlop;
    private final int minFlingVelocity;
    /** Where the wheel stands, in rows from min: value - min while at rest. */
    private float position;
    private float lastY;
    private boolean dragging;
    private VelocityTracker velocityTracker;
    private ValueAnimator settleAnimator;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSizeNormal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        textSizeSelected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberPickerView, defStyleAttr, 0);
            CharSequence[] values = a.getTextArray(R.styleable.NumberPickerView_npv_DisplayedValues);
            if (values != null) {
                String[] strings = new String[values.length];
                for (int i = 0; i < values.length; i++) {
                    strings[i] = values[i].toString();
                }
                setDisplayedRange(strings);
            }
            showCount = Math.max(1, a.getInt(R.styleable.NumberPickerView_npv_ShowCount, showCount)) | 1;
            wrapSelectorWheel = a.getBoolean(R.styleable.NumberPickerView_npv_WrapSelectorWheel, wrapSelectorWheel);
            textColorNormal = a.getColor(R.styleable.NumberPickerView_npv_TextColorNormal, textColorNormal);
            textColorSelected = a.getColor(R.styleable.NumberPickerView_npv_TextColorSelected, textColorSelected);
            textSizeNormal = a.getDimension(R.styleable.NumberPickerView_npv_TextSizeNormal, textSizeNormal);
            textSizeSelected = a.getDimension(R.styleable.NumberPickerView_npv_TextSizeSelected, textSizeSelected);
            dividerColor = a.getColor(R.styleable.NumberPickerView_npv_DividerColor, dividerColor);
            a.recycle();
        }
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Shows these values, picks the one at index and, when respond is true and the value changed,
     * tells the listener.
     */
    public void a(String[] values, int index, boolean respond) {
        int old = value;
        setDisplayedRange(values);
        setValue(minValue + index);
        if (respond && old != value && listener != null) {
            listener.onValueChange(this, old, value);
        }
    }

    /**
     * Shows these values instead and picks the first.
     */
    public void a(String[] values) {
        setDisplayedRange(values);
        setValue(minValue);
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    public void setWrapSelectorWheel(boolean wrap) {
        this.wrapSelectorWheel = wrap;
        setValue(value);
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        if (maxValue < minValue) {
            maxValue = minValue;
        }
        setValue(value);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (minValue > maxValue) {
            minValue = maxValue;
        }
        setValue(value);
    }

    /**
     * Picks the value (kept within min and max) without telling the listener.
     */
    public void setValue(int value) {
        stopSettling();
        this.value = Math.max(minValue, Math.min(maxValue, value));
        position = this.value - minValue;
        invalidate();
    }

    public int getValue() {
        return value;
    }

    private void setDisplayedRange(String[] values) {
        displayedValues = values;
        minValue = 0;
        maxValue = values == null || values.length == 0 ? 0 : values.length - 1;
    }

    private int count() {
        return maxValue - minValue + 1;
    }

    private boolean wraps() {
        return wrapSelectorWheel && count() > showCount;
    }

    /** The value at a row, or min - 1 for a row beyond the ends of a wheel that does not wrap. */
    private int valueAtRow(int row) {
        if (wraps()) {
            return minValue + ((row % count()) + count()) % count();
        }
        return row < 0 || row >= count() ? minValue - 1 : minValue + row;
    }

    private String label(int value) {
        int index = value - minValue;
        if (displayedValues != null && index >= 0 && index < displayedValues.length) {
            return displayedValues[index];
        }
        return String.valueOf(value);
    }

    private float rowHeight() {
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / showCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSizeSelected);
        float widest = 0;
        for (int i = 0; i < count(); i++) {
            widest = Math.max(widest, paint.measureText(label(minValue + i)));
        }
        int width = (int) (widest + textSizeSelected * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (textSizeSelected * 2.5f * showCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = rowHeight();
        if (rowHeight <= 0) {
            return;
        }
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int nearest = Math.round(position);
        float shift = position - nearest;
        for (int i = -showCount / 2 - 1; i <= showCount / 2 + 1; i++) {
            int rowValue = valueAtRow(nearest + i);
            if (rowValue < minValue) {
                continue;
            }
            float distance = Math.min(1f, Math.abs(i - shift));
            paint.setColor((Integer) argb.evaluate(distance, textColorSelected, textColorNormal));
            paint.setTextSize(textSizeSelected + (textSizeNormal - textSizeSelected) * distance);
            float y = centerY + (i - shift) * rowHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(label(rowValue), centerX, y, paint);
        }
        paint.setColor(dividerColor);
        canvas.drawLine(getPaddingLeft(), centerY - rowHeight / 2, getWidth() - getPaddingRight(), centerY - rowHeight / 2, paint);
        canvas.drawLine(getPaddingLeft(), centerY + rowHeight / 2, getWidth() - getPaddingRight(), centerY + rowHeight / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() <= 1) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float rowHeight = rowHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopSettling();
                lastY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging && rowHeight > 0) {
                    moveTo(position - dy / rowHeight);
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                float target = position;
                if (!dragging && rowHeight > 0) {
                    // A tap above or below the middle row steps the wheel towards it.
                    target = position + Math.round((event.getY() - getHeight() / 2f) / rowHeight);
                } else if (Math.abs(velocity) > minFlingVelocity && rowHeight > 0) {
                    // A fling runs on, slowing down at a steady rate, before the wheel settles.
                    float deceleration = 4000 * getResources().getDisplayMetrics().density;
                    target = position - velocity * Math.abs(velocity) / (2 * deceleration) / rowHeight;
                }
                settleAt(Math.round(target));
                recycleTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settleAt(Math.round(position));
                recycleTracker();
                return true;
            default:
                return true;
        }
    }

    private void moveTo(float newPosition) {
        position = wraps() ? newPosition : Math.max(0, Math.min(count() - 1, newPosition));
        invalidate();
    }

    private void settleAt(int row) {
        if (!wraps()) {
            row = Math.max(0, Math.min(count() - 1, row));
        }
        final int targetRow = row;
        stopSettling();
        settleAnimator = ValueAnimator.ofFloat(position, targetRow);
        settleAnimator.setDuration(Math.min(600, 150 + (long) (Math.abs(targetRow - position) * 60)));
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                position = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    settled(targetRow);
                }
            }
        });
        settleAnimator.start();
    }

    private void settled(int row) {
        settleAnimator = null;
        int old = value;
        value = valueAtRow(row);
        position = value - minValue;
        invalidate();
        if (old != value && listener != null) {
            listener.onValueChange(this, old, value);
        }
    }

    private void stopSettling() {
        if (settleAnimator != null) {
            ValueAnimator animator = settleAnimator;
            settleAnimator = null;
            animator.cancel();
        }
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
