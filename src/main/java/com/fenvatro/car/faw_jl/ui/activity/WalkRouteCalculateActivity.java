/*
 * Plans a walking route between two points with the AMap navigation SDK and starts GPS guidance
 * along it. onCreate sets up the AMapNaviView, copies the intent's points into the base class's
 * fields and lists, and shows a loading dialog. The navigator's callbacks then run in turn.
 * onInitNaviSuccess asks for the walking route, onCalculateRouteSuccess starts guidance, and
 * onStartNavi closes the dialog. A failed plan closes the dialog and shows the SDK's error text as
 * a toast.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.NaviLatLng;
import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.model.response.MessageListResponse;
import com.fenvatro.car.faw_jl.util.NaviErrorUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

/**
 * 步行导航：规划从起点到终点的步行路线并开始导航
 */
public class WalkRouteCalculateActivity extends BaseNavgationActivity {

    public static final String EXTRA_START_POINT = "startPoint";//起点
    public static final String EXTRA_END_POINT = "endPoint";//终点
    public static final String EXTRA_MESSAGE_INFO = "messageInfo";//来自消息中心的消息

    public static Intent createIntent(Context context, NaviLatLng startPoint, NaviLatLng endPoint) {
        Intent intent = new Intent(context, WalkRouteCalculateActivity.class);
        intent.putExtra(EXTRA_START_POINT, startPoint);
        intent.putExtra(EXTRA_END_POINT, endPoint);
        return intent;
    }

    /**
     * Opened from a message: the screen hands the message back with RESULT_OK when it closes.
     */
    public static Intent createIntent(Context context, NaviLatLng startPoint, NaviLatLng endPoint, MessageListResponse.ResultListBean messageInfo) {
        return createIntent(context, startPoint, endPoint).putExtra(EXTRA_MESSAGE_INFO, messageInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walk_route_calculate);
        // naviView is the base class's field; here it receives the saved state and takes this
        // activity as its listener.
        naviView = (AMapNaviView) findViewById(R.id.navi_view);
        naviView.onCreate(savedInstanceState);
        naviView.setAMapNaviViewListener(this);

        // The points replace the defaults the base put in the one-point lists.
        startPoint = getIntent().getParcelableExtra(EXTRA_START_POINT);
        endPoint = getIntent().getParcelableExtra(EXTRA_END_POINT);
        startPoints.clear();
        startPoints.add(startPoint);
        endPoints.clear();
        endPoints.add(endPoint);

        MessageListResponse.ResultListBean messageInfo = (MessageListResponse.ResultListBean) getIntent().getSerializableExtra(EXTRA_MESSAGE_INFO);
        // Set as soon as the screen opens, so the message is handed back whenever the screen later
        // closes, even after a failed plan.
        if (messageInfo != null) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_MESSAGE_INFO, messageInfo));
        }
        // Stays up until onStartNavi or onCalculateRouteFailure dismisses it.
        showLoadingDialog();
    }

    /**
     * The navigator is ready: the walking route is planned.
     */
    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        // A false return is routed into the failure callback, so the dialog still closes and a
        // toast still appears.
        if (!aMapNavi.calculateWalkRoute(startPoint, endPoint)) {
            // The navigator plans nothing without both points: 3 = start, 6 = end point wrong.
            onCalculateRouteFailure(startPoint == null ? 3 : 6);
        }
    }

    /**
     * The route is planned: guidance starts on the walker's GPS.
     */
    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
        super.onCalculateRouteSuccess(routeIds);
        aMapNavi.startNavi(NaviType.GPS);
    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
        super.onCalculateRouteFailure(errorInfo);
        // Without this the loading dialog would stay up after a failed plan.
        dismissLoadingDialog();
        ToastUtils.show(getString(R.string.str_location_navi_failed, NaviErrorUtils.getErrorMessage(errorInfo)));
    }

    @Override
    public void onStartNavi(int type) {
        super.onStartNavi(type);
        dismissLoadingDialog();
    }
}
