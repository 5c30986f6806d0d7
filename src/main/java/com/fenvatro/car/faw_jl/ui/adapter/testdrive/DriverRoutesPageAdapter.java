/*
 * Supplies a fixed list of prebuilt page views to a ViewPager. Each page is attached to the
 * container when requested and removed when released, and the page view itself serves as the key
 * that identifies it.
 */
package com.fenvatro.car.faw_jl.ui.adapter.testdrive;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class DriverRoutesPageAdapter extends PagerAdapter {

    private List<View> pages;

    public DriverRoutesPageAdapter(List<View> pages){
        this.pages = pages;
    }


    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        return null != pages ? pages.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));

        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }
}
