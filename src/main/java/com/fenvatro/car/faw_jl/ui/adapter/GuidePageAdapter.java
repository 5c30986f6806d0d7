/*
 * Pages through a fixed list of prebuilt views. Each page view is added to the container when
 * created and removed by position when destroyed. It also serves as its own key, so
 * isViewFromObject only compares references.
 */
package com.fenvatro.car.faw_jl.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 引导
 */

public class GuidePageAdapter extends PagerAdapter {

	/** 页面. */
	private List<View> pages;

	/**
	 * 构造方法.
	 * 
	 * @param pages
	 *            pages.
	 */
	public GuidePageAdapter(List<View> pages) {
		super();
		this.pages = pages;
	}

	@Override
	public int getCount() {
		// A null page list gives zero pages, so the pager shows nothing.
		return pages != null ? pages.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object o) {
		return view == o;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(pages.get(position));
		// The returned key is the page view itself, which is what isViewFromObject compares
		// against.
		return pages.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(pages.get(position));
	}
}
