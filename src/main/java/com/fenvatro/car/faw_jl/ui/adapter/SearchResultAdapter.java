/*
 * Lists map search results (PoiItem) with their address and their straight-line distance from a
 * center point, and can add one trailing row that clears search history. When showCleanHistory is
 * true, getItemCount adds one and bindItem turns the row at index poiItems.size() into the clear
 * row, hiding its other views. Tapping that row's text calls SearchHistoryDb.deleteAll, empties
 * the list, drops the row and refreshes. Tapping any row reports its bound position to
 * IndexCallback.onIndex. Results are added through clearPoiItems and addPoiItems, which both work
 * on the same list instance.
 */
package com.fenvatro.car.faw_jl.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.database.SearchHistoryDb;
import com.fenvatro.car.faw_jl.listener.IndexCallback;

import java.text.DecimalFormat;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.SearchResultViewHolder> {
    private List<PoiItem> poiItems;
    private Context context;
    private LatLng center;
    private IndexCallback listener;
    private SearchHistoryDb cleanHistoryListener;
    /**
     * 是否展示清除搜索历史记录的item项
     */
    private boolean showCleanHistory = false;

    public SearchResultAdapter(List<PoiItem> poiItems, Context context, LatLng center, IndexCallback listener, SearchHistoryDb cleanHistoryListener) {
        this.poiItems = poiItems;
        this.context = context;
        this.center = center;
        this.listener = listener;
        this.cleanHistoryListener = cleanHistoryListener;
    }

    /**
     * Does not refresh on its own; the row count changes on screen only after a notify call.
     */
    public void setShowCleanHistory(boolean showCleanHistory) {
        this.showCleanHistory = showCleanHistory;
    }

    /**
     * 清空原有条目
     */
    public void clearPoiItems() {
        // Empties the list object in place without notifying. The same object is what the
        // constructor received and what getPoiItems returns.
        if (poiItems != null && poiItems.size() > 0) {
            poiItems.clear();
        }
    }

    /**
     * 增量添加搜索结果数据
     */
    public void addPoiItems(List<PoiItem> poiItems) {
        // Appends to the existing list rather than replacing it, then refreshes every row.
        this.poiItems.addAll(poiItems);
        notifyDataSetChanged();
    }

    public List<PoiItem> getPoiItems() {
        return poiItems;
    }

    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SearchResultViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public SearchResultViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_result, null);
        return new SearchResultViewHolder(view);
    }

    public void bindItem(SearchResultViewHolder holder, final int position) {
        // The extra row sits just past the last result; with 10 results it is position 10.
        if (showCleanHistory && position == poiItems.size()) {
            holder.cleanHistoryView.setVisibility(View.VISIBLE);
            holder.distanceView.setVisibility(View.GONE);
            holder.addressView.setVisibility(View.GONE);
            holder.itemContainer.setVisibility(View.GONE);
            holder.iconView.setVisibility(View.GONE);
            holder.titleView.setVisibility(View.GONE);

        } else {
            holder.cleanHistoryView.setVisibility(View.GONE);
            holder.distanceView.setVisibility(View.VISIBLE);
            holder.addressView.setVisibility(View.VISIBLE);
            holder.itemContainer.setVisibility(View.VISIBLE);
            holder.iconView.setVisibility(View.VISIBLE);
            holder.titleView.setVisibility(View.VISIBLE);
        }
        // The icon follows showCleanHistory for every row, not any property of the item.
        holder.iconView.setImageResource(showCleanHistory ? R.mipmap.icon_location_search : R.mipmap.icon_search);
        // Skipped for the clear row, whose result views are hidden.
        if (position < poiItems.size()) {
            PoiItem poiItem = poiItems.get(position);
            holder.titleView.setText(poiItem.toString());
            // Joins getProvinceName, getCityName, getAdName and getSnippet with no separator.
            holder.addressView.setText(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
            if (center != null && poiItem.getLatLonPoint() != null) {
                // Straight-line distance in metres between center and the result's coordinates.
                float distance = AMapUtils.calculateLineDistance(center, new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()));
                DecimalFormat df = new DecimalFormat("#.0");
                // Above 1000 m the distance is shown in km with one decimal, so 2345 becomes "2.3
                // km", while exactly 1000 stays "1000.0 m". The "#.0" pattern drops a leading
                // zero, so 0.5 reads ".5 m".
                if (distance > 1000) {
                    holder.distanceView.setText(df.format(distance / 1000) + " km");
                } else {
                    holder.distanceView.setText(df.format(distance) + " m");
                }
            } else {
                // A single space replaces any text left over from the holder's earlier use.
                holder.distanceView.setText(" ");
            }
        }
        // This listener is bound on every row, but its view is visible only on the clear row.
        holder.cleanHistoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cleanHistoryListener != null) {
                    cleanHistoryListener.deleteAll();
                }
                // History is deleted, the list emptied and the extra row dropped, and then one
                // refresh shows the empty list.
                clearPoiItems();
                setShowCleanHistory(false);
                notifyDataSetChanged();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // On the clear row, a tap outside its text reports poiItems.size(), one past
                    // the last result.
                    listener.onIndex(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Adds one row for the clear entry, so 10 results give 11 rows.
        return showCleanHistory ? poiItems.size() + 1 : poiItems.size();
    }

    public static class SearchResultViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView titleView;
        private TextView addressView;
        private TextView distanceView;
        private TextView cleanHistoryView;
        private View itemContainer;

        public SearchResultViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.iv_item_search);
            titleView = (TextView) itemView.findViewById(R.id.tv_item_search_title);
            addressView = (TextView) itemView.findViewById(R.id.tv_item_search_addr_detail);
            distanceView = (TextView) itemView.findViewById(R.id.tv_item_search_distance);
            cleanHistoryView = (TextView) itemView.findViewById(R.id.tv_item_clean_history);
            itemContainer = itemView.findViewById(R.id.view_item_search_result);
        }
    }
}
