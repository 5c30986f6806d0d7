/*
 * Loads driving-score trend data for a weekly or monthly chart, turns a list of score entries into
 * chart-option JSON, and formats period strings into range labels. Each load method checks
 * connectivity first. When AppPrefs reports the user is not a car owner, it parses a bundled asset
 * response; otherwise it sends a request through ApiClient on an IO thread and handles the reply
 * on the main thread. Week loads report through view.showScoreChart and month loads through
 * view.showScoreList, and a null argument means there is nothing to show. The build methods emit
 * x-axis labels and bar values that share the same index per entry.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.model.ChartOption;
import com.fenvatro.car.faw_jl.model.request.ScoreChartRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.ScoreChatResponse;
import com.fenvatro.car.faw_jl.contract.ScoreChatContract;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.DateUtils;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.JsonUtils;
import com.fenvatro.car.faw_jl.util.AssetHelper;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ScoreChartPresenter extends ScoreChatContract.Presenter {

    public ScoreChartPresenter(Context context, ScoreChatContract.View view) {
        super(context, view);
        attachView(view);
    }

    /**
     * Takes one of three paths: offline, where it shows a toast and pushes null; not an owner,
     * where it reads the stored week asset; or owner, where it makes a live request. Every view
     * call is guarded because view can be null at any of these points.
     */
    public void loadWeekScoreChart(String scoreYear, long dateStart, long dateEnd, int carId) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            if (view != null) {
                // Pushing null lets the view clear or reset its chart instead of keeping stale
                // data.
                view.showScoreChart(null);
            }
        } else {
            if (!AppPrefs.isCarOwner()) {
                // use the stored response for this endpoint instead of a request
                ScoreChatResponse response = JsonUtils.fromJson(AssetHelper.readAssetJson("drive-behavior/public/drive/getScoreTrendChartWeek"), ScoreChatResponse.class);

                // If parsing yields no response, the view is not called at all, unlike the offline
                // and error paths, which push null.
                if (view != null && response != null) {
                    view.showScoreChart(response.getResult());
                }
            } else {
                // The same endpoint path is used by loadMonthScoreChart, so the week and month
                // results differ only in the year, date bounds and carId the caller passes and in
                // which view method receives them.
                ScoreChartRequest request = new ScoreChartRequest("drive-behavior/public/drive/getScoreTrendChart", scoreYear, dateStart, dateEnd, carId);
                // The request runs on the IO scheduler. observeOn(mainThread) comes after
                // observeLoading, so onNext and onError, which touch the view, run on the Android
                // main thread.
                ApiClient.getInstance().createService(ApiService.class)
                        .submitScoreChat(request.getFullPath(), request.getQuery(), request.getForm())
                        .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                        .compose(this.<ScoreChatResponse>observeLoading())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ScoreChatResponse>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        //对异常统一处理
                        ErrorHandler.handleError(e, context);
                        // After ErrorHandler reports the failure, null is pushed so the chart does
                        // not keep an earlier result.
                        if (view != null) {
                            view.showScoreChart(null);
                        }
                    }

                    @Override
                    public void onNext(ScoreChatResponse scoreChatResponse) {
                        handleScoreResponse(scoreChatResponse);
                    }

                    // A FAILED status always pushes null first and then picks a message by error
                    // code. For example, with "SYS.0015" the mapped message is toasted and
                    // onResult is called. With "user.0032" no toast is shown and only onResult is
                    // called. With any other code, the mapped message is toasted, or the server's
                    // errorMessage if the mapping is empty.
                    public void handleScoreResponse(ScoreChatResponse scoreChatResponse) {
                        // Any status other than FAILED is treated as success, and its result goes
                        // straight to the view.
                        if (scoreChatResponse.status.equals(BaseResponse.Status.FAILED)) {
                            if (view != null) {
                                view.showScoreChart(null);
                            }
                            if (scoreChatResponse.errorCode.equals("SYS.0015")) {
                                ToastUtils.show(ErrorMessages.getErrorMessage(context, scoreChatResponse.errorCode));
                                if (view != null) {
                                    view.onResult();

                                }
                            } else if (!scoreChatResponse.errorCode.equals("user.0032")) {
                                //通过错误码查询文案资源
                                String errorMessage = ErrorMessages.getErrorMessage(context, scoreChatResponse.errorCode);
                                // ErrorMessages may have no text for an unknown code, so the
                                // server-supplied errorMessage is the fallback.
                                ToastUtils.show(TextUtils.isEmpty(errorMessage) ? scoreChatResponse.errorMessage : errorMessage);
                            } else if (view != null) {
                                view.onResult();
                                return;
                            }
                        } else if (view != null) {
                            view.showScoreChart(scoreChatResponse.getResult());
                            return;
                        }
                    }
                });
            }
        }
    }

    /**
     * Mirrors loadWeekScoreChart step for step, but uses the stored month asset and reports
     * through showScoreList instead of showScoreChart.
     */
    public void loadMonthScoreChart(String scoreYear, long dateStart, long dateEnd, int carId) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            if (view != null) {
                view.showScoreList(null);
            }
        } else {
            if (!AppPrefs.isCarOwner()) {
                // use the stored response for this endpoint instead of a request
                ScoreChatResponse response = JsonUtils.fromJson(AssetHelper.readAssetJson("drive-behavior/public/drive/getScoreTrendChartMonth"), ScoreChatResponse.class);

                if (view != null && response != null) {
                    view.showScoreList(response.getResult());
                }
            } else {
                // Same endpoint as the week request; only the caller's arguments distinguish a
                // month query.
                ScoreChartRequest request = new ScoreChartRequest("drive-behavior/public/drive/getScoreTrendChart", scoreYear, dateStart, dateEnd, carId);
                ApiClient.getInstance().createService(ApiService.class)
                        .submitScoreChat(request.getFullPath(), request.getQuery(), request.getForm())
                        .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                        .compose(this.<ScoreChatResponse>observeLoading())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ScoreChatResponse>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        //对异常统一处理
                        ErrorHandler.handleError(e, context);
                        if (view != null) {
                            view.showScoreList(null);
                        }
                    }

                    @Override
                    public void onNext(ScoreChatResponse scoreChatResponse) {
                        handleScoreResponse(scoreChatResponse);
                    }

                    // Same error-code rules as the week handler: null first on FAILED, a toast and
                    // onResult for "SYS.0015", onResult alone for "user.0032", and a toast with a
                    // fallback to the server message for anything else.
                    public void handleScoreResponse(ScoreChatResponse scoreChatResponse) {
                        if (scoreChatResponse.status.equals(BaseResponse.Status.FAILED)) {
                            if (view != null) {
                                view.showScoreList(null);
                            }
                            if (scoreChatResponse.errorCode.equals("SYS.0015")) {
                                ToastUtils.show(ErrorMessages.getErrorMessage(context, scoreChatResponse.errorCode));
                                if (view != null) {
                                    view.onResult();

                                }
                            } else if (!scoreChatResponse.errorCode.equals("user.0032")) {
                                //通过错误码查询文案资源
                                String errorMessage = ErrorMessages.getErrorMessage(context, scoreChatResponse.errorCode);
                                ToastUtils.show((TextUtils.isEmpty(errorMessage)) ? scoreChatResponse.errorMessage : errorMessage);
                            } else if (view != null) {
                                view.onResult();
                                return;
                            }
                        } else {
                            if (view != null) {
                                view.showScoreList(scoreChatResponse.getResult());
                            }
                        }

                    }
                });
            }
        }
    }

    /**
     * Builds a one-series bar chart with a fixed dark gradient grid and a light-blue gradient for
     * the bars. It then serializes the result with Gson. Labels and values are both built from
     * every entry of body, so index i of each list refers to the same entry.
     */
    public String buildWeekChartJson(List<ScoreChatResponse.ResultBean> body, int count) {
        List arrayList = new ArrayList();
        // These two stops, at offsets 0 and 1, form the grid gradient. The same Color object is
        // passed twice to GridOption.
        arrayList.add(new com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts.AreaStyle.Normal.Color.ColorStops("#3b3b3b", 0));
        arrayList.add(new com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts.AreaStyle.Normal.Color.ColorStops("#252525", 1));
        com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts.AreaStyle.Normal.Color color = new com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts.AreaStyle.Normal.Color(0, arrayList, false, 0, 1, "bar", 0);
        com.fenvatro.car.faw_jl.model.ChartOption.GridOption grid = new com.fenvatro.car.faw_jl.model.ChartOption.GridOption(true, color, color, 15L, 10L, 10L, 25L);
        com.fenvatro.car.faw_jl.model.ChartOption.AXixsOption.AxisTick xAxisTick = new com.fenvatro.car.faw_jl.model.ChartOption.AXixsOption.AxisTick(false);
        com.fenvatro.car.faw_jl.model.ChartOption.AXixsOption.AxisLabel xAxisLabel = new com.fenvatro.car.faw_jl.model.ChartOption.AXixsOption.AxisLabel(0, "#a2a2a2", 10L);
        com.fenvatro.car.faw_jl.model.ChartOption.XisData.TextStyle textStyle = new com.fenvatro.car.faw_jl.model.ChartOption.XisData.TextStyle("#ffffff");
        com.fenvatro.car.faw_jl.model.ChartOption.AXixsOption.AxisLine xAxisLine = new com.fenvatro.car.faw_jl.model.ChartOption.AXixsOption.AxisLine(true, new com.fenvatro.car.faw_jl.model.ChartOption.AXixsOption.AxisLine.LineStyle("#ffffffff"));
        List arrayList2 = new ArrayList();

        // Seeds the year comparison. Index 0 always takes its own branch, so this seed is
        // overwritten before it is ever compared.
        int bRokenYear = 2017;
        for (int i = 0; i < body.size(); i++) {
            // Only index 0 and every fifth point (indices 4, 9, 14, …) get text; every other point
            // gets an empty label so the slot still exists. For 12 entries, indices 0, 4 and 9 are
            // labelled.
            if (i == 0 || (i + 1) % 5 == 0) {
                String dateTime = body.get(i).getStats_ts();
                int year = Integer.parseInt(dateTime.substring(0, 4));
                // The first four characters of stats_ts are the year, and the rest is parsed as an
                // int and passed with it to DateUtils.formatPeriod.
                String str = DateUtils.formatPeriod(Integer.parseInt(dateTime.substring(0, 4)), Integer.parseInt(dateTime.substring(4, dateTime.length())));
                if (i == 0) {
                    // Index 0 drops the first five characters of the formatted period, whatever
                    // year it falls in.
                    arrayList2.add(new com.fenvatro.car.faw_jl.model.ChartOption.XisData(str.substring(5, str.length())));
                } else if (bRokenYear != year) {
                    // A labelled point whose year differs from the previous labelled point keeps
                    // the full string and gets white text. For example, labels in 2018 at indices
                    // 0 and 4, then 2019 at index 9, make index 9 the highlighted one.
                    arrayList2.add(new com.fenvatro.car.faw_jl.model.ChartOption.XisData(str, textStyle));
                } else {
                    arrayList2.add(new com.fenvatro.car.faw_jl.model.ChartOption.XisData(str.substring(5, str.length())));
                }
                // Updated only on labelled points, so a year change between them is detected at
                // the next labelled point.
                bRokenYear = year;
            } else {
                arrayList2.add(new com.fenvatro.car.faw_jl.model.ChartOption.XisData(""));
            }
        }
        com.fenvatro.car.faw_jl.model.ChartOption.AXixsOption xAxis = new com.fenvatro.car.faw_jl.model.ChartOption.AXixsOption("category", xAxisTick, xAxisLabel, arrayList2, xAxisLine);
        com.fenvatro.car.faw_jl.model.ChartOption.AXixsOption.AxisTick yAxisTick = new com.fenvatro.car.faw_jl.model.ChartOption.AXixsOption.AxisTick(false);
        com.fenvatro.car.faw_jl.model.ChartOption.YAxisOpts.SplitLine splitLine = new com.fenvatro.car.faw_jl.model.ChartOption.YAxisOpts.SplitLine(true, new com.fenvatro.car.faw_jl.model.ChartOption.YAxisOpts.SplitLine.LineStyle("#24252c"));
        com.fenvatro.car.faw_jl.model.ChartOption.YAxisOpts yAxis = new com.fenvatro.car.faw_jl.model.ChartOption.YAxisOpts(false, "value", 0L, 100L, yAxisTick, splitLine);
        arrayList = new ArrayList();
        arrayList.add(new com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts.AreaStyle.Normal.Color.ColorStops("#1ce4fc", 0));
        arrayList.add(new com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts.AreaStyle.Normal.Color.ColorStops("#07b0f6", 1));
        com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts.AreaStyle.Normal.Color lineColor = new com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts.AreaStyle.Normal.Color(0, arrayList, false, 0, 1, "bar", 0);
        com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts.ItemStyle itemStyle = new com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts.ItemStyle(new com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts.ItemStyle.Normal(lineColor, 5L));
        com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts.Label.Normal labelNormal = new com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts.Label.Normal(true, "top", 5L, "#ffffff", 10L);
        com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts.Label label = new com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts.Label(labelNormal);
        List list = new ArrayList();
        for (int i = 0; i < body.size(); i++) {
            // setScale(0, 4) rounds to a whole number with BigDecimal's half-up mode, so 72.5
            // becomes 73 and 0.4 becomes 0. A null score, or one that rounds to 0, is stored as
            // null rather than 0, which keeps the slot aligned with its label.
            if (body.get(i).getScore() == null || body.get(i).getScore().setScale(0, 4).intValue() == 0) {
                list.add(null);
            } else {
                list.add(Integer.valueOf(body.get(i).getScore().setScale(0, 4).intValue()));
            }
        }
        List<com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts> seriesOpts = new ArrayList();
        seriesOpts.add(new com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts("bar", 10L, itemStyle, label, list));
        // Gson writes the null entries of the data list as JSON nulls inside the array.
        return new com.google.gson.Gson().toJson(new ChartOption(grid, xAxis, yAxis, seriesOpts));
    }

    /**
     * Same chart as buildWeekChartJson, except that entries before index count are skipped in both
     * the labels and the values. Every remaining entry gets a label, and no horizontal split lines
     * are drawn.
     */
    public String buildMonthChartJson(List<ScoreChatResponse.ResultBean> body, int count) {
        List arrayList = new ArrayList();
        arrayList.add(new com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts.AreaStyle.Normal.Color.ColorStops("#3b3b3b", 0));
        arrayList.add(new com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts.AreaStyle.Normal.Color.ColorStops("#252525", 1));
        com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts.AreaStyle.Normal.Color color = new com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts.AreaStyle.Normal.Color(0, arrayList, false, 0, 1, "bar", 0);
        com.fenvatro.car.faw_jl.model.ChartOption.GridOption grid = new com.fenvatro.car.faw_jl.model.ChartOption.GridOption(true, color, color, 15L, 10L, 10L, 25L);
        com.fenvatro.car.faw_jl.model.ChartOption.AXixsOption.AxisTick xAxisTick = new com.fenvatro.car.faw_jl.model.ChartOption.AXixsOption.AxisTick(false);
        com.fenvatro.car.faw_jl.model.ChartOption.AXixsOption.AxisLabel xAxisLabel = new com.fenvatro.car.faw_jl.model.ChartOption.AXixsOption.AxisLabel(0, "#a2a2a2", 10L);
        com.fenvatro.car.faw_jl.model.ChartOption.XisData.TextStyle textStyle = new com.fenvatro.car.faw_jl.model.ChartOption.XisData.TextStyle("#ffffff");
        com.fenvatro.car.faw_jl.model.ChartOption.AXixsOption.AxisLine xAxisLine = new com.fenvatro.car.faw_jl.model.ChartOption.AXixsOption.AxisLine(true, new com.fenvatro.car.faw_jl.model.ChartOption.AXixsOption.AxisLine.LineStyle("#ffffffff"));
        List list2 = new ArrayList();

        // Starts empty so that, when count is above 0, the first processed entry never matches a
        // previous year and so shows its year.
        String lastYear = "";
        for (int i = count; i < body.size(); i++) {
            String dateTime = body.get(i).getStats_ts();

            // Reachable only when count is 0. The first entry shows the text after its four year
            // characters, or the whole string if it has four characters or fewer.
            if (i == 0) {
                if (dateTime.length() > 4) {
                    list2.add(new com.fenvatro.car.faw_jl.model.ChartOption.XisData(dateTime.substring(4, dateTime.length())));
                } else {
                    list2.add(new com.fenvatro.car.faw_jl.model.ChartOption.XisData(dateTime));
                }
            } else if (dateTime.length() > 4) {
                // The same year as the previous entry shows only the part after the year. A new
                // year shows "year-rest" in white. For example, "201711", "201712" and "201801"
                // with count 0 give "11", "12" and white "2018-01".
                if (lastYear.equals(dateTime.substring(0, 4))) {
                    list2.add(new com.fenvatro.car.faw_jl.model.ChartOption.XisData(dateTime.substring(4, dateTime.length())));
                } else {
                    list2.add(new com.fenvatro.car.faw_jl.model.ChartOption.XisData(dateTime.substring(0, 4) + "-" + dateTime.substring(4, dateTime.length()), textStyle));
                }
            } else {
                list2.add(new com.fenvatro.car.faw_jl.model.ChartOption.XisData(dateTime));
            }
            // Set for every entry, so each label is compared with the one directly before it.
            lastYear = dateTime.substring(0, 4);

        }
        com.fenvatro.car.faw_jl.model.ChartOption.AXixsOption xAxis = new com.fenvatro.car.faw_jl.model.ChartOption.AXixsOption("category", xAxisTick, xAxisLabel, list2, xAxisLine);
        com.fenvatro.car.faw_jl.model.ChartOption.AXixsOption.AxisTick yAxisTick = new com.fenvatro.car.faw_jl.model.ChartOption.AXixsOption.AxisTick(false);
        // Built with false here, whereas the week chart's split line is enabled and colored
        // "#24252c".
        com.fenvatro.car.faw_jl.model.ChartOption.YAxisOpts.SplitLine splitLine = new com.fenvatro.car.faw_jl.model.ChartOption.YAxisOpts.SplitLine(false);
        com.fenvatro.car.faw_jl.model.ChartOption.YAxisOpts yAxis = new com.fenvatro.car.faw_jl.model.ChartOption.YAxisOpts(false, "value", 0L, 100L, yAxisTick, splitLine);
        arrayList = new ArrayList();
        arrayList.add(new com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts.AreaStyle.Normal.Color.ColorStops("#1ce4fc", 0));
        arrayList.add(new com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts.AreaStyle.Normal.Color.ColorStops("#07b0f6", 1));
        com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts.AreaStyle.Normal.Color lineColor = new com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts.AreaStyle.Normal.Color(0, arrayList, false, 0, 1, "bar", 0);
        com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts.ItemStyle itemStyle = new com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts.ItemStyle(new com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts.ItemStyle.Normal(lineColor, 5L));
        com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts.Label.Normal labelNormal = new com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts.Label.Normal(true, "top", 5L, "#ffffff", 10L);
        com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts.Label label = new com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts.Label(labelNormal);
        List list = new ArrayList();
        // Starts at count as the label loop does, so the two lists stay the same length and
        // aligned.
        for (int i = count; i < body.size(); i++) {
            if (body.get(i).getScore() == null || body.get(i).getScore().setScale(0, 4).intValue() == 0) {
                list.add(null);
            } else {
                list.add(Integer.valueOf(body.get(i).getScore().setScale(0, 4).intValue()));
            }
        }
        List<com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts> seriesOpts = new ArrayList();
        seriesOpts.add(new com.fenvatro.car.faw_jl.model.ChartOption.SeriesOpts("bar", 10L, itemStyle, label, list));
        return new com.google.gson.Gson().toJson(new ChartOption(grid, xAxis, yAxis, seriesOpts));
    }


    /**
     * Returns "start 至今" when end is missing or has four characters or fewer, and otherwise "start
     * 至 end". Each side longer than four characters is reformatted through DateUtils.formatPeriod.
     */
    public String formatDateRange(String start, String end) {
        int month = 0;
        if (!TextUtils.isEmpty(start) && start.length() > 4) {
            // Takes the year from the first four characters. For the month, it skips one leading
            // "0" before parsing, and uses 0 when the remainder is not all digits. An empty start,
            // or one of four characters or fewer, is used unchanged.
            start = DateUtils.formatPeriod(Integer.parseInt(start.substring(0, 4)), start.substring(4, start.length()).startsWith("0") ? TextUtils.isDigitsOnly(start.substring(5, start.length())) ? Integer.parseInt(start.substring(5, start.length())) : 0 : TextUtils.isDigitsOnly(start.substring(4, start.length())) ? Integer.parseInt(start.substring(4, start.length())) : 0);
        }
        // A null, empty or short end counts as open-ended. For example, start "2017" with end null
        // gives "2017 至今".
        if (TextUtils.isEmpty(end) || end.length() <= 4) {
            end = start + " 至今";
        } else {
            int year = Integer.parseInt(end.substring(0, 4));
            // month stays 0 when the remainder contains non-digit characters, and that 0 is still
            // passed to formatPeriod.
            if (end.substring(4, end.length()).startsWith("0")) {
                if (TextUtils.isDigitsOnly(end.substring(5, end.length()))) {
                    month = Integer.parseInt(end.substring(5, end.length()));
                }
            } else if (TextUtils.isDigitsOnly(end.substring(4, end.length()))) {
                month = Integer.parseInt(end.substring(4, end.length()));
            }
            // For example "201705" to "201712" passes both ends through DateUtils.formatPeriod and
            // joins them with " 至 ".
            end = start + " 至 " + DateUtils.formatPeriod(year, month);
        }
        return end;
    }

    /**
     * Builds the label without DateUtils: "201705" and "201712" give "2017-05 至 2017-12".
     */
    public String formatDateRangeLabel(String start, String end) {
        // Stays empty when start is empty, so an empty start with a long end gives " 至 " followed
        // by the end part.
        String label = "";
        if (!TextUtils.isEmpty(start)) {
            if (start.length() > 4) {
                label = start.substring(0, 4) + "-" + start.substring(4, start.length());
            } else {
                label = start;
            }
        }
        // With both start and end empty, the whole label becomes the placeholder and the " 至今"
        // suffix is not added.
        if (TextUtils.isEmpty(end)) {
            if (TextUtils.isEmpty(start)) {
                label = "\u2014\u2014";
            } else {
                label = label + " 至今";
            }
        } else if (end.length() <= 4) {
            label = label + " 至今";
        } else {
            // Inserts "-" after the four year characters of end, the same way start was split
            // above.
            label = label + " 至 " + (end.substring(0, 4) + "-" + end.substring(4, end.length()));
        }
        return label;
    }
}
