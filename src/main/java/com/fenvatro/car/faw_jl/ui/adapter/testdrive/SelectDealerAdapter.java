/*
 * Lists dealers in a RecyclerView with a radio button per row and reports row taps through an
 * IndexCallback. The list starts empty and is filled by setDealers, which replaces its contents
 * and refreshes every row. Which radio is checked comes only from selectedPosition, so a tap does
 * not move the check by itself. Moving it takes setSelectedPosition followed by a refresh such as
 * setDealers or notifyDataSetChanged.
 */
package com.fenvatro.car.faw_jl.ui.adapter.testdrive;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.listener.IndexCallback;
import com.fenvatro.car.faw_jl.model.response.TestDriverDealersResponse;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：选择经销商列表
 */

public class SelectDealerAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<TestDriverDealersResponse.DriverDealersBean> dealers = new ArrayList<>();

    private IndexCallback listener;

    /**
     * -1 matches no row, so every radio starts unchecked.
     */
    private int selectedPosition = -1;
    public void setSelectedPosition(int selectedPos){
        this.selectedPosition = selectedPos;
    }

    public SelectDealerAdapter(Context mContext, IndexCallback listener) {
        this.context = mContext;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((DealerHolder)holder, position);
    }

    @Override
    public int getItemCount() {
        return dealers.size();
    }

    public DealerHolder createHolder(ViewGroup parent, int viewType) {
        return new DealerHolder(LayoutInflater.from(context).inflate(R.layout.item_select_dealer, null));
    }

    public void bindHolder(DealerHolder holder, final int position) {

        TestDriverDealersResponse.DriverDealersBean dealer = dealers.get(position);

        holder.dealerName.setText(dealer.getDealerName());
        holder.dealerCheck.setTag(position);

       // Both branches are needed because holders are reused. A recycled row that was checked must
       // be cleared when it no longer matches selectedPosition.
       if(selectedPosition == position){
            holder.dealerCheck.setChecked(true);
        }else{
            holder.dealerCheck.setChecked(false);
        }

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Every row is reported, including position 0 and the row that is already checked.
                listener.onIndex(position);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    class DealerHolder extends RecyclerView.ViewHolder {

        TextView dealerName;
        RadioButton dealerCheck;
        public DealerHolder(View itemView) {
            super(itemView);
            dealerName = itemView.findViewById(R.id.dealer_name);
            dealerCheck = itemView.findViewById(R.id.dealer_ck);
        }
    }

    public void setDealers(List<TestDriverDealersResponse.DriverDealersBean> dealerList){
        dealers.clear();
        // The given elements are copied, so later changes to the caller's list do not reach the
        // adapter until setDealers is called again.
        dealers.addAll(dealerList);

        notifyDataSetChanged();
    }

}
