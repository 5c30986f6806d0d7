/*
 * Shows the guide images one to a page, with a row of dots below them, and reveals the enter
 * button on the last page. initViews builds one page and one dot for each image, so pages and dots
 * match index for index. showPage colours the dots and sets the button each time the page changes.
 * The button opens the main screen if the user is logged in, otherwise the login screen, and then
 * closes the guide.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.ui.adapter.GuidePageAdapter;
import com.fenvatro.car.faw_jl.util.ActivityNavigator;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页，应用入口：翻完引导页后进入登录页，已登录则进入首页
 */
public class GuideActivity extends BaseActivity {

    @Bind(R.id.vp_guide)
    ViewPager vpGuide;//引导页
    @Bind(R.id.ll_point)
    LinearLayout llPoint;//页面指示点
    @Bind(R.id.btn_guide)
    Button btnGuide;//进入
    private static final int[] PAGES = {R.mipmap.guide_page_1, R.mipmap.guide_page_2, R.mipmap.guide_page_3};

    public static Intent createIntent(Context context) {
        return new Intent(context, GuideActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initViews() {
        List<View> pages = new ArrayList<>();
        // 8 dp is each dot's width and height; it also gives a 4 dp margin on each side, so
        // neighbouring dots sit 8 dp apart.
        int size = DensityUtils.dpToPx(this, 8);
        for (int page : PAGES) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(page);
            pages.add(imageView);
            View point = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            llPoint.addView(point, params);
        }
        vpGuide.setAdapter(new GuidePageAdapter(pages));
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // onPageSelected does not fire for the page shown at start, so the first page's dots and
        // button are set here by hand.
        showPage(0);
    }

    @Override
    public void initData() {

    }

    /**
     * 当前页的指示点高亮，最后一页显示进入按钮
     */
    private void showPage(int position) {
        for (int i = 0; i < llPoint.getChildCount(); i++) {
            // With three pages, position 1 makes dot 1 blue and dots 0 and 2 black.
            llPoint.getChildAt(i).setBackgroundResource(i == position ? R.drawable.shape_point_blue : R.drawable.shape_point_black);
        }
        // PAGES.length - 1 is 2 here, so only the third page shows the button; adding an image
        // moves the button to the new last page.
        btnGuide.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.btn_guide)
    public void onViewClicked() {
        if (AppPrefs.isLoggedIn()) {
            ActivityNavigator.startMainActivity(this);
        } else {
            ActivityNavigator.startLoginActivity(this);
        }
        // Finishing takes the guide off the back stack, so back from the next screen does not
        // return to it.
        finish();
    }
}
