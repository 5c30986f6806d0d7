/*
 * Drives a screen for booking a test drive or for viewing and changing an existing booking. The
 * mode comes from the optional "driverOrder" extra. Without it the form opens editable and
 * submitting creates an order. With it the stored order fills the form read-only, and the title's
 * edit icon unlocks it so that a submit modifies that order instead. The user fills the form by
 * starting child activities with request codes that onActivityResult decodes. Presenters fetch
 * brands, series, slots and route locations, and hand them back through the contract callbacks,
 * which open selection dialogs. Picks made in those dialogs arrive in onEvent. Every picker checks
 * that the earlier fields are set first, and changing an earlier field clears the later choices
 * that depend on it.
 */
package com.fenvatro.car.faw_jl.ui.activity.testdrive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.ActionPanelContract;
import com.fenvatro.car.faw_jl.contract.LocationsByTimeContract;
import com.fenvatro.car.faw_jl.contract.RefreshContract;
import com.fenvatro.car.faw_jl.contract.ReservableTimesContract;
import com.fenvatro.car.faw_jl.contract.SettingsContract;
import com.fenvatro.car.faw_jl.contract.StringListContract;
import com.fenvatro.car.faw_jl.contract.StringListRemoveContract;
import com.fenvatro.car.faw_jl.listener.EventCallback;
import com.fenvatro.car.faw_jl.listener.VoidCallback;
import com.fenvatro.car.faw_jl.presenter.CancelTestDrivePresenter;
import com.fenvatro.car.faw_jl.presenter.LocationsByTimePresenter;
import com.fenvatro.car.faw_jl.presenter.ModifyTestDriverOrderPresenter;
import com.fenvatro.car.faw_jl.presenter.ReservableTimePresenter;
import com.fenvatro.car.faw_jl.presenter.TestDrivePresenter;
import com.fenvatro.car.faw_jl.presenter.VehicleBrandPresenter;
import com.fenvatro.car.faw_jl.presenter.VehicleSeriesPresenter;
import com.fenvatro.car.faw_jl.util.ActivityNavigator;
import com.fenvatro.car.faw_jl.util.DateUtils;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.fenvatro.car.faw_jl.util.ToastUtils;
import com.fenvatro.car.faw_jl.model.response.GetLocationsByTimesResponse;
import com.fenvatro.car.faw_jl.model.response.TestDriverOrdersResponse;
import com.fenvatro.car.faw_jl.model.response.TestDriverTimesResponse;
import com.fenvatro.car.faw_jl.ui.activity.BaseActivity;
import com.fenvatro.car.faw_jl.ui.dialog.AudiSelectPopup;
import com.fenvatro.car.faw_jl.ui.dialog.BrandSelectPopup;
import com.fenvatro.car.faw_jl.ui.dialog.CancelCommonDialog;
import com.fenvatro.car.faw_jl.ui.dialog.DateSelectDialog;
import com.fenvatro.car.faw_jl.ui.dialog.TimeSelectDialog;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements several view contracts so one activity instance can serve as the view for every
 * presenter it builds. It is also the EventCallback that the selection dialogs are given.
 */
