/*
 * Hosts five driving-analysis pages in a ViewPager under a tab bar whose tabs are custom title
 * views. initViews builds the five fragments once, and initData puts them into the pager in a
 * fixed order that the positions in loadPage must follow. The tab bar and the pager are linked
 * both ways, and page scrolls also drive the title views. Selecting a page asks that fragment to
 * load, each through its own method. The title icon opens the score chart screen.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.ui.adapter.VehicleInfoAdapter;
import com.fenvatro.car.faw_jl.ui.fragment.MonthDrivingFragment;
import com.fenvatro.car.faw_jl.ui.fragment.ThisTimeDivingFragment;
import com.fenvatro.car.faw_jl.ui.fragment.TotalDrivingFragment;
import com.fenvatro.car.faw_jl.ui.fragment.WeekDrivingFragment;
import com.fenvatro.car.faw_jl.ui.fragment.YearDrivingFragment;
import com.fenvatro.car.faw_jl.ui.widget.ScaleTransitionPagerTitleView;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;
import com.fenvatro.car.faw_jl.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾驶行为分析：本次、周、月、年、累计五页，每页在第一次被选中时才加载
 */
public class DrivingBehaviorAnalysisActivity extends BaseActivity {

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.titleview_driving)
    TitleView titleviewDriving;
    @Bind(R.id.iv_driving_titlebg)
    ImageView ivTitleBg;

    /**
     * Held as fields so loadPage reaches the same instances the pager shows. Their order in pages
     * fixes them at positions 0 to 4.
     */
    ThisTimeDivingFragment thisTimeFragment;
    WeekDrivingFragment weekFragment;
    MonthDrivingFragment monthFragment;
    YearDrivingFragment yearFragment;
    TotalDrivingFragment totalFragment;
    private List<ScaleTransitionPagerTitleView> titleViews = new ArrayList<>();

    public static Intent createIntent(Context context) {
        return new Intent(context, DrivingBehaviorAnalysisActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_driving_behavior_analysis;
    }

    @Override
    public void initViews() {
        adjustTopMargin(titleviewDriving, ivTitleBg);
        titleviewDriving.setTitle(getString(R.string.str_driving_title));
        // The chart icon opens the score trends of weeks, months and a year.
        titleviewDriving.getRightImageView().setImageResource(R.mipmap.icon_driving_chart);
        titleviewDriving.getRightImageView().setVisibility(View.VISIBLE);
        titleviewDriving.getRightImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startChartActivity(DrivingBehaviorAnalysisActivity.this);
            }
        });
        thisTimeFragment = new ThisTimeDivingFragment();
        weekFragment = new WeekDrivingFragment();
        monthFragment = new MonthDrivingFragment();
        yearFragment = new YearDrivingFragment();
        totalFragment = new TotalDrivingFragment();
    }

    @Override
    public void initData() {
        List<Fragment> pages = new ArrayList<>();
        pages.add(thisTimeFragment);
        pages.add(weekFragment);
        pages.add(monthFragment);
        pages.add(yearFragment);
        pages.add(totalFragment);
        // Every page stays alive, so a page keeps what it loaded when the user comes back to it.
        viewPager.setOffscreenPageLimit(pages.size() - 1);
        viewPager.setAdapter(new VehicleInfoAdapter(getSupportFragmentManager(), pages));

        // Tab i selects page i, so the order of the array must match the order of pages.
        String[] titles = getResources().getStringArray(R.array.arr_driving_tabs);
        for (String title : titles) {
            ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(this);
            titleView.setText(title);
            titleView.setNormalColor(ContextCompat.getColor(this, R.color.color_a2a2a2));
            titleView.setSelectedColor(ContextCompat.getColor(this, R.color.color_white));
            // Kept in titleViews so the scroll listener can reach each title by page index.
            titleViews.add(titleView);
            tabLayout.addTab(tabLayout.newTab().setCustomView(titleView));
        }
        // Tab taps move the pager, and pager moves update the selected tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The page scrolled from leaves as the next one enters; the others stay left.
                for (int i = 0; i < titleViews.size(); i++) {
                    if (i == position + 1) {
                        // For example, while scrolling from page 1 at offset 0.3, title 2 gets a
                        // with 0.3, title 1 gets b with 0.3, and every other title gets b with 1.
                        titleViews.get(i).a(i, titleViews.size(), positionOffset, true);
                    } else {
                        titleViews.get(i).b(i, titleViews.size(), i == position ? positionOffset : 1f, true);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager does not call this for the page it starts on, so page 0 is only asked
                // here when the user returns to it.
                loadPage(position);
            }
        });
        // The first page loads its trip itself when its view is made.
        for (int i = 0; i < titleViews.size(); i++) {
            // Sets the starting state before any scroll: title 0 gets 0 and every other title gets
            // 1.
            titleViews.get(i).b(i, titleViews.size(), i == 0 ? 0f : 1f, true);
        }
    }

    /**
     * Each page fetches only while it shows no data yet.
     */
    private void loadPage(int position) {
        // Positions follow the order in which the fragments were added in initData. Any other
        // position does nothing.
        switch (position) {
            case 0:
                thisTimeFragment.refreshIfEmpty();
                break;
            case 1:
                weekFragment.lazyLoad();
                break;
            case 2:
                monthFragment.loadDataIfNeeded();
                break;
            case 3:
                yearFragment.loadFirstPageIfEmpty();
                break;
            case 4:
                totalFragment.requestData();
                break;
            default:
                break;
        }
    }
}
