/*
 * Lists dealer search results with name, address and straight-line distance from the user's
 * location. When showLoadMore is set, one extra footer row is added after the data, and tapping it
 * wipes the saved dealer history for the current user. getItemCount, bindSearchHolder and the
 * footer's click handler all use the same rule: the footer sits at position dataList.size(). Item
 * taps are reported as positions to an IndexCallback.
 */
package com.fenvatro.car.faw_jl.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.listener.IndexCallback;
import com.fenvatro.car.faw_jl.model.response.DealerPointResponse;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.text.DecimalFormat;
import java.util.List;

public class DealerSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Adds the footer row when true; getItemCount and bindSearchHolder both read it.
     */
    private boolean showLoadMore = false;
    private IndexCallback itemClickListener;
    private List<DealerPointResponse.DataListBean> dataList;
    /**
     * Starting point for the distance; when it is null, rows show a blank distance.
     */
    private LatLng location;

    public DealerSearchAdapter(Context context, IndexCallback itemClickListener, LatLng currentLatLng, List<DealerPointResponse.DataListBean> data) {
        this.dataList = data;
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.location = currentLatLng;
    }

    public static class DealerSearchViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView titleView;
        private TextView addressView;
        private TextView distanceView;
        private TextView cleanHistoryView;
        private View resultView;

        public DealerSearchViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_item_search);
            titleView = (TextView) itemView.findViewById(R.id.tv_item_search_title);
            addressView = (TextView) itemView.findViewById(R.id.tv_item_search_addr_detail);
            distanceView = (TextView) itemView.findViewById(R.id.tv_item_search_distance);
            cleanHistoryView = (TextView) itemView.findViewById(R.id.tv_item_clean_history);
            resultView = itemView.findViewById(R.id.view_item_search_result);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSearchHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSearchHolder((DealerSearchViewHolder) holder, position);
    }

    public DealerSearchViewHolder createSearchHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_result, null);
        return new DealerSearchViewHolder(view);
    }

    public void setShowLoadMore(boolean showMore) {
        this.showLoadMore = showMore;
    }

    /**
     * Empties the shared list in place and does not notify; the caller must refresh, as the
     * clear-history handler does.
     */
    public void clearData() {
        if (dataList != null && dataList.size() > 0) {
            dataList.clear();
        }
    }

    /**
     * Appends to the existing list and refreshes every row; earlier results stay in place.
     */
    public void addData(List<DealerPointResponse.DataListBean> newData) {
        dataList.addAll(newData);
        notifyDataSetChanged();
    }

    public void bindSearchHolder(final DealerSearchViewHolder holder, final int position) {
        // Footer row: only the clear-history text is visible and the dealer views are hidden,
        // because the same item layout is used for both row kinds.
        if (showLoadMore && position == dataList.size()) {
            holder.cleanHistoryView.setVisibility(View.VISIBLE);
            holder.distanceView.setVisibility(View.GONE);
            holder.addressView.setVisibility(View.GONE);
            holder.resultView.setVisibility(View.GONE);
            holder.icon.setVisibility(View.GONE);
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.cleanHistoryView.setVisibility(View.GONE);
            holder.distanceView.setVisibility(View.GONE);
            holder.addressView.setVisibility(View.VISIBLE);
            holder.resultView.setVisibility(View.VISIBLE);
            holder.icon.setVisibility(View.VISIBLE);
            holder.titleView.setVisibility(View.VISIBLE);
        }
        // Skips data binding for the footer position, which would otherwise read one element past
        // the end of the list.
        if (position < dataList.size()) {
            DealerPointResponse.DataListBean item = dataList.get(position);
            holder.titleView.setText(TextUtils.isEmpty(item.getStationName()) ? "" : item.getStationName());
            StringBuilder builder = new StringBuilder();
            // Joins province, city and street address with no separator, and empty parts are
            // dropped, e.g. "Jilin" + "" + "Road 5" gives "JilinRoad 5".
            builder.append(TextUtils.isEmpty(item.getProvinceName()) ? "" : item.getProvinceName()).append(TextUtils.isEmpty(item.getCityName()) ? "" : item.getCityName()).append(TextUtils.isEmpty(item.getAddress()) ? "" : item.getAddress());
            holder.addressView.setText(builder.toString());
            if (location == null || item == null) {
                holder.distanceView.setText(" ");
            } else {
                // AMapUtils returns metres between the two points. The pattern "#.0" always keeps
                // one decimal place. For example 2360 m becomes "2.4 km", 850 m becomes "850.0 m",
                // and exactly 1000 m stays in metres ("1000.0 m") because the test is strictly
                // greater than.
                float distance = AMapUtils.calculateLineDistance(location, new LatLng(item.getLat(), item.getLon()));
                DecimalFormat decimalFormat = new DecimalFormat("#.0");
                if (distance > 1000) {
                    holder.distanceView.setText(decimalFormat.format(distance / 1000f) + " km");
                } else {
                    holder.distanceView.setText(decimalFormat.format(distance) + " m");
                }
            }
        }
        // A listener is attached on every row, but it can only be tapped on the footer, where the
        // view is visible. It stores null under the key "sp_dealer_list" plus the user id, empties
        // the list, removes the footer and redraws.
        holder.cleanHistoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                String key = "sp_dealer_list" + AppPrefs.getUserAid();
                PrefsStore.saveValue(context, key, null);
                clearData();
                setShowLoadMore(false);
                notifyDataSetChanged();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // The position is captured at bind time; on the footer row it equals dataList.size(), so
        // the callback may receive an index with no matching dealer.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (itemClickListener != null) {
                    itemClickListener.onIndex(position);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row more than the data while the footer is enabled.
        return showLoadMore ? dataList.size() + 1 : dataList.size();
    }

    /**
     * Returns the live list, not a copy, so edits made through it change what the adapter shows.
     */
    public List<DealerPointResponse.DataListBean> getData() {
        return dataList;
    }
}