@NBSInstrumented
public class MakeOrderTestDriveActivity extends BaseActivity
        implements EventCallback,
        RefreshContract.View2,
        ActionPanelContract.View2,
        StringListContract.View2,
        StringListRemoveContract.View2,
        ReservableTimesContract.View2,
        SettingsContract.View,
        LocationsByTimeContract.View,
        TraceFieldInterface{


    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.ll_feedback)
    LinearLayout llFeedback;
    @Bind(R.id.tv_feedback)
    TextView tvFeedback;
    @Bind(R.id.order_name)
    TextView orderName;
    @Bind(R.id.order_phone)
    TextView orderPhone;
    @Bind(R.id.order_dealer)
    TextView orderDealer;
    @Bind(R.id.order_brand)
    TextView orderBrand;
    @Bind(R.id.order_audi)
    TextView orderAudi;
    @Bind(R.id.order_date)
    TextView orderDate;
    @Bind(R.id.order_times)
    TextView orderTimes;
    @Bind(R.id.order_route)
    TextView orderRoute;
    @Bind(R.id.ll_create_time)
    LinearLayout llCreateTime;
    @Bind(R.id.order_create_time)
    TextView createTime;
    @Bind(R.id.ll_adviser_name)
    LinearLayout llAdviserName;
    @Bind(R.id.order_adviser_name)
    TextView adviserName;
    @Bind(R.id.ll_adviser_phone)
    LinearLayout llAdviserPhone;
    @Bind(R.id.order_adviser_phone)
    TextView adviserPhone;
    @Bind(R.id.btn_make_order)
    TextView btnMakeOrder;
    @Bind(R.id.right1)
    ImageView right1;
    @Bind(R.id.right2)
    ImageView right2;
    @Bind(R.id.right3)
    ImageView right3;
    @Bind(R.id.right4)
    ImageView right4;
    @Bind(R.id.right5)
    ImageView right5;
    @Bind(R.id.right6)
    ImageView right6;
    @Bind(R.id.right7)
    ImageView right7;
    @Bind(R.id.iv_title)
    ImageView ivTitleBg;

    /**
     * Holds right1 to right7 once initViews adds them. refreshViewState shows or hides them as a
     * group.
     */
    private List<ImageView> rightIcons = new ArrayList<>();

    /**
     * Gates every form picker. It starts true only for a new booking and is set true for an
     * existing order only when the edit icon is tapped. As a result, whenever editable is false,
     * testDriverOrder is non-null.
     */
    private boolean editable = false;
    private boolean hasOrder = false;   //是否已经预约试乘试驾
    /**
     * The id of the order being viewed. It is used for both modify and cancel, and stays empty for
     * a new booking.
     */
    private String orderId = "";
    private String subscribeName = "";
    private String subscribePhone = "";
    /**
     * The dealer list position handed back by the dealer picker. It is passed back to the picker
     * so the same row can be preselected, and it starts at -1.
     */
    private int dealerItemIndex = -1;
    private String dealerCode = "";
    private String dealerName = "";
    private String provinceCode = "";
    private String cityCode = "";
    private String cityName = "";
    private String brandName = "";
    private String audiName = "";
    private String dateText = "";
    private String timeSlot = "";
    /**
     * The slot id sent with the order. onEvent takes it from the text after '#' in the chosen slot
     * string.
     */
    private String sliceId = "";
    private String routeId = "";
    /**
     * Filled from the route picker's result. It is reset to -1 whenever the dealer changes.
     */
    private int selectedRouteIndex = -1;
    private String feedback = "";
    /**
     * The appointment date as returned by DateUtils.parseDate. It is sent with create, modify and
     * the reservable-times query, and stays null until a date is chosen or loaded.
     */
    private Long appointmentDate;

    private VehicleBrandPresenter brandPresenter;
    private VehicleSeriesPresenter audiPresenter;
    private ReservableTimePresenter timesPresenter;
    private TestDrivePresenter createOrderPresenter;
    private ModifyTestDriverOrderPresenter modifyOrderPresenter;
    private CancelTestDrivePresenter cancelOrderPresenter;
    private LocationsByTimePresenter routePresenter;
    private BrandSelectPopup brandListDialog;
    private AudiSelectPopup audiListDialog;
    private DateSelectDialog dateDialog;
    private TimeSelectDialog timesDialog;

    /**
     * Non-null only when viewing an existing order. The read-only branches of selectRoute and
     * refreshViewState and the feedback row depend on it.
     */
    private TestDriverOrdersResponse.TestDriverOrder testDriverOrder;

    @OnClick({R.id.ll_order_name, R.id.ll_order_phone, R.id.ll_order_dealer, R.id.ll_order_brand,
            R.id.ll_order_audi, R.id.ll_order_date, R.id.ll_order_times})
    public void onViewClicked(View view) {
        // The rows are dead until editing is enabled, so a read-only order cannot be changed by
        // tapping.
        if (!editable) {
            return;
        }

        switch (view.getId()) {
            case R.id.ll_order_name:
                // The name and phone editors share one activity and differ only by the field key
                // and by request code 1024 or 1025. The result comes back in the "etValue" extra.
                ActivityNavigator.startEditNamePhoneActivityForResult(this, "name", subscribeName, 1024);
                break;
            case R.id.ll_order_phone:
                ActivityNavigator.startEditNamePhoneActivityForResult(this, "phone", subscribePhone, 1025);
                break;
            case R.id.ll_order_dealer:
                // Passes the current location and dealer so the picker can start from them. The
                // chosen values return under request code 1026.
                ActivityNavigator.startSelectDealerActivityForResult(this, cityCode, cityName, provinceCode,
                        dealerCode, dealerName, dealerItemIndex, 1026);
                break;
            case R.id.ll_order_brand:
                // Brands depend on the dealer. The check reads the shown dealer text rather than
                // dealerCode.
                if(TextUtils.isEmpty(orderDealer.getText())){
                    ToastUtils.show("请先选择经销商后再试");
                    return;
                }
                // The brand list comes back through removeStringList, which opens the brand popup.
                brandPresenter.loadVehicleBrands(dealerCode);
                break;
            case R.id.ll_order_audi:
                if(TextUtils.isEmpty(orderDealer.getText())){
                    ToastUtils.show("请先选择经销商后再试");
                    return;
                }
                if(TextUtils.isEmpty(orderBrand.getText())){
                    ToastUtils.show("请先选择试驾品牌");
                    return;
                }
                // The series list comes back through showStringList, which opens the series popup.
                audiPresenter.loadVehicleSeries(brandName, dealerCode);
                break;
            case R.id.ll_order_date:
                if(TextUtils.isEmpty(orderDealer.getText())){
                    ToastUtils.show("请先选择经销商后再试");
                    return;
                }
                // Seeds the dialog with the current dateText. The activity is passed in as
                // listener, and onEvent handles the "date" tag.
                dateDialog = new DateSelectDialog(this, dateText, this);
                dateDialog.show();
                break;
            case R.id.ll_order_times:
                if(TextUtils.isEmpty(orderDealer.getText())){
                    ToastUtils.show("请先选择经销商后再试");
                    return;
                }

                if(TextUtils.isEmpty(orderBrand.getText())){
                    ToastUtils.show("请先选择试驾品牌");
                    return;
                }

                if(TextUtils.isEmpty(orderAudi.getText())){
                    ToastUtils.show("请先选择试驾车系");
                    return;
                }

                if(TextUtils.isEmpty(orderDate.getText())){
                    ToastUtils.show("请先选择日期");
                    return;
                }

                // Slots depend on dealer, brand, series and date, so all four are checked above.
                // The result arrives in showReservableTimes, or in onTimesEmpty when there are
                // none.
                timesPresenter.loadReservableTimes(dealerCode, brandName, audiName, appointmentDate);
                break;
        }
    }

    @OnClick(R.id.ll_feedback)
    void goFeedback() {
        // testDriverOrder is dereferenced here. The feedback row is hidden for new bookings and in
        // every editable state, and it is shown only for executed orders.
        ActivityNavigator.startTestFeedBackActivityForResult(this, testDriverOrder.getId(), feedback, 1029);
    }

    @OnClick(R.id.ll_order_route)
    void selectRoute() {
        // When editing, the full route picker opens for the selected dealer. Otherwise the
        // read-only route description opens, and its map data is loaded first when the order
        // carries location entries.
        if (editable) {
            if(TextUtils.isEmpty(orderDealer.getText())){
                ToastUtils.show("请先选择经销商后再试");
                return;
            }
            ActivityNavigator.startTestDrivingRoutesActivityForResult(this, dealerCode, routeId, 1028);
        } else {
            if (testDriverOrder.getLgnFlaVos() != null) {
                // On success showLocations opens the description with the loaded map. On an empty
                // result showEmpty opens it with null.
                routePresenter.loadLocations(testDriverOrder.getVin(), testDriverOrder.getLgnFlaVos());
            } else {
                ActivityNavigator.startTestDrivingRoutesDescActivityForResult(this, testDriverOrder, null, 1028);
            }
        }
    }

    @OnClick(R.id.btn_make_order)
    void makeOrder() {
        // Checks the displayed text of each field in form order and stops at the first empty one
        // with a toast. The values actually sent are the backing fields. For example, a filled
        // name and an empty phone stop at the phone toast.
        if (TextUtils.isEmpty(orderName.getText())) {
            ToastUtils.show("请填写预约人姓名");
            return;
        }

        if (TextUtils.isEmpty(orderPhone.getText())) {
            ToastUtils.show("请填写预约人手机号");
            return;
        }

        if (TextUtils.isEmpty(orderDealer.getText())) {
            ToastUtils.show("请选择经销商");
            return;
        }

        if (TextUtils.isEmpty(orderBrand.getText())) {
            ToastUtils.show("请选择试驾品牌");
            return;
        }

        if (TextUtils.isEmpty(orderAudi.getText())) {
            ToastUtils.show("请选择试驾车系");
            return;
        }

        if (TextUtils.isEmpty(orderDate.getText())) {
            ToastUtils.show("请选择试驾日期");
            return;
        }

        if (TextUtils.isEmpty(orderTimes.getText())) {
            ToastUtils.show("请选择试驾时间段");
            return;
        }

        if (TextUtils.isEmpty(orderRoute.getText())) {
            ToastUtils.show("请选择试驾路线");
            return;
        }

        // hasOrder is fixed in initViews. A viewed order that has been unlocked is modified by its
        // orderId, and a fresh form creates a new order.
        if (hasOrder) {
            modifyOrderPresenter.modifyTestDriverOrder(orderId, subscribeName, subscribePhone, dealerCode, brandName,
                    audiName, appointmentDate, sliceId, routeId);
        } else {
            createOrderPresenter.addTestDriveOrder(subscribeName, subscribePhone, dealerCode, brandName,
                    audiName, appointmentDate, sliceId, routeId);
        }
    }

    /**
     * 获得跳转 Intent
     * @param testDriverOrder 预约详情
     */
    public static Intent getStartIntent(Context context, TestDriverOrdersResponse.TestDriverOrder testDriverOrder){
        Intent intent = new Intent(context, MakeOrderTestDriveActivity.class);
        // The order must be Serializable, because initViews reads it back with
        // getSerializableExtra under the same key.
        intent.putExtra("driverOrder", testDriverOrder);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_make_order_test_drive;
    }

    @Override
    public void initViews() {
        // Each presenter receives the activity twice, which matches the activity serving as the
        // presenter's view interface. Presenters are built before any click can use them.
        adjustTopMargin(title, ivTitleBg);
        brandPresenter = new VehicleBrandPresenter(this, this);
        audiPresenter = new VehicleSeriesPresenter(this, this);
        timesPresenter = new ReservableTimePresenter(this, this);
        createOrderPresenter = new TestDrivePresenter(this, this);
        modifyOrderPresenter = new ModifyTestDriverOrderPresenter(this, this);
        cancelOrderPresenter = new CancelTestDrivePresenter(this, this);
        routePresenter = new LocationsByTimePresenter(this, this);

        // This extra decides the whole mode. A null value means a new booking.
        testDriverOrder = (TestDriverOrdersResponse.TestDriverOrder) getIntent().getSerializableExtra("driverOrder");

        if (testDriverOrder != null) {   //查看已有预约
            hasOrder = true;
            editable = false;
            orderId = testDriverOrder.getId();
            fillOrderDetails(testDriverOrder);
        } else {    //新建预约
            hasOrder = false;
            llFeedback.setVisibility(View.GONE);
            llAdviserName.setVisibility(View.GONE);
            llAdviserPhone.setVisibility(View.GONE);
            llCreateTime.setVisibility(View.GONE);
            btnMakeOrder.setVisibility(View.VISIBLE);
            editable = true;  //可编辑
        }

        // The icons must be in the list before refreshViewState runs. Otherwise its loop would
        // leave them in their layout state.
        rightIcons.add(right1);
        rightIcons.add(right2);
        rightIcons.add(right3);
        rightIcons.add(right4);
        rightIcons.add(right5);
        rightIcons.add(right6);
        rightIcons.add(right7);

        // Applies the visibility for the mode chosen above. For an existing order this depends on
        // its status.
        refreshViewState();

        // The title's right icon cancels the booking. refreshViewState shows it only for orders
        // whose status is "normal".
        title.getRightImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                showCancelDialog();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // The edit icon only flips editable and redraws. hasOrder stays true, so a later submit
        // still goes through modify.
        title.getEditImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                editable = true;
                refreshViewState();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // A new booking starts with the stored number; an existing order keeps its own phone.
        if (!hasOrder) {
            // PrefsStore.getValue returns an Object, so the cast assumes this key stores a String.
            subscribePhone = (String) PrefsStore.getValue(this, "sp_mobile_number", "");
            if (!TextUtils.isEmpty(subscribePhone)) {
                orderPhone.setText(subscribePhone);
            }
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Copies every order value into both the backing fields and the visible text. This keeps the
     * makeOrder checks and the later modify call in step when the user edits.
     */
    private void fillOrderDetails(TestDriverOrdersResponse.TestDriverOrder testDriverOrder){
        btnMakeOrder.setVisibility(View.GONE);
        llCreateTime.setVisibility(View.VISIBLE);
        // The adviser rows and the feedback row are shown only for the status "executed".
        // refreshViewState applies the same rule again afterwards.
        if(!TextUtils.isEmpty(testDriverOrder.getStatus()) && testDriverOrder.getStatus().equals("executed")){
            llFeedback.setVisibility(View.VISIBLE);
            llAdviserName.setVisibility(View.VISIBLE);
            llAdviserPhone.setVisibility(View.VISIBLE);
            adviserName.setText(testDriverOrder.getAdviserName());
            adviserPhone.setText(testDriverOrder.getAdviserMobile());
        }else{
            llFeedback.setVisibility(View.GONE);
            llAdviserName.setVisibility(View.GONE);
            llAdviserPhone.setVisibility(View.GONE);
        }
        feedback = testDriverOrder.getFeedback();
        subscribeName = testDriverOrder.getSubscribePersonName();
        subscribePhone = testDriverOrder.getSubscribePersonMobile();
        cityName = testDriverOrder.getCityName();
        provinceCode = testDriverOrder.getProvinceCode();
        cityCode = testDriverOrder.getCityCode();
        dealerName = testDriverOrder.getDealerName();
        dealerCode = testDriverOrder.getDealerCode();
        brandName = testDriverOrder.getVehicleBrand();
        audiName = testDriverOrder.getVehicleSeries();
        appointmentDate = testDriverOrder.getAppointmentDate();
        // String concatenation turns the Long into its decimal text before formatting. dateText
        // then seeds the date dialog and is compared in onEvent.
        dateText = DateUtils.formatDateWithPattern(appointmentDate + "", "yyyy-MM-dd");
        sliceId = testDriverOrder.getSliceId();
        routeId = testDriverOrder.getRouteId();
        // Only the slot start is kept in timeSlot. This matches what onEvent stores from the part
        // before '-'.
        timeSlot = DateUtils.formatHourMinute(testDriverOrder.getSliceStart());

        // An empty feedback shows a prompt instead, so the row never appears blank.
        if(TextUtils.isEmpty(feedback)){
            tvFeedback.setText("您已完成试乘试驾，感受怎么样呢");
        }else{
            tvFeedback.setText(feedback);
        }

        orderName.setText(testDriverOrder.getSubscribePersonName());
        orderPhone.setText(testDriverOrder.getSubscribePersonMobile());
        orderDealer.setText(testDriverOrder.getDealerName());
        orderBrand.setText(testDriverOrder.getVehicleBrand());
        orderAudi.setText(testDriverOrder.getVehicleSeries());
        orderDate.setText(DateUtils.formatDateWithPattern(testDriverOrder.getAppointmentDate() + "", "yyyy-MM-dd"));
        orderTimes.setText(DateUtils.formatHourMinute(testDriverOrder.getSliceStart()) + "-" +
                DateUtils.formatHourMinute(testDriverOrder.getSliceEnd()));
        orderRoute.setText(testDriverOrder.getRouteName());
        createTime.setText(DateUtils.formatDateWithPattern(testDriverOrder.getAppointmentTime() + "", "yyyy-MM-dd HH:mm"));
    }

    /**
     * 刷新页面状态
     */
    private void refreshViewState(){
        // The editable branch hides the cancel and edit icons and shows the submit button. It
        // leaves the adviser rows as they are.
        if(editable){
            llFeedback.setVisibility(View.GONE);
            llCreateTime.setVisibility(View.GONE);
            title.getRightImageView().setVisibility(View.GONE);
            title.getEditImageView().setVisibility(View.GONE);
            btnMakeOrder.setVisibility(View.VISIBLE);
        }else{
            // A missing status is treated as "normal". Any status outside the four cases leaves
            // the title icons and detail rows unchanged.
            String status;
            if(TextUtils.isEmpty(testDriverOrder.getStatus())){
                status = "normal";
            }else{
                status = testDriverOrder.getStatus();
            }
            switch (status){
                case "normal":
                    title.getRightImageView().setVisibility(View.VISIBLE);
                    title.getEditImageView().setVisibility(View.VISIBLE);
                    llFeedback.setVisibility(View.GONE);
                    llAdviserName.setVisibility(View.GONE);
                    llAdviserPhone.setVisibility(View.GONE);
                    break;
                case "cancel":
                    title.getRightImageView().setVisibility(View.GONE);
                    title.getEditImageView().setVisibility(View.GONE);
                    llFeedback.setVisibility(View.GONE);
                    llAdviserName.setVisibility(View.GONE);
                    llAdviserPhone.setVisibility(View.GONE);
                    break;
                case "timeout":
                    title.getRightImageView().setVisibility(View.GONE);
                    title.getEditImageView().setVisibility(View.GONE);
                    llFeedback.setVisibility(View.GONE);
                    llAdviserName.setVisibility(View.GONE);
                    llAdviserPhone.setVisibility(View.GONE);
                    break;
                case "executed":
                    title.getRightImageView().setVisibility(View.GONE);
                    title.getEditImageView().setVisibility(View.GONE);
                    llFeedback.setVisibility(View.VISIBLE);
                    llAdviserName.setVisibility(View.VISIBLE);
                    llAdviserPhone.setVisibility(View.VISIBLE);
                    break;
            }
            // Every read-only status shows the creation time and hides the submit button.
            llCreateTime.setVisibility(View.VISIBLE);
            btnMakeOrder.setVisibility(View.GONE);
        }

        // The arrow icons mark tappable rows, so they appear only when editable.
        for(ImageView imageView : rightIcons){
            imageView.setVisibility(editable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 取消预约弹框
     */
    private void showCancelDialog() {
        // A confirmation dialog runs the cancel request for orderId. The presenter's outcome comes
        // back through the contract callbacks.
        CancelCommonDialog cancelDialog = new CancelCommonDialog();
        cancelDialog.show(this, new VoidCallback() {
            @Override
            public void onDone() {
                cancelOrderPresenter.cancelTestDriveOrder(orderId);
            }
        }, "取消预约试乘试驾", "确定要取消该次预约吗？", "确定");
        cancelDialog.show(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child activities leave the form untouched. For any RESULT_OK, data
        // is read without a null check.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1024:  //from 姓名
                    subscribeName = data.getStringExtra("etValue");
                    orderName.setText(subscribeName);
                    break;
                case 1025:  //from 电话
                    subscribePhone = data.getStringExtra("etValue");
                    orderPhone.setText(subscribePhone);
                    break;
                case 1026:  //from 选择经销商
                    // A different dealer clears brand, series, slot and route, because all of them
                    // belong to a dealer. The date is kept. On the first pick dealerCode is "", so
                    // any returned code clears these values, and they are empty anyway.
                    if (!dealerCode.equals(data.getStringExtra("dealerCode"))) {    //新选择了经销商，清除以前选择的车系等信息
                        orderBrand.setText("");
                        orderAudi.setText("");
                        orderTimes.setText("");
                        orderRoute.setText("");
                        brandName = "";
                        audiName = "";
                        timeSlot = "";
                        sliceId = "";
                        selectedRouteIndex = -1;
                        routeId = "";
                    }

                    dealerName = data.getStringExtra("dealerName");
                    dealerCode = data.getStringExtra("dealerCode");
                    // The previous index is the fallback when the picker returns no "selectItem".
                    dealerItemIndex = data.getIntExtra("selectItem", dealerItemIndex);
                    provinceCode = data.getStringExtra("provinceCode");
                    cityCode = data.getStringExtra("cityCode");
                    cityName = data.getStringExtra("cityName");
                    orderDealer.setText(dealerName);
                    break;
                case 1028:  //from 选择试驾路线
                    routeId = data.getStringExtra("routeId");
                    orderRoute.setText(data.getStringExtra("routeName"));
                    // selectedRouteIndex defaults to -1 when the route picker does not return it.
                    selectedRouteIndex = data.getIntExtra("selectedRoute", -1);
                    break;
                case 1029:  //from 试驾反馈
                    feedback = data.getStringExtra("feedBack");
                    tvFeedback.setText(feedback);
                    break;
            }
        }
    }

    @Override
    public void onResult() {
        // Forwards to the base activity's showTokenFailDialog.
        showTokenFailDialog();
    }

    @Override
    public void removeStringList(List<String> brands) {
        // The list arrives through the removal contract but is used as the brand list. The popup
        // reports the pick to onEvent under the "Brand" tag.
        brandListDialog = new BrandSelectPopup(this, brands, this);
        brandListDialog.show();
    }

    @Override
    public void onRemoveDone() {

    }

    @Override
    public void showStringList(List<String> audis) {
        // The series list is shown in the series popup, and the pick comes back as "Audi" in
        // onEvent.
        audiListDialog = new AudiSelectPopup(this, audis, this);
        audiListDialog.show();
    }

    @Override
    public void onListEmpty() {

    }

    @Override
    public void showReservableTimes(List<TestDriverTimesResponse.ReservableTimesVo> data) {
        // timeSlot is passed so the dialog can mark the slot already chosen. It is empty after any
        // change that cleared it.
        timesDialog = new TimeSelectDialog(this, timeSlot, data, this);
        timesDialog.show();
    }

    @Override
    public void onTimesEmpty() {

    }

    @Override
    public void onRefreshStart() {
        // Both this callback and onPanelOpen end the screen with RESULT_OK, so the caller can tell
        // that an order action completed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onRefreshEnd() {

    }

    @Override
    public void onPanelOpen() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPanelClose() {

    }

    @Override
    public void onEvent(String tag, Object... args) {
        // Each tag comes from one of the selection dialogs, and args[0] is always used as the
        // picked String.
        switch (tag) {
            case "Brand":
                // Picking the same brand keeps the series. A new brand clears the series but keeps
                // the chosen slot.
                if(brandName.equals(args[0])){
                    brandName = (String)args[0];
                    orderBrand.setText(brandName);
                }else{
                    audiName = "";
                    orderAudi.setText("");
                    brandName = (String)args[0];
                    orderBrand.setText(brandName);
                }
                break;
            case "Audi":
                // Slots are loaded per series, so a different series clears the chosen slot.
                if(!args[0].equals(audiName)){
                    timeSlot = "";
                    sliceId = "";
                    orderTimes.setText("");
                }
                audiName = (String)args[0];
                orderAudi.setText(audiName);
                break;
            case "date":
                // Both branches re-parse the date and update the label. Only a different date also
                // clears the slot, because slots are loaded per date.
                if(dateText.equals(args[0])){
                    dateText = (String)args[0];
                    appointmentDate = DateUtils.parseDate(dateText, "yyyy-MM-dd");
                    orderDate.setText(dateText);
                }else{
                    timeSlot = "";
                    sliceId = "";
                    orderTimes.setText("");
                    dateText = (String)args[0];
                    appointmentDate = DateUtils.parseDate(dateText, "yyyy-MM-dd");
                    orderDate.setText(dateText);
                }
                break;
            case "times":
                // The slot string carries the display text and the slot id around '#'. For
                // example, "09:00-10:00#S7" gives timeSlot "09:00", sliceId "S7" and the label
                // "09:00-10:00".
                timeSlot = ((String)args[0]).split("-")[0];
                sliceId = ((String)args[0]).split("#")[1];
                orderTimes.setText(((String)args[0]).split("#")[0]);
                break;
        }
    }

    @Override
    public void showLocations(Map<String, List<GetLocationsByTimesResponse.LocationsBean>> map) {
        // Opens the read-only route description with the locations loaded in selectRoute. It
        // reuses request code 1028, which onActivityResult reads as a route result.
        ActivityNavigator.startTestDrivingRoutesDescActivityForResult(this, testDriverOrder, map, 1028);
    }

    @Override
    public void showEmpty() {
        // An empty location result still opens the description, but with null map data.
        ActivityNavigator.startTestDrivingRoutesDescActivityForResult(this, testDriverOrder, null, 1028);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tracing hooks wrap each lifecycle step. This one starts after super.onCreate, while
        // the overrides below notify before calling super.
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
        // Reports the start and stop of this activity to the monitoring library before the
        // framework handles them.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
