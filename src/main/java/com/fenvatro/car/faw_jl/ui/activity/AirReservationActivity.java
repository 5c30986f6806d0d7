/*
 * Lets the user set up, change or cancel one timed air-conditioning booking. initData asks for the
 * current booking; if there is one, showBookInfo fills the form, keeps its id and shows the cancel
 * text in the title bar, so a later save updates that booking instead of submitting a new one. The
 * time dialog, the mode rows and the temperature seek bar write bookTime, mode and tempLevel. save
 * checks these and sends them through AirConditionPresenter, whose callbacks close the screen
 * after a booking, a change or a cancellation.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.BookInfoContract;
import com.fenvatro.car.faw_jl.contract.GenericContract;
import com.fenvatro.car.faw_jl.listener.TextCallback;
import com.fenvatro.car.faw_jl.model.response.GetBookInfoResponse;
import com.fenvatro.car.faw_jl.presenter.AirConditionPresenter;
import com.fenvatro.car.faw_jl.presenter.BookInfoPresenter;
import com.fenvatro.car.faw_jl.ui.dialog.AirConditionDialog;
import com.fenvatro.car.faw_jl.ui.dialog.ReservationTimeDialog;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;
import com.fenvatro.car.faw_jl.util.DateUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;
import com.fenvatro.car.faw_jl.util.VehicleUtils;

import java.util.Calendar;

/**
 * 空调预约：预约时间、自动（温度）或除霜，保存为新预约或修改已有预约，标题右侧取消预约
 */
