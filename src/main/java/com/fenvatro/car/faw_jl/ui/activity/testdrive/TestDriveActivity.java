/*
 * Shows the user's test-drive orders in a pull-to-refresh, load-more list and opens the booking
 * screen for new or existing orders. initData requests page 1. The list listener resets to page 1
 * on pull and advances pageIndex for more, and showOrders merges each page into orders and the
 * adapter, using isRefresh to replace or append. A row tap asks a second presenter for the order,
 * whose showOrder opens the booking screen with request code 1027. A RESULT_OK return from it, or
 * an EmptyHolder event, calls myRecycle.b().
 */
package com.fenvatro.car.faw_jl.ui.activity.testdrive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.bean.EmptyHolder;
import com.fenvatro.car.faw_jl.contract.TestDriverOrderContract;
import com.fenvatro.car.faw_jl.contract.TestDriverOrdersContract;
import com.fenvatro.car.faw_jl.listener.IndexCallback;
import com.fenvatro.car.faw_jl.util.ActivityNavigator;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;
import com.fenvatro.car.faw_jl.model.response.TestDriverOrdersResponse;
import com.fenvatro.car.faw_jl.presenter.TestDriveActivityPresenter;
import com.fenvatro.car.faw_jl.presenter.TestDriveOrderPresenter;
import com.fenvatro.car.faw_jl.ui.activity.BaseActivity;
import com.fenvatro.car.faw_jl.ui.adapter.testdrive.TestDriveOrdersAdapter;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class TestDriveActivity extends BaseActivity implements IndexCallback, TestDriverOrdersContract.View2, TestDriverOrderContract.View, TraceFieldInterface {

    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.ll_no_order)
    LinearLayout llNoOrder;
    @Bind(R.id.btn_order_drive)
    TextView btnOrderDrive;
    @Bind(R.id.my_recycle)
    PullLoadMoreRecyclerView myRecycle;
    @Bind(R.id.btn_order_drive_bottom)
    TextView btnOrderDriveBottom;
    @Bind(R.id.iv_title)
    ImageView ivTitleBg;
    private TestDriveOrderPresenter presenter;
    private TestDriveActivityPresenter orderPresenter;
    private TestDriveOrdersAdapter orderAdapter;
    /**
     * Also the threshold for more pages: a page shorter than this ends loading more.
     */
    private int pageSize = 10;
    /**
     * Pages count from 1.
     */
    private int pageIndex = 1;
    /**
     * Tells showOrders whether the pending page replaces the list (true) or is appended (false).
     */
    private boolean isRefresh = true;
    private List<TestDriverOrdersResponse.TestDriverOrder> orders = new ArrayList<>();

    @OnClick(R.id.btn_order_drive)
    void goOrderDrive() {
        // Passes no order; 1027 is the request code onActivityResult checks.
        ActivityNavigator.startMakeOrderTestDriveActivityForResult((Context) this, (TestDriverOrdersResponse.TestDriverOrder) null, 1027);
    }

    @OnClick(R.id.btn_order_drive_bottom)
    void goMakeOrderDrive() {
        ActivityNavigator.startMakeOrderTestDriveActivityForResult((Context) this, (TestDriverOrdersResponse.TestDriverOrder) null, 1027);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, TestDriveActivity.class);
    }

    @Override
    public void initViews() {
        adjustTopMargin(title, ivTitleBg);
        // Registered here and unregistered in onDestroy; posted EmptyHolder events reach onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        presenter = new TestDriveOrderPresenter(this, this);
        orderPresenter = new TestDriveActivityPresenter(this,this);
        myRecycle.a();
        myRecycle.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void a() {
                // Without a network the pull calls d() and shows a toast, leaving pageIndex and
                // isRefresh unchanged.
                if (!NetworkUtils.isNetworkAvailable(TestDriveActivity.this)) {
                    myRecycle.d();
                    ToastUtils.show(getString(R.string.str_no_networks));
                    return;
                }
                isRefresh = true;
                pageIndex = 1;
                presenter.loadTestDriveOrders(pageIndex, pageSize);
            }

            @Override
            public void f() {
                isRefresh = false;
                // Advanced before the request, so after page 1 a load-more asks for page 2.
                pageIndex++;
                presenter.loadTestDriveOrders(pageIndex, pageSize);
            }
        });
        orderAdapter = new TestDriveOrdersAdapter(this, orders, this);
        myRecycle.setAdapter(orderAdapter);
        // First load: pageIndex 1 with isRefresh true, so the result replaces the empty list.
        presenter.loadTestDriveOrders(pageIndex,pageSize);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_drive;
    }

    @Override
    public void onResult() {
        showTokenFailDialog();
    }

    @Override
    public void showOrders(List<TestDriverOrdersResponse.TestDriverOrder> orders) {
        // An empty first page shows the empty panel and stops load-more. An empty later page takes
        // the else branch, which turns hasMore off and appends nothing.
        if (isRefresh && orders.size() <= 0) {
            llNoOrder.setVisibility(View.VISIBLE);
            myRecycle.d();
            myRecycle.setHasMore(false);
        } else {
            llNoOrder.setVisibility(View.GONE);
            // With pageSize 10, a page of 7 ends loading more, while exactly 10 leaves it on even
            // if the next page turns out empty.
            if (orders.size() < pageSize) {
                myRecycle.setHasMore(false);
            } else {
                myRecycle.setHasMore(true);
            }
            // The activity's list and the adapter are updated with the same flag; onIndex reads
            // this.orders by adapter position, so both must stay in step.
            updateOrders(isRefresh, orders);
            orderAdapter.updateOrders(isRefresh, orders);
            myRecycle.d();
        }
    }

    @Override
    public void showEmptyOrders() {
    }

    @Override
    public void onOrdersEmpty() {
        myRecycle.d();
        llNoOrder.setVisibility(View.VISIBLE);
    }

    public void updateOrders(boolean refresh, List<TestDriverOrdersResponse.TestDriverOrder> orders) {
        if (refresh) {
            this.orders.clear();
        }
        this.orders.addAll(orders);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and detaches the order-list presenter when the screen is
        // destroyed.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onIndex(int index) {
        // index is a position in orders; the loaded order comes back through showOrder.
        orderPresenter.loadActivity(orders.get(index).getId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the booking screen opened with 1027 acts here.
        if (requestCode == 1027) {
            if (resultCode == RESULT_OK) {
                myRecycle.b();
            }
        }
    }

    /**
     * Greenrobot EventBus delivers posted EmptyHolder objects to this method by its onEvent name.
     */
    public void onEvent(EmptyHolder holder) {
        myRecycle.b();
    }

    @Override
    public void showOrder(TestDriverOrdersResponse.TestDriverOrder order) {
        // Reuses request code 1027, so a successful return from editing an existing order is
        // handled like a new booking.
        ActivityNavigator.startMakeOrderTestDriveActivityForResult(this, order, 1027);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
