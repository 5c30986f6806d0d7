/*
 * Keyword search for a destination that returns the chosen place to the previous screen. initData
 * opens SearchHistoryDb, builds the adapter and first shows the saved history. A search trims the
 * keyword, resets to page 1, and runs an AMap POI query asynchronously for pages of 10.
 * onPoiSearched replaces the list on page 1 and appends on later pages, and f loads the next page.
 * onIndex saves a newly chosen search result into the history and finishes with that place in
 * EXTRA_POI_ITEM. The database opened in initData is closed in onDestroy.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.database.SearchHistoryDb;
import com.fenvatro.car.faw_jl.listener.IndexCallback;
import com.fenvatro.car.faw_jl.ui.adapter.SearchResultAdapter;
import com.fenvatro.car.faw_jl.util.ToastUtils;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 目的地关键字搜索：搜索历史、分页搜索结果，选中的地点返回给上一页
 */
public class PoiKeywordSearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, IndexCallback,
        PullLoadMoreRecyclerView.PullLoadMoreListener {

    public static final String EXTRA_CURRENT_LOCATION = "currentLocation";//当前位置
    public static final String EXTRA_KEY_WORDS = "keyWords";//搜索关键字
    public static final String EXTRA_POI_ITEM = "poiItem";//选中的地点
    /**
     * Used both as the query's page size and as the test for whether another page may exist.
     */
    private static final int PAGE_SIZE = 10;

    @Bind(R.id.actv_search)
    AutoCompleteTextView actvSearch;
    @Bind(R.id.iv_search_searchbtn)
    ImageView ivSearchSearchbtn;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind(R.id.tv_search_cancle)
    TextView tvSearchCancle;
    @Bind(R.id.rv_search_result)
    PullLoadMoreRecyclerView rvSearchResult;
    @Bind(R.id.title_poicontent)
    TextView titlePoicontent;

    private SearchHistoryDb historyDb;
    private SearchResultAdapter adapter;
    private String keyword;
    /**
     * Starts at 1, is reset to 1 on each new search and goes up by one per loaded page;
     * onPoiSearched reads it to choose between replacing and appending.
     */
    private int pageNum = 1;
    /** The list shows search results, not the history. */
    private boolean showingResults;

    public static Intent createIntent(Context context, LatLng currentLoca, String keyWords) {
        Intent intent = new Intent(context, PoiKeywordSearchActivity.class);
        intent.putExtra(EXTRA_CURRENT_LOCATION, currentLoca);
        intent.putExtra(EXTRA_KEY_WORDS, keyWords);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_keyword_search;
    }

    @Override
    public void initViews() {
        rvSearchResult.a();
        // Only pull-up loading is used, and the listener set here receives it.
        rvSearchResult.setPullRefreshEnable(false);
        rvSearchResult.setOnPullLoadMoreListener(this);
    }

    @Override
    public void initData() {
        actvSearch.setText(getIntent().getStringExtra(EXTRA_KEY_WORDS));
        LatLng currentLocation = getIntent().getParcelableExtra(EXTRA_CURRENT_LOCATION);
        historyDb = new SearchHistoryDb(this);
        historyDb.open();
        // The adapter gets the current location from the intent and the open history database,
        // with this activity as its index callback.
        adapter = new SearchResultAdapter(new ArrayList<PoiItem>(), this, currentLocation, this, historyDb);
        rvSearchResult.setAdapter(adapter);
        showHistory();
    }

    @Override
    protected void onDestroy() {
        if (historyDb != null) {
            historyDb.close();
        }
        super.onDestroy();
    }

    /**
     * The places chosen before, with the row that clears them.
     */
    private void showHistory() {
        showingResults = false;
        titlePoicontent.setText(getString(R.string.str_search_history));
        // The history is not paged, so loading more is switched off while it is shown.
        rvSearchResult.setHasMore(false);
        List<PoiItem> history = historyDb.queryAll();
        adapter.clearPoiItems();
        // The clean-history row appears whenever the query returns a list, even an empty one, and
        // not when it returns null.
        adapter.setShowCleanHistory(history != null);
        adapter.addPoiItems(history != null ? history : new ArrayList<PoiItem>());
    }

    @OnClick({R.id.iv_search_searchbtn, R.id.tv_search_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_searchbtn:
                keyword = actvSearch.getText().toString().trim();
                // A blank or spaces-only keyword shows a message and does not search.
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.show(getString(R.string.str_search_keyword_empty));
                    return;
                }
                pageNum = 1;
                search();
                break;
            case R.id.tv_search_cancle:
                finish();
                break;
        }
    }

    private void search() {
        showLoading();
        // The category and city are empty strings, so the search runs on the keyword alone.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", "");
        query.setPageSize(PAGE_SIZE);
        query.setPageNum(pageNum);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * The first page replaces the list; later pages are added to it.
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // An answer that arrives when the bound list view is null is ignored.
        if (rvSearchResult == null) {
            return;
        }
        hideLoading();
        rvSearchResult.d();
        // 1000 is the search service's success code; any other code, or a null result, is treated
        // as an empty page.
        List<PoiItem> pois = rCode == 1000 && result != null ? result.getPois() : new ArrayList<PoiItem>();
        if (pageNum == 1) {
            showingResults = true;
            titlePoicontent.setText(getString(R.string.str_search_result));
            adapter.setShowCleanHistory(false);
            adapter.clearPoiItems();
            // The no-results message only appears for the first page; an empty later page just
            // stops loading more.
            if (pois.isEmpty()) {
                ToastUtils.show(getString(R.string.str_search_none));
            }
        }
        adapter.addPoiItems(pois);
        // A full page of 10 allows another load; for example, 7 results end the paging.
        rvSearchResult.setHasMore(pois.size() == PAGE_SIZE);
    }

    /**
     * A place chosen from the results joins the history; the place goes back to the caller.
     */
    @Override
    public void onIndex(int index) {
        // An index past the end of the current list is ignored.
        if (index >= adapter.getPoiItems().size()) {
            return;
        }
        PoiItem poiItem = adapter.getPoiItems().get(index);
        // Places picked while the history is shown are not saved again, and a search result
        // already in the history is not duplicated.
        if (showingResults && !inHistory(poiItem)) {
            historyDb.insert(poiItem);
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_POI_ITEM, poiItem));
        finish();
    }

    private boolean inHistory(PoiItem poiItem) {
        List<PoiItem> history = historyDb.queryAll();
        if (history != null) {
            for (PoiItem item : history) {
                // Two places count as the same only when both their toString text and their
                // snippet are equal.
                if (item.toString().equals(poiItem.toString()) && item.getSnippet().equals(poiItem.getSnippet())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The pull-down refresh is off: there is nothing to refresh.
     */
    @Override
    public void a() {
        rvSearchResult.d();
    }

    @Override
    public void f() {
        // The page number is raised before the search, so onPoiSearched treats the answer as a
        // later page and appends it under the same keyword.
        pageNum++;
        search();
    }
}
