/*
 * Shows province short names as text rows and reports taps by position through
 * IndexCallback.onIndex. With filter type 100, a row is enabled only when hasCityWithPrefix finds
 * its text among the city prefixes stored under "sp_condition_violation" for the selected province
 * prefix. Any other filter type enables every row. Binding records each row's enabled flag in
 * checkedStates, and a click is forwarded only when that flag is true, so setFilter clears the
 * flags and refreshes before new clicks are judged.
 */
package com.fenvatro.car.faw_jl.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.listener.IndexCallback;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.fenvatro.car.faw_jl.model.response.GetCitiesResponse;

import java.util.ArrayList;
import java.util.List;

public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.ProvinceViewHolder> {
    private List<String> provinces;
    private Context context;
    private IndexCallback listener;
    /**
     * Holds the enabled flag for each position. It is filled during binding and padded with false,
     * so any bound position can be looked up.
     */
    private List<Boolean> checkedStates;
    /**
     * The field is static, so a value set through setFilter on any instance applies to every
     * instance.
     */
    private static int filterType = 0;//筛选类别 0,默认
    private String selectedPrefix = "京";//选中的省前缀

    public ProvinceAdapter(Context context, List<String> provinces, IndexCallback listener) {
        this.listener = listener;
        this.context = context;
        this.provinces = provinces;
        checkedStates = new ArrayList<>();
    }

    /**
     * 替换省列表
     */
    public void setProvinces(List<String> provinces) {
        // Swaps the list and drops the flags without refreshing, so the view changes only when the
        // caller notifies. Nothing changes while the current list is null.
        if (this.provinces != null) {
            this.provinces = provinces;
            checkedStates.clear();
        }
    }

    /**
     * Both values are read during binding, so the full refresh makes every visible row recompute
     * its enabled state and its color.
     */
    public void setFilter(int filterType, String selectedPrefix) {
        ProvinceAdapter.filterType = filterType;
        this.selectedPrefix = selectedPrefix;
        checkedStates.clear();
        notifyDataSetChanged();
    }

    @Override
    public ProvinceAdapter.ProvinceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ProvinceAdapter.ProvinceViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public ProvinceViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_province_layout, null);
        return new ProvinceViewHolder(view);
    }

    public void bindItem(final ProvinceViewHolder holder, final int position) {
        holder.nameText.setText(provinces.get(position));
        switch (filterType) {
            // Enabled rows get the dark color and disabled rows the grey one; the false flag is
            // what stops their clicks.
            case 100: {//违章查询
                if (hasCityWithPrefix(provinces.get(position))) {
                    setChecked(position, true);
                    holder.nameText.setTextColor(context.getResources().getColor(R.color.color_030303));
                } else {
                    setChecked(position, false);
                    holder.nameText.setTextColor(context.getResources().getColor(R.color.color_bbbaba));
                }
                break;
            }
            default: {
                setChecked(position, true);
                holder.nameText.setTextColor(context.getResources().getColor(R.color.color_030303));
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured at bind time, and checkedStates already has an
                // entry for it because setChecked ran earlier in the same bind.
                if (listener != null && checkedStates.get(position)) {
                    listener.onIndex(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return provinces.size();
    }

    private void setChecked(int position, boolean checked) {
        // Pads with false so that set() never goes past the end; binding position 5 into an empty
        // list adds six entries and then sets the last one.
        while (checkedStates.size() <= position) {
            checkedStates.add(false);
        }
        checkedStates.set(position, checked);
    }

    /**
     * The argument is the row text, while the province entry is chosen by selectedPrefix, not by
     * this argument.
     */
    private boolean hasCityWithPrefix(String prefix) {
        GetCitiesResponse.ListBean listBean = new GetCitiesResponse.ListBean();
        List<String> cityPrefixs = new ArrayList<>();
        // If several stored entries match selectedPrefix, the last one wins.
        for (GetCitiesResponse.ListBean province : PrefsStore.<GetCitiesResponse.ListBean>getList(context, "sp_condition_violation")) {
            if (province.getProPrefix().equals(selectedPrefix)) {
                listBean = province;
            }
        }
        // When no stored entry matched, listBean is still the fresh ListBean created above, so its
        // cities decide this branch.
        if (listBean.getCities() != null) {//判断是否有数据
            for (GetCitiesResponse.ListBean.CitiesBean cities : listBean.getCities()) {
                // A one-character city prefix enables every row. For longer prefixes only the
                // second character is kept, so a prefix "XY" lets the row "Y" through.
                if (cities.getCityPrefix().length() == 1)//说明该类别只用这个省
                    return true;
                else if (cities.getCityPrefix().length() > 1)//按前缀区分
                    cityPrefixs.add(cities.getCityPrefix().substring(1, 2));
            }
            for (String cityPrefix : cityPrefixs) {
                if (TextUtils.equals(prefix, cityPrefix))
                    return true;
            }
        } else//没获取到判断，则默认所有城市可用
            return true;
        return false;
    }


    public static class ProvinceViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;

        public ProvinceViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_item_province);
        }
    }

}