public class AirReservationActivity extends BaseActivity implements GenericContract.View2, BookInfoContract.View,
        SeekBar.OnSeekBarChangeListener {

    /**
     * 30 when the screen is opened to change the booking, 31 to book.
     */
    public static final String EXTRA_TIME_INT = "time_int";

    @Bind(R.id.tv_reservation_time)
    TextView tvReservationTime;
    @Bind(R.id.tv_reservation_next)
    TextView tvReservationNext;
    @Bind(R.id.rl_reservation_time)
    RelativeLayout rlReservationTime;
    @Bind(R.id.tv_reservation_notice)
    TextView tvReservationNotice;
    @Bind(R.id.view_one)
    View viewOne;
    @Bind(R.id.iv_reservation_auto_status)
    ImageView ivReservationAutoStatus;
    @Bind(R.id.ll_reservation_auto)
    LinearLayout llReservationAuto;
    @Bind(R.id.iv_reservation_reduce_temp)
    ImageView ivReservationReduceTemp;
    @Bind(R.id.sb_reservation_temp)
    SeekBar sbReservationTemp;
    @Bind(R.id.iv_reservation_add_temp)
    ImageView ivReservationAddTemp;
    @Bind(R.id.tv_reservation_temp)
    TextView tvReservationTemp;
    @Bind(R.id.ll_reservation_temp)
    LinearLayout llReservationTemp;
    @Bind(R.id.view_line_two)
    View viewLineTwo;
    @Bind(R.id.iv_reservation_deforsting_status)
    ImageView ivReservationDeforstingStatus;
    @Bind(R.id.ll_reservation_defrost)
    LinearLayout llReservationDefrost;
    @Bind(R.id.view_three)
    View viewThree;
    @Bind(R.id.tv_reservation_save)
    TextView tvReservationSave;
    @Bind(R.id.titleview_reservation)
    TitleView titleviewReservation;
    @Bind(R.id.rl_air_resercation_time)
    RelativeLayout rlTime;
    @Bind(R.id.iv_airreservation_titlebg)
    ImageView ivTitleBg;

    private AirConditionPresenter airConditionPresenter;
    private BookInfoPresenter bookInfoPresenter;
    /**
     * The booking being changed, or null for a new one.
     */
    private String bookingId;
    private long bookTime;
    /**
     * AirConditionDialog.MODE_AUTO or MODE_DEFROST; -1 until one is chosen.
     */
    private int mode = -1;
    /**
     * Temperature level 0..30, as in AirConditionDialog: 17.5℃ in half degrees.
     */
    private int tempLevel = 15;
    private ReservationTimeDialog timeDialog;

    public static Intent createIntent(Context context, int timeInt) {
        return new Intent(context, AirReservationActivity.class).putExtra(EXTRA_TIME_INT, timeInt);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_air_reservation;
    }

    @Override
    public void initViews() {
        adjustTopMargin(titleviewReservation, ivTitleBg);
        // The extra only picks the title. When the extra is missing, the default 31 gives the
        // booking title; only 30 gives the change title.
        titleviewReservation.setTitle(getString(getIntent().getIntExtra(EXTRA_TIME_INT, 31) == 30
                ? R.string.str_reservation_change_title : R.string.str_reservation_title));
        // Stays hidden until showBookInfo finds a booking, so the cancel click can only be reached
        // once bookingId is set.
        titleviewReservation.getRightTextView().setVisibility(View.GONE);
        titleviewReservation.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                airConditionPresenter.deleteBooking(bookingId);
            }
        });
        // The max is set and the listener attached before the first setProgress, so the level
        // stays within 0..30 and the move to 15 reaches onProgressChanged. showTemp and showMode
        // then draw the starting state: no mode ticked and the temperature row visible.
        sbReservationTemp.setMax(30);
        sbReservationTemp.setOnSeekBarChangeListener(this);
        sbReservationTemp.setProgress(tempLevel);
        showTemp();
        showMode();
    }

    @Override
    public void initData() {
        // Both presenters are built together here. onDestroy relies on that by checking only
        // airConditionPresenter before detaching both.
        airConditionPresenter = new AirConditionPresenter(this, this);
        bookInfoPresenter = new BookInfoPresenter(this, this);
        // The reply arrives in showBookInfo, or in showError when the booking cannot be read.
        bookInfoPresenter.loadBookInfo(true);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_reservation_time:
                // The dialog is made once and kept, so its listener is set only once and later
                // taps reuse the same dialog.
                if (timeDialog == null) {
                    timeDialog = new ReservationTimeDialog();
                    timeDialog.setListener(new TextCallback() {
                        @Override
                        public void onText(String text) {
                            setBookTime(text);
                        }
                    });
                }
                timeDialog.show(this);
                break;
            case R.id.ll_reservation_auto:
                mode = AirConditionDialog.MODE_AUTO;
                showMode();
                break;
            case R.id.ll_reservation_defrost:
                mode = AirConditionDialog.MODE_DEFROST;
                showMode();
                break;
            case R.id.iv_reservation_reduce_temp:
                // The buttons only move the seek bar; tempLevel and the label change in
                // onProgressChanged. The bounds stop at 0 and 30, matching the bar's max.
                if (tempLevel > 0) {
                    sbReservationTemp.setProgress(tempLevel - 1);
                }
                break;
            case R.id.iv_reservation_add_temp:
                if (tempLevel < 30) {
                    sbReservationTemp.setProgress(tempLevel + 1);
                }
                break;
            case R.id.tv_reservation_save:
                save();
                break;
            default:
                break;
        }
    }

    /**
     * The dialog answers "<day> HH:mm", the day being the first (today) or the second (tomorrow)
     * of string_arrays_reservation_day.
     */
    private void setBookTime(String text) {
        // Splits on a single space: parts[0] is the day label and parts[1] the HH:mm time.
        // Example: "<second day> 08:30" gives tomorrow at 08:30:00.000 in the device's time zone,
        // while the first day label keeps today's date.
        String[] parts = text.split(" ");
        String[] hourMinute = parts[1].split(":");
        Calendar calendar = Calendar.getInstance();
        // Any day label other than the second array entry is treated as today.
        if (TextUtils.equals(parts[0], getResources().getStringArray(R.array.string_arrays_reservation_day)[1])) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourMinute[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(hourMinute[1]));
        // Seconds and milliseconds are cleared so the stored time is exactly the minute shown.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        bookTime = calendar.getTimeInMillis();
        tvReservationNext.setText(parts[0]);
        tvReservationTime.setText(parts[1]);
    }

    private void save() {
        // bookTime starts at 0, so this check also fails when no time has been picked. A time
        // chosen for today that has already passed is refused here too.
        if (bookTime <= System.currentTimeMillis()) {
            ToastUtils.show(getString(R.string.str_reservation_choose_time));
            return;
        }
        if (mode == -1) {
            ToastUtils.show(getString(R.string.str_reservation_choose_mode));
            return;
        }
        // The temperature code is sent even in defrost mode. The mode travels as its decimal int
        // in query, which is the form showBookInfo reads back.
        String param = VehicleUtils.toTemperatureCode(tempLevel);
        String query = String.valueOf(mode);
        // A loaded booking's id makes this a change to that booking; otherwise a new booking is
        // submitted.
        if (bookingId == null) {
            airConditionPresenter.submitBooking(bookTime, param, query);
        } else {
            airConditionPresenter.updateBooking(bookingId, bookTime, param, query);
        }
    }

    /**
     * Auto shows the temperature row; defrost hides it.
     */
    private void showMode() {
        // With mode -1 neither box is ticked and the temperature row stays visible.
        ivReservationAutoStatus.setImageResource(mode == AirConditionDialog.MODE_AUTO ? R.mipmap.btn_checkbox_selected : R.mipmap.btn_checkbox_default);
        ivReservationDeforstingStatus.setImageResource(mode == AirConditionDialog.MODE_DEFROST ? R.mipmap.btn_checkbox_selected : R.mipmap.btn_checkbox_default);
        llReservationTemp.setVisibility(mode == AirConditionDialog.MODE_DEFROST ? View.GONE : View.VISIBLE);
    }

    private void showTemp() {
        // Example: level 15 gives 15 / 2.0 + 17.5 = 25.0, shown as "25.0℃". The range 0..30 covers
        // 17.5℃ to 32.5℃.
        tvReservationTemp.setText((tempLevel / 2.0 + 17.5) + "℃");
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every progress change lands here, whether from a drag, the buttons or showBookInfo, so
        // tempLevel always follows the bar.
        tempLevel = progress;
        showTemp();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * The booking as the server has it: its time and settings fill the form, and it can be
     * cancelled. Null: nothing is booked.
     */
    @Override
    public void showBookInfo(GetBookInfoResponse.ObjBean obj) {
        if (obj == null) {
            return;
        }
        bookingId = obj.getId();
        // The server's book time must be epoch milliseconds written as a decimal string.
        bookTime = Long.parseLong(obj.getBookTime());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(bookTime);
        String[] days = getResources().getStringArray(R.array.string_arrays_reservation_day);
        // Only today gets the first label; any other day, past or later, gets the second.
        tvReservationNext.setText(DateUtils.isToday(bookTime) ? days[0] : days[1]);
        // Example: 8:05 becomes "08:05", the same form that setBookTime parses.
        tvReservationTime.setText(String.format("%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));
        // A query that is empty or not all digits leaves the mode as it was.
        if (!TextUtils.isEmpty(obj.getQuery()) && TextUtils.isDigitsOnly(obj.getQuery())) {
            mode = Integer.parseInt(obj.getQuery());
        }
        // Goes through the seek bar so that onProgressChanged updates tempLevel and the label. The
        // bar clamps the level to 0..30.
        sbReservationTemp.setProgress(VehicleUtils.parseTemperatureIndex(obj.getParam()));
        showMode();
        titleviewReservation.setTvTitleRightText(getString(R.string.str_reservation_cancel));
        titleviewReservation.getRightTextView().setVisibility(View.VISIBLE);
    }

    /**
     * The presenter has already toasted why the booking could not be read.
     */
    @Override
    public void showError() {
    }

    /**
     * Booked or changed.
     */
    @Override
    public void onRefresh() {
        finish();
    }

    /**
     * The booking is cancelled.
     */
    @Override
    public void onEmpty() {
        ToastUtils.show(getString(R.string.str_reservation_cancelled));
        finish();
    }

    @Override
    public void onResult() {
        showTokenFailDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (airConditionPresenter != null) {
            airConditionPresenter.detachView();
            bookInfoPresenter.detachView();
        }
    }
}
