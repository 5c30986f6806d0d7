/*
 * Shows driving statistics for one period, chosen by the intent extra "recent", "week", "month" or
 * "year". initData sets the title, sets up the list, creates the presenter and adapter, and
 * requests page 1. The presenter answers through showDrivingCounts or clearCounts.
 * showDrivingCounts wraps each result in its own expandable group in items, a list the adapter
 * also receives. Only recent mode loads more pages. The lifecycle overrides report to a tracing
 * engine, and onDestroy detaches the presenter.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.model.response.DrivingCountListResponse;
import com.fenvatro.car.faw_jl.contract.DrivingCountContract;
import com.fenvatro.car.faw_jl.presenter.DrivingCountPresenter;
import com.fenvatro.car.faw_jl.ui.adapter.DrivingCountAdapter;
import com.fenvatro.car.faw_jl.ui.adapter.SecondaryListAdapter;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾驶统计
 */
@NBSInstrumented
public class DrivingCountActivity extends BaseActivity implements View.OnClickListener, DrivingCountContract.View, TraceFieldInterface {

    /**
     * initData reads this key back; any value other than the four known tags loads data but sets
     * no title.
     */
    public static String EXTRA_TITLE_MESSAGE = "title_message";//统计类型
    @Bind(R.id.pmr_recycle)
    PullLoadMoreRecyclerView pmrRecycle;//下拉刷新
    private DrivingCountPresenter presenter;

    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.tv_none_message)
    TextView tvNoneMsg;//无数据提示
    @Bind(R.id.iv_drivingcount_titlebg)
    ImageView ivTitleBg;//标题栏背景
    private String userId;
    private DrivingCountAdapter adapter;//驾驶统计适配器
    /**
     * Holds one group per result, with that result as both header and only child, so the size
     * equals the number of results received so far.
     */
    private List<SecondaryListAdapter.ExpandableGroup<DrivingCountListResponse.ResultBean, String>> items = new ArrayList<>();//分组数据
    /**
     * Decides whether showDrivingCounts replaces items or appends to them; it starts true so the
     * first reply replaces.
     */
    private boolean refreshing = true;//当前是否是刷新操作
    /**
     * Counts from 1. A refresh resets it to 1, and only a load-more in recentMode increments it.
     */
    private int page = 1;//当前页码
    private int pageSize = 20;//页面大小
    /**
     * Set only for the "recent" tag; without it, load-more never requests another page.
     */
    private boolean recentMode = false;//是否为最近驾驶统计

    public static Intent newIntent(Context packageContext, String message) {
        Intent intent = new Intent(packageContext, DrivingCountActivity.class);
        intent.putExtra(EXTRA_TITLE_MESSAGE, message);
        return intent;
    }

    @Override
    public void initViews() {
        // The value from AppPrefs.getVin() is the id passed to every loadDrivingCount call.
        userId = AppPrefs.getVin();
        adjustTopMargin(titleView, ivTitleBg);//设置顶部间距
    }

    @Override
    public void initData() {
        String titleTag = getIntent().getStringExtra(EXTRA_TITLE_MESSAGE);
        // The same tag is also handed to the presenter and adapter below, so the period drives
        // both the request and the row layout.
        switch (titleTag) {
            case "recent":
                titleView.setTitle("最近驾驶统计");
                recentMode = true;
                break;
            case "week":
                titleView.setTitle("周驾驶统计");
                break;
            case "month":
                titleView.setTitle("月驾驶统计");
                break;
            case "year":
                titleView.setTitle("年驾驶统计");
                break;
            default:
                break;
        }

        pmrRecycle.a();
        pmrRecycle.setPullRefreshEnable(false);
        pmrRecycle.setPushRefreshEnable(true);
        pmrRecycle.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void a() {//刷新
                if (!NetworkUtils.isNetworkAvailable(DrivingCountActivity.this)) {//判断是否有网络
                    pmrRecycle.d();
                    ToastUtils.show(getString(R.string.str_no_networks));
                } else {//有网络
                    // Restarting at page 1 with refreshing set makes the reply clear items instead
                    // of appending to stale rows.
                    refreshing = true;
                    page = 1;
                    presenter.loadDrivingCount(userId, page, pageSize);
                }
            }

            @Override
            public void f() {//加载更多
                if (!NetworkUtils.isNetworkAvailable(DrivingCountActivity.this)) {//判断是否有网络
                    // With no network, d() and the toast run after 500 ms, and the null check
                    // covers the field having been cleared before the runnable fires.
                    pmrRecycle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (pmrRecycle != null) {
                                pmrRecycle.d();
                            }
                            ToastUtils.show(getString(R.string.str_no_networks));
                        }
                    }, 500L);
                } else {//有网络
                    if (recentMode) {//最近驾驶统计才分页加载
                        // Example: page 1 and pageSize 20 with 20 items means the page came back
                        // full, so page 2 is requested. With 15 items it fell short of 20, which
                        // is taken as the end, and only d() is called.
                        if (items.size() < page * pageSize) {//已经获取全部数据
                            pmrRecycle.d();
                        } else {
                            page++;
                            // Clearing refreshing makes showDrivingCounts append this page after
                            // the existing groups.
                            refreshing = false;
                            presenter.loadDrivingCount(userId, page, pageSize);
                        }
                    } else {
                        // The week, month and year periods load one page only, so load-more just
                        // calls d().
                        pmrRecycle.d();
                    }
                }
            }
        });

        pmrRecycle.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // The presenter is created after the listener is registered; this works because the
        // listener reads presenter only when it fires.
        presenter = new DrivingCountPresenter(this, this);
        presenter.setPeriod(titleTag);
        adapter = new DrivingCountAdapter(this, titleTag);
        // The adapter receives the same items list object that showDrivingCounts later fills.
        adapter.updateGroups(items);
        pmrRecycle.setAdapter(adapter);
        // Initial request: page 1, with refreshing still true from its initializer.
        presenter.loadDrivingCount(userId, page, pageSize);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_drivingcount_layout;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onResult() {
        showTokenFailDialog();
    }

    @Override
    public void showDrivingCounts(List<DrivingCountListResponse.ResultBean> counts) {
        // An empty reply on refresh shows the no-data text and leaves items and the adapter
        // untouched. An empty load-more reply hides the text and re-sets the unchanged groups.
        if (refreshing && counts.size() == 0) {//是否刷新且无数据
            tvNoneMsg.setVisibility(View.VISIBLE);
        } else {
            tvNoneMsg.setVisibility(View.GONE);
            // Both branches wrap each result the same way; the only difference is that a refresh
            // clears items first.
            if (refreshing) {//是否刷新数据
                items.clear();
                for (int i = 0; i < counts.size(); i++) {
                    List childItems = new ArrayList<>();
                    childItems.add(counts.get(i));
                    items.add(new SecondaryListAdapter.ExpandableGroup(counts.get(i), childItems));
                }
            } else {
                for (int i = 0; i < counts.size(); i++) {
                    List childItems = new ArrayList<>();
                    childItems.add(counts.get(i));
                    items.add(new SecondaryListAdapter.ExpandableGroup(counts.get(i), childItems));
                }
            }
            // The adapter is handed the whole list again after every clear or append, not just the
            // new groups.
            adapter.setGroups(items);
        }
        // Called on every reply, including the empty and no-data paths.
        pmrRecycle.d();//关闭动画
    }

    @Override
    public void clearCounts() {
        // Leaves items and the adapter as they are and only calls d().
        pmrRecycle.d();//关闭动画
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is still null if the activity is destroyed before initData has run.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * This and the following lifecycle overrides only report the event and class name to the
     * tracing engine, then call through to super.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());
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
