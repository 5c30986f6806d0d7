/*
 * Shows test-drive appointment orders in a RecyclerView and reports taps through an IndexCallback.
 * Each row shows the brand and series, a status line, the appointment date with its time slice,
 * and a badge for cancelled, timed-out or executed orders. The adapter keeps its own copy of the
 * orders. updateOrders either replaces or appends to that copy and then refreshes every row, so
 * one instance can serve both a reload and the loading of further pages.
 */
package com.fenvatro.car.faw_jl.ui.adapter.testdrive;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.listener.IndexCallback;
import com.fenvatro.car.faw_jl.model.response.TestDriverOrdersResponse;
import com.fenvatro.car.faw_jl.util.DateUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：预约订单列表
 */

public class TestDriveOrdersAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<TestDriverOrdersResponse.TestDriverOrder> orders = new ArrayList<>();
    private IndexCallback listener;

    public TestDriveOrdersAdapter(Context mContext, List<TestDriverOrdersResponse.TestDriverOrder> orders, IndexCallback listener) {
        this.context = mContext;
        this.orders.clear();
        this.orders.addAll(orders);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((OrderHolder)holder, position);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public OrderHolder createHolder(ViewGroup parent, int viewType) {
        return new OrderHolder(LayoutInflater.from(context).inflate(R.layout.item_drive_order, null));
    }

    public void bindHolder(OrderHolder holder, final int position) {

        // Binding is skipped for a position past the end of the list.
        if(position < orders.size()) {

            TestDriverOrdersResponse.TestDriverOrder order = orders.get(position);

            holder.carNameText.setText(order.getVehicleBrand() + " " + order.getVehicleSeries());

            // The status line depends only on the execute flag: exactly "no" means booked but not
            // yet driven, and any other value means driven.
            if (order.getIsExecute().equals("no")){
                holder.statusText.setText("已预约试乘试驾");
            }else {
                holder.statusText.setText("已试乘试驾");
            }
            // The text is blue only when the status equals "normal"; any other value, null
            // included, gives grey.
            if ("normal".equals(order.getStatus())){
                holder.statusText.setTextColor(context.getResources().getColor(R.color.color_00b6ed));
            }else {
                holder.statusText.setTextColor(context.getResources().getColor(R.color.color_a2a2a2));
            }
            // The appointment date is turned into a string before formatting. The line then reads
            // as the date, a space, and the start and end joined by a dash.
            String date = DateUtils.formatDateWithPattern(order.getAppointmentDate() + "", "yyyy-MM-dd");
            String start = DateUtils.formatHourMinute(order.getSliceStart());
            String end = DateUtils.formatHourMinute(order.getSliceEnd());
            holder.timesText.setText(date + " " + start + "-" + end);

            String orderType;
            // A null or empty status is treated as "normal", so the badge is hidden for it.
            if (TextUtils.isEmpty(order.getStatus())) {
                orderType = "normal";
            }else {
                orderType = order.getStatus();
            }
            // Example: status "timeout" shows the badge with "已过预约时间", while "normal" hides it.
            switch (orderType) {
                case "normal"://正常
                    holder.noEffectText.setVisibility(View.GONE);
                    break;
                case "cancel"://取消
                    holder.noEffectText.setVisibility(View.VISIBLE);
                    holder.noEffectText.setText("已取消");
                    break;
                case "timeout"://过期
                    holder.noEffectText.setVisibility(View.VISIBLE);
                    holder.noEffectText.setText("已过预约时间");
                    break;
                case "executed"://已试驾
                    holder.noEffectText.setVisibility(View.VISIBLE);
                    holder.noEffectText.setText("已试驾");
                    break;
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (listener != null) {
                        listener.onIndex(position);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    class OrderHolder extends RecyclerView.ViewHolder {

        TextView statusText, carNameText,timesText,noEffectText;
        public OrderHolder(View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.order_status);
            carNameText = itemView.findViewById(R.id.car_name);
            timesText = itemView.findViewById(R.id.order_times);
            noEffectText = itemView.findViewById(R.id.tv_none_effect);
        }
    }

    /**
     * With refresh true the old orders are dropped first; with false the new ones are appended
     * after them. For example, 10 loaded rows plus 10 more gives 20 rows.
     */
    public void updateOrders(boolean refresh, List<TestDriverOrdersResponse.TestDriverOrder> orders) {
        if (refresh) {
            this.orders.clear();
        }
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }
}
