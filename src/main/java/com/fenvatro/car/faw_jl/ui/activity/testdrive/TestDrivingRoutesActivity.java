/*
 * Lets the user pick a test-drive route for a dealer. initData asks TestDriveRoutePresenter to
 * load the dealer's routes. The presenter answers through showRoutes, which inflates one page per
 * route into the ViewPager and opens on the route chosen before. Tapping a page's select button
 * returns that route with RESULT_OK and closes the screen. onDestroy detaches the presenter if it
 * was created.
 */
package com.fenvatro.car.faw_jl.ui.activity.testdrive;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.TestDriverRoutesContract;
import com.fenvatro.car.faw_jl.model.response.TestDriverRoutesResponse;
import com.fenvatro.car.faw_jl.presenter.TestDriveRoutePresenter;
import com.fenvatro.car.faw_jl.ui.activity.BaseActivity;
import com.fenvatro.car.faw_jl.ui.adapter.testdrive.DriverRoutesPageAdapter;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择试驾路线：经销商的可用路线一页一条，左右滑动查看，选中后把路线返回给预约页
 */
public class TestDrivingRoutesActivity extends BaseActivity implements TestDriverRoutesContract.View2 {

    @Bind(R.id.title_driving_course)
    TitleView titleDrivingCourse;
    @Bind(R.id.rl_act_driving_course)
    RelativeLayout rlActDrivingCourse;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    private TestDriveRoutePresenter presenter;

    /**
     * @param routeId the route chosen before, shown first; empty for none
     */
    public static Intent createIntent(Context context, String dealerCode, String routeId) {
        Intent intent = new Intent(context, TestDrivingRoutesActivity.class);
        intent.putExtra("dealerCode", dealerCode);
        // Read back in showRoutes to choose the first page shown. The plain string keys here must
        // match the ones used in showRoutes and initData.
        intent.putExtra("routeId", routeId);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_driving_routes;
    }

    @Override
    public void initViews() {
        titleDrivingCourse.setTitle(getString(R.string.str_testdrive_routes_title));
    }

    @Override
    public void initData() {
        presenter = new TestDriveRoutePresenter(this, this);
        presenter.loadTestDriveRoutes(getIntent().getStringExtra("dealerCode"));
    }

    /**
     * One page a route; the page's button returns it as the caller reads it: "routeId",
     * "routeName" and its position as "selectedRoute".
     */
    @Override
    public void showRoutes(final List<TestDriverRoutesResponse.DataBean> routes) {
        // May be null or empty; then no route id matches and the pager opens on page 0.
        String routeId = getIntent().getStringExtra("routeId");
        int current = 0;
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < routes.size(); i++) {
            final TestDriverRoutesResponse.DataBean route = routes.get(i);
            // route and index are final per loop pass, so each click listener returns its own
            // page's route.
            final int index = i;
            // attachToRoot is false; the page is handed to DriverRoutesPageAdapter instead.
            View page = LayoutInflater.from(this).inflate(R.layout.item_test_driving_route, mViewPager, false);
            ((TextView) page.findViewById(R.id.tv_route_name)).setText(route.getRouteName());
            ((TextView) page.findViewById(R.id.tv_route_mileage)).setText(route.getRouteMileage() + "km");
            ((TextView) page.findViewById(R.id.tv_route_content)).setText(route.getRouteContent());
            page.findViewById(R.id.btn_route_select).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The result carries the id, the name and the position. With three routes,
                    // tapping the second page's button returns selectedRoute 1.
                    Intent intent = new Intent();
                    intent.putExtra("routeId", route.getId());
                    intent.putExtra("routeName", route.getRouteName());
                    intent.putExtra("selectedRoute", index);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            pages.add(page);
            // route.getId() must not be null here. If two routes share the id, the later one
            // becomes the current page.
            if (route.getId().equals(routeId)) {
                current = i;
            }
        }
        mViewPager.setAdapter(new DriverRoutesPageAdapter(pages));
        // Called after the adapter is set, because the pager needs its pages before it can move. A
        // routeId that matches routes.get(2) opens on the third page.
        mViewPager.setCurrentItem(current);
    }

    @Override
    public void onResult() {
        showTokenFailDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
