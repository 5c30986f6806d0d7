/*
 * Offers reservable time slots as two linked pickers, one for slot starts and one for slot ends,
 * which always show the same slot index. The constructor copies the slots, formats their start and
 * end times into label arrays, then builds the views, the pickers and the popup. Each picker
 * change rewrites the shared slot state: index, id, labels and reservable status. Confirm sends
 * "start-end#id" to the EventCallback under the key "times" only when that status is "available";
 * otherwise it shows a toast and the popup stays open.
 */
package com.fenvatro.car.faw_jl.ui.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.listener.EventCallback;
import com.fenvatro.car.faw_jl.model.response.TestDriverTimesResponse;
import com.fenvatro.car.faw_jl.util.DateUtils;
import com.fenvatro.car.faw_jl.util.PickerHelper;
import com.fenvatro.car.faw_jl.util.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约试驾时间段选择
 */
@NBSInstrumented
public class TimeSelectDialog implements View.OnClickListener,View.OnKeyListener,NumberPickerView.OnValueChangeListener{

    private View rootView;
    private PopupWindow popupWindow;
    private Context context;

    private NumberPickerView startPicker;
    private NumberPickerView endPicker;
    private TextView cancelView;
    private TextView confirmView;

    private PickerHelper helper;
    private EventCallback callback;

    /**
     * Slot state read by confirm; all five fields are rewritten together whenever the selected
     * index changes.
     */
    private String reservableStatus = "";
    private String startTime = "";
    private String endTime = "";
    private int selectedIndex = 0;
    private String timeId = "";
    /**
     * Formatted labels, one per slot, index-aligned with timeList so that a picker value selects
     * the same slot in all three.
     */
    private String[] startTimes;
    private String[] endTimes;
    private List<TestDriverTimesResponse.ReservableTimesVo> timeList = new ArrayList<>();

    /**
     * times must be non-empty, because setupPickers reads timeList at the chosen index. startTime
     * is the start label to preselect; it is later replaced by the formatted label of the slot
     * that is found.
     */
    public TimeSelectDialog(Context context,String startTime,List<TestDriverTimesResponse.ReservableTimesVo> times,EventCallback callback) {
        this.context = context;
        // The slots are copied into the dialog's own list, so later adds or removes on the
        // caller's list do not shift the indexes here.
        this.timeList.clear();
        this.timeList.addAll(times);
        this.startTime = startTime;
        this.callback = callback;
        helper = new PickerHelper(this.context);
        // The arrays are sized to the slot count before the two format calls fill them in place.
        startTimes = new String[timeList.size()];
        endTimes = new String[timeList.size()];

        formatStartTimes();
        formatEndTimes();

        initViews();
        setupPickers();
        initPopupWindow();
    }

    private void initPopupWindow() {
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    private void setupPickers(){
        // The helper's result is used as an index into startTimes, endTimes and timeList, so it
        // must fall within the slot count.
        selectedIndex = helper.findAvailableIndex(startTime,startTimes,timeList);
        reservableStatus = timeList.get(selectedIndex).getIsReservable();

        // Both pickers get the same bounds and the same starting index, which keeps start and end
        // on one slot.
        startPicker.a(startTimes,1,false);
        startPicker.setMinValue(0);
        startPicker.setMaxValue(startTimes.length - 1);
        startPicker.setValue(selectedIndex);

        endPicker.a(endTimes,1,false);
        endPicker.setMinValue(0);
        endPicker.setMaxValue(endTimes.length - 1);
        endPicker.setValue(selectedIndex);

        // Replaces the constructor's startTime with the label actually selected, together with the
        // matching end label and id.
        startTime = startTimes[selectedIndex];
        endTime = endTimes[selectedIndex];
        timeId = timeList.get(selectedIndex).getId();
    }

    private void initViews(){
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_select_times,null);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        startPicker = (NumberPickerView) rootView.findViewById(R.id.times_select_start);
        endPicker = (NumberPickerView) rootView.findViewById(R.id.times_select_end);
        cancelView = (TextView) rootView.findViewById(R.id.cancel);
        confirmView = (TextView) rootView.findViewById(R.id.confirm);

        startPicker.setOnValueChangedListener(this);
        endPicker.setOnValueChangedListener(this);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    public void show(){
        if(popupWindow!=null&&!popupWindow.isShowing()){
            try {
                popupWindow.showAtLocation(rootView, Gravity.BOTTOM,0,0);
            }catch (WindowManager.BadTokenException e){
                e.printStackTrace();
            }
        }

    }

    private void dismiss(){
        if(popupWindow!=null&&popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()){
            case R.id.confirm:
                // Only the exact status "available" allows a confirm. For example, labels A and B
                // with id X are sent as "A-B#X".
                if(reservableStatus.equals("available")){
                    callback.onEvent("times",startTime+"-"+endTime+"#"+timeId);
                    dismiss();
                }else {
                    // The toast says the current slot is unavailable. The popup stays open so
                    // another slot can be picked.
                    ToastUtils.show("当前时间段不可用");
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onValueChange(NumberPickerView view, int oldVal, int newVal) {
        switch (view.getId()){
            case R.id.times_select_start:
                // Moving either picker moves the other to the same index, so the pair never shows
                // the start and end of different slots.
                selectedIndex = newVal;
                endPicker.setValue(newVal);
                timeId = timeList.get(selectedIndex).getId();
                startTime = startTimes[newVal];
                reservableStatus = timeList.get(selectedIndex).getIsReservable();
                endTime = endTimes[newVal];
                break;
            case R.id.times_select_end:
                selectedIndex = newVal;
                startPicker.setValue(newVal);
                reservableStatus = timeList.get(selectedIndex).getIsReservable();
                timeId = timeList.get(selectedIndex).getId();
                startTime = startTimes[newVal];
                endTime = endTimes[newVal];
                break;
        }
    }

    /**
     * Fills startTimes in place from each slot's start time; the returned array is that same
     * field.
     */
    private String[] formatStartTimes(){
        for (int i=0;i<timeList.size();i++){
            startTimes[i] = DateUtils.formatHourMinute(timeList.get(i).getReservableTimeStart());
        }
        return startTimes;
    }

    /**
     * Fills endTimes the same way from each slot's end time, at the same indexes as startTimes.
     */
    private String[] formatEndTimes(){
        for (int i=0;i<timeList.size();i++){
            endTimes[i] = DateUtils.formatHourMinute(timeList.get(i).getReservableTimeEnd());
        }
        return endTimes;
    }

}
