// Stand-in for the PullLoadMoreRecyclerView widget library (obfuscated method names kept): a
// RecyclerView inside a SwipeRefreshLayout, with a progress footer. Pulling down asks the listener
// to refresh (a); scrolling to the end, while more may come, asks it to load more (f) and shows the
// footer. d() ends either; b() starts a refresh from code.
package com.wuxiaolong.pullloadmorerecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class PullLoadMoreRecyclerView extends LinearLayout {

    public interface PullLoadMoreListener {
        /** Refresh. */
        void a();

        /** Load more. */
        void f();
    }

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private final View footerView;
    private PullLoadMoreListener listener;
    private boolean pushRefreshEnable = true;
    private boolean hasMore = true;
    private boolean refreshing;
    private boolean loadingMore;

    public PullLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        swipeRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        footerView = new ProgressBar(context);
        footerView.setVisibility(GONE);
        LayoutParams footerParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footerParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(footerView, footerParams);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (loadingMore || listener == null) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                refreshing = true;
                listener.a();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && !view.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    /** Lays the items out in a vertical list. */
    public void a() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setPullRefreshEnable(boolean enable) {
        swipeRefreshLayout.setEnabled(enable);
    }

    public void setPushRefreshEnable(boolean enable) {
        this.pushRefreshEnable = enable;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        this.listener = listener;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /** Refreshes, as a pull down does. */
    public void b() {
        if (listener == null) {
            return;
        }
        refreshing = true;
        swipeRefreshLayout.setRefreshing(true);
        listener.a();
    }

    /** Ends the refresh or the load in progress. */
    public void d() {
        refreshing = false;
        loadingMore = false;
        swipeRefreshLayout.setRefreshing(false);
        footerView.setVisibility(GONE);
    }

    private void loadMore() {
        if (!pushRefreshEnable || !hasMore || refreshing || loadingMore || listener == null) {
            return;
        }
        loadingMore = true;
        footerView.setVisibility(VISIBLE);
        listener.f();
    }
}
