/*
 * Binds each violation of a query result to one row. onCreateViewHolder inflates the row and lets
 * ViolationViewHolder look up its four text views once. onBindViewHolder then fills those views
 * from the item at that position.
 */
package com.fenvatro.car.faw_jl.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.model.response.QueryViolationResponse;

import java.util.List;

/**
 * 违章明细：每条违章的时间、地点、行为、罚款和扣分
 */
public class ViolationDetailAdapter extends RecyclerView.Adapter<ViolationDetailAdapter.ViolationViewHolder> {

    private Context context;
    /**
     * Kept as the caller passed it. The row count follows its size, so the list must not be null.
     */
    private List<QueryViolationResponse.ViolationsBean> items;

    public ViolationDetailAdapter(Context context, List<QueryViolationResponse.ViolationsBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViolationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, because RecyclerView attaches rows itself.
        return new ViolationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_violation_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViolationViewHolder holder, int position) {
        QueryViolationResponse.ViolationsBean item = items.get(position);
        holder.timeText.setText(item.getTime());
        holder.addressText.setText(item.getAddress());
        holder.reasonText.setText(item.getReason());
        // Fine and points share one row through a two-argument format string, fine first and
        // points second.
        holder.fineText.setText(context.getString(R.string.str_violation_item_fine, item.getFine(), item.getPoints()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViolationViewHolder extends RecyclerView.ViewHolder {

        private TextView timeText;
        private TextView addressText;
        private TextView reasonText;
        private TextView fineText;

        public ViolationViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding a recycled row does no view search.
            timeText = (TextView) itemView.findViewById(R.id.tv_item_violation_time);
            addressText = (TextView) itemView.findViewById(R.id.tv_item_violation_address);
            reasonText = (TextView) itemView.findViewById(R.id.tv_item_violation_reason);
            fineText = (TextView) itemView.findViewById(R.id.tv_item_violation_fine);
        }
    }
}
