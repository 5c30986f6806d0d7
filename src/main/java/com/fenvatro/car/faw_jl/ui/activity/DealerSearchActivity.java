/*
 * Searches service stations by keyword and hands the one tapped back to the calling screen. The
 * screen opens on the account's stored history. A search replaces that with paged results of 10
 * stations, and pulling up loads the next page through f. pageIndex is shared by the requests and
 * the result callbacks: the callbacks use it to choose between replacing and appending, and
 * showEmpty rolls it back after a later page fails. Tapping a row stores the station at the front
 * of the history and finishes with RESULT_OK.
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
import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.DealerPointContract;
import com.fenvatro.car.faw_jl.listener.IndexCallback;
import com.fenvatro.car.faw_jl.model.response.DealerPointResponse;
import com.fenvatro.car.faw_jl.presenter.DealerPointPresenter;
import com.fenvatro.car.faw_jl.ui.adapter.DealerSearchAdapter;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.fenvatro.car.faw_jl.util.ToastUtils;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务站搜索：搜索历史、分页关键字搜索，选中的服务站返回给上一页
 */
public class DealerSearchActivity extends BaseActivity implements DealerPointContract.View, IndexCallback,
        PullLoadMoreRecyclerView.PullLoadMoreListener {

    public static final String EXTRA_CURRENT_LOCATION = "currentLocation";//当前位置
    public static final String EXTRA_KEY_WORDS = "keyWords";//搜索关键字
    public static final String EXTRA_DEALER = "dealer";//选中的服务站
    private static final int PAGE_SIZE = 10;
    /** The history keeps this many stations, the latest chosen first. */
    private static final int HISTORY_SIZE = 10;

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
    TextView titleContent;

    private DealerPointPresenter presenter;
    private DealerSearchAdapter adapter;
    /**
     * Kept from the last search so that loading more pages asks for the same word.
     */
    private String keyword;
    /**
     * Pages start at 1. showDealerPoint and showEmpty read this to tell a first page from a later
     * one.
     */
    private int pageIndex = 1;

    public static Intent createIntent(Context context, LatLng currentLoca, String keyWords) {
        Intent intent = new Intent(context, DealerSearchActivity.class);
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
        actvSearch.setHint(getString(R.string.str_dealer_search_hint));
        rvSearchResult.a();
        // Only loading more at the bottom is used; pull-down refresh is switched off.
        rvSearchResult.setPullRefreshEnable(false);
        rvSearchResult.setOnPullLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // The caller's keyword is only put in the box. No search runs until the search button is
        // pressed.
        actvSearch.setText(getIntent().getStringExtra(EXTRA_KEY_WORDS));
        // This is null when the extra is absent, and it is passed to the adapter as it is.
        LatLng currentLocation = getIntent().getParcelableExtra(EXTRA_CURRENT_LOCATION);
        presenter = new DealerPointPresenter(this, this);
        adapter = new DealerSearchAdapter(this, this, currentLocation, new ArrayList<DealerPointResponse.DataListBean>());
        rvSearchResult.setAdapter(adapter);
        showHistory();
    }

    /**
     * The stations chosen before, with the row that clears them.
     */
    private void showHistory() {
        titleContent.setText(getString(R.string.str_search_history));
        // The history is not paged, so loading more is turned off.
        rvSearchResult.setHasMore(false);
        List<DealerPointResponse.DataListBean> history = PrefsStore.getList(this, historyKey());
        adapter.clearData();
        // The adapter's load-more flag is on only when there is stored history.
        adapter.setShowLoadMore(!history.isEmpty());
        adapter.addData(history);
    }

    /** The key the adapter clears, one history per account. */
    private static String historyKey() {
        // The key includes the user's aid, so each account keeps its own list.
        return "sp_dealer_list" + AppPrefs.getUserAid();
    }

    @OnClick({R.id.iv_search_searchbtn, R.id.tv_search_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_searchbtn:
                // The text is trimmed, so an entry of only spaces counts as empty.
                keyword = actvSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.show(getString(R.string.str_search_keyword_empty));
                    return;
                }
                // Resetting to page 1 makes the answer replace the current list, history included.
                pageIndex = 1;
                presenter.loadDealerPoints(keyword, PAGE_SIZE, pageIndex);
                break;
            case R.id.tv_search_cancle:
                finish();
                break;
        }
    }

    /**
     * The first page replaces the list; later pages are added to it.
     */
    @Override
    public void showDealerPoint(DealerPointResponse dealer) {
        // A missing list is treated as empty, so the page still finishes and loading more is
        // turned off.
        List<DealerPointResponse.DataListBean> dealers = dealer.getDataList() != null ? dealer.getDataList()
                : new ArrayList<DealerPointResponse.DataListBean>();
        rvSearchResult.d();
        if (pageIndex == 1) {
            titleContent.setText(getString(R.string.str_search_result));
            adapter.setShowLoadMore(false);
            adapter.clearData();
            if (dealers.isEmpty()) {
                ToastUtils.show(getString(R.string.str_search_none));
            }
        }
        adapter.addData(dealers);
        // A full page means there may be more: 10 results allow another page, while 7 end the
        // list. When the total is an exact multiple of 10, the extra request finds nothing.
        rvSearchResult.setHasMore(dealers.size() == PAGE_SIZE);
    }

    /**
     * This screen searches by keyword only.
     */
    @Override
    public void showDealerPoints(List<DealerPointResponse.DataListBean> dealers) {
    }

    /**
     * Nothing found, or the search failed: a first page empties the list, a later one stops
     * loading more.
     */
    @Override
    public void showEmpty() {
        rvSearchResult.d();
        rvSearchResult.setHasMore(false);
        if (pageIndex == 1) {
            titleContent.setText(getString(R.string.str_search_result));
            adapter.setShowLoadMore(false);
            adapter.clearData();
            adapter.notifyDataSetChanged();
        } else {
            // Undoes the increment made in f, so the next pull asks for the same page again.
            pageIndex--;
        }
    }

    /**
     * The station chosen moves to the front of the history and goes back to the caller.
     */
    @Override
    public void onIndex(int index) {
        List<DealerPointResponse.DataListBean> dealers = adapter.getData();
        // An index past the loaded stations is ignored.
        if (index >= dealers.size()) {
            return;
        }
        DealerPointResponse.DataListBean dealer = dealers.get(index);
        List<DealerPointResponse.DataListBean> history = PrefsStore.getList(this, historyKey());
        // Walking backwards lets entries be removed without skipping the one after each removal.
        // Matching is by station name only, so two stations with the same name count as one.
        for (int i = history.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(history.get(i).getStationName(), dealer.getStationName())) {
                history.remove(i);
            }
        }
        history.add(0, dealer);
        // With 10 stored entries and a new station, the list grows to 11 and the oldest entry is
        // cut off.
        PrefsStore.saveList(this, historyKey(), history.subList(0, Math.min(HISTORY_SIZE, history.size())));
        // The station goes back under EXTRA_DEALER, which DealerPointActivity reads in
        // onActivityResult.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_DEALER, dealer));
        finish();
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
        // The page number is advanced before the request, and showEmpty takes it back if that page
        // fails or comes back empty.
        pageIndex++;
        presenter.loadDealerPoints(keyword, PAGE_SIZE, pageIndex);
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
