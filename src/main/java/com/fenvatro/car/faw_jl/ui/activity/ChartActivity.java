/*
 * Shows driving-score trends as three bar charts, each drawn by a JavaScript page inside its own
 * web view. initViews wraps each web view in a ChartPage, which starts loading the chart page at
 * once. initData then asks the presenter for weekly and monthly scores, both ending at the same
 * instant. The results come back through showScoreChart, which fills the week chart, and
 * showScoreList, which feeds both the month chart and the year chart from one list. A chart option
 * that arrives before its page has loaded is held by its ChartPage and drawn when the page
 * finishes.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.ScoreChatContract;
import com.fenvatro.car.faw_jl.model.response.ScoreChatResponse;
import com.fenvatro.car.faw_jl.presenter.ScoreChartPresenter;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;

import java.util.Calendar;
import java.util.List;

/**
 * 驾驶评分趋势：近12周、近6个月和近一年的评分柱状图
 */
public class ChartActivity extends BaseActivity implements ScoreChatContract.View {

    /** Draws a chart option (showChart) on a canvas. */
    private static final String CHART_PAGE = "file:///android_asset/chart/score_chart.html";
    /**
     * This counts list entries, not calendar months: the month chart starts at the sixth entry
     * from the end of the list.
     */
    private static final int MONTHS_SHOWN = 6;//月趋势显示的月数

    @Bind(R.id.titleview_driving_charts)
    TitleView titleviewDrivingCharts;
    @Bind(R.id.tv_driving_chart_weektime)
    TextView tvDrivingChartWeektime;
    @Bind(R.id.webview_driving_chart_week)
    WebView webviewDrivingChartWeek;
    @Bind(R.id.tv_driving_chart_monthtime)
    TextView tvDrivingChartMonthtime;
    @Bind(R.id.webview_driving_chart_month)
    WebView webviewDrivingChartMonth;
    @Bind(R.id.tv_driving_chart_yeartime)
    TextView tvDrivingChartYeartime;
    @Bind(R.id.webview_driving_chart_year)
    WebView webviewDrivingChartYear;
    @Bind(R.id.ll_web)
    LinearLayout llWeb;
    @Bind(R.id.iv_chart_titlebg)
    ImageView ivTitleBg;

    private ScoreChartPresenter presenter;
    /**
     * Created in initViews; the show methods below call into them without a null check.
     */
    private ChartPage weekChart, monthChart, yearChart;

    public static Intent createIntent(Context context) {
        return new Intent(context, ChartActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chart;
    }

    @Override
    public void initViews() {
        adjustTopMargin(titleviewDrivingCharts, ivTitleBg);
        titleviewDrivingCharts.setTitle(getString(R.string.str_chart_title));
        weekChart = new ChartPage(webviewDrivingChartWeek);
        monthChart = new ChartPage(webviewDrivingChartMonth);
        yearChart = new ChartPage(webviewDrivingChartYear);
    }

    @Override
    public void initData() {
        presenter = new ScoreChartPresenter(this, this);
        Calendar now = Calendar.getInstance();
        // The current year goes with both requests, and both ranges end at the same instant, now.
        String year = String.valueOf(now.get(Calendar.YEAR));
        // The last 12 weeks, and the last 12 months (the month chart shows their last six).
        Calendar weekStart = Calendar.getInstance();
        // Going back 11 weeks and counting the current one gives 12 weeks.
        weekStart.add(Calendar.WEEK_OF_YEAR, -11);
        presenter.loadWeekScoreChart(year, weekStart.getTimeInMillis(), now.getTimeInMillis(), 0);
        Calendar monthStart = Calendar.getInstance();
        // Going back 11 months and counting the current one gives the 12 months the year chart
        // shows.
        monthStart.add(Calendar.MONTH, -11);
        presenter.loadMonthScoreChart(year, monthStart.getTimeInMillis(), now.getTimeInMillis(), 0);
    }

    @Override
    public void showScoreChart(List<ScoreChatResponse.ResultBean> scoreChart) {
        // On a missing or empty result the week chart stays undrawn and a dash stands in for its
        // range.
        if (scoreChart == null || scoreChart.isEmpty()) {
            tvDrivingChartWeektime.setText("——");
            return;
        }
        // The range label spans the timestamps of the first and last entries.
        tvDrivingChartWeektime.setText(presenter.formatDateRangeLabel(scoreChart.get(0).getStats_ts(),
                scoreChart.get(scoreChart.size() - 1).getStats_ts()));
        weekChart.show(presenter.buildWeekChartJson(scoreChart, 0));
    }

    @Override
    public void showScoreList(List<ScoreChatResponse.ResultBean> scoreList) {
        if (scoreList == null || scoreList.isEmpty()) {
            tvDrivingChartMonthtime.setText("——");
            tvDrivingChartYeartime.setText("——");
            return;
        }
        String last = scoreList.get(scoreList.size() - 1).getStats_ts();
        // With 12 entries, first is 6, so the month chart starts at entry 6 and its label runs
        // from that entry to the last. With 4 entries, first is 0 and all of them are used.
        int first = Math.max(0, scoreList.size() - MONTHS_SHOWN);
        tvDrivingChartMonthtime.setText(presenter.formatDateRange(scoreList.get(first).getStats_ts(), last));
        monthChart.show(presenter.buildMonthChartJson(scoreList, first));
        // The year chart starts at entry 0 and uses the same end label.
        tvDrivingChartYeartime.setText(presenter.formatDateRange(scoreList.get(0).getStats_ts(), last));
        yearChart.show(presenter.buildMonthChartJson(scoreList, 0));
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

    /**
     * One web view with the chart page: an option given before the page is in is drawn once it is.
     */
    private static class ChartPage extends WebViewClient {
        private final WebView webView;
        /**
         * Set once the page has finished loading. Until then, show only stores the option.
         */
        private boolean loaded;
        /**
         * Holds the latest option. A later show replaces an earlier one, so only the newest is
         * drawn when loading ends.
         */
        private String option;

        ChartPage(WebView webView) {
            this.webView = webView;
            // The chart is drawn by script, so JavaScript must be on. The transparent background
            // lets the layout behind the web view show through.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setBackgroundColor(Color.TRANSPARENT);
            // Registering itself as the client is what makes onPageFinished run for this page.
            webView.setWebViewClient(this);
            webView.loadUrl(CHART_PAGE);
        }

        void show(String option) {
            this.option = option;
            if (loaded) {
                // The option is pasted into the call as source text, so it must already be a valid
                // JavaScript expression.
                webView.evaluateJavascript("showChart(" + option + ")", null);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // loaded is set before the replay so that show evaluates at once instead of storing
            // the option again. If the page finishes again, the stored option is drawn again.
            loaded = true;
            if (option != null) {
                show(option);
            }
        }
    }
}
