/*
 * Shows a list of strings in a RecyclerView, one row per string, and reports row taps through an
 * IndexCallback. The constructor copies the given strings into the adapter's own list, and nothing
 * here changes that list afterward. onCreateViewHolder and onBindViewHolder only forward to
 * createHolder and bindHolder, where each row is inflated and filled.
 */
package com.fenvatro.car.faw_jl.ui.adapter.testdrive;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.listener.IndexCallback;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：选择品牌 列表
 */

public class SelectAudiAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> brands = new ArrayList<>();

    private IndexCallback listener;

    public SelectAudiAdapter(Context mContext, List<String> brands, IndexCallback listener) {
        this.context = mContext;
        this.brands.clear();
        this.brands.addAll(brands);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((AudiHolder)holder, position);
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    public AudiHolder createHolder(ViewGroup parent, int viewType) {
        return new AudiHolder(LayoutInflater.from(context).inflate(R.layout.item_select_brand, null));
    }

    public void bindHolder(AudiHolder holder, final int position) {

        holder.brandName.setText(brands.get(position));

        // The divider is hidden only under the last row. Setting it visible in the other case
        // matters because holders are reused, so a holder that was last bound as the final row
        // would otherwise keep its divider hidden.
        if(position==brands.size() - 1){
            holder.divider.setVisibility(View.GONE);
        }else{
            holder.divider.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Position 0 never reaches the listener, so tapping the first row does nothing.
                // With three strings, taps on rows 1 and 2 report 1 and 2.
                if (listener != null && position != 0) {
                    listener.onIndex(position);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    class AudiHolder extends RecyclerView.ViewHolder {

        TextView brandName;
        View divider;

        public AudiHolder(View itemView) {
            super(itemView);
            brandName = itemView.findViewById(R.id.brand_name);
            divider = itemView.findViewById(R.id.divide);
        }
    }

}
