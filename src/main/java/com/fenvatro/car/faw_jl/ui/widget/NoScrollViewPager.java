/*
 * ViewPager whose swipe paging can be switched off. While scrollLocked is true it neither
 * intercepts nor handles touches, so they pass to the page content and the pager does not swipe.
 * Page changes made in code still go through the unchanged ViewPager methods.
 */
package com.fenvatro.car.faw_jl.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

    // true禁止滚动
    private  boolean scrollLocked = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * true locks swiping and false restores it.
     */
    public void setisScroll(boolean isScroll) {
        this.scrollLocked = isScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        // A plain pass-through; scrolling from code is not blocked.
        super.scrollTo(x, y);
    }

    /**
     * 禁止滚动时不处理触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scrollLocked) {
            // Returning false leaves the event unconsumed, so it goes back up to the parent.
            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * 禁止滚动时不拦截事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (scrollLocked) {
            return false;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }
}
