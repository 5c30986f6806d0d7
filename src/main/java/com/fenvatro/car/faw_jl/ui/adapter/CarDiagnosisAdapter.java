/*
 * Shows the child service entries of a vehicle diagnosis response as a RecyclerView list. Each row
 * shows an icon and the entry's name. The icon is chosen by getIconResId from the entry id and
 * falls back to a default image. There is a single view type, so every holder is a
 * DiagnosisViewHolder. updateData swaps in a new list and redraws all rows.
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

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.model.response.ListModelServiceByVinResponse;

import java.util.List;

public class CarDiagnosisAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The list passed in is stored by reference, not copied, so changes the caller makes to it
     * show up at the next bind.
     */
    private List<ListModelServiceByVinResponse.ModelServicesBean.ChildrenListBean> items;

    public CarDiagnosisAdapter(List<ListModelServiceByVinResponse.ModelServicesBean.ChildrenListBean> diagnosisChildrens,Context context) {
        this.items = diagnosisChildrens;
        this.context = context;
    }

    /**
     * Replaces the whole list and notifies RecyclerView that every row may have changed, so all
     * visible rows are bound again.
     */
    public void updateData(List<ListModelServiceByVinResponse.ModelServicesBean.ChildrenListBean> diagnosisChildrens){
        this.items = diagnosisChildrens;
        notifyDataSetChanged();
    }

    class DiagnosisViewHolder extends RecyclerView.ViewHolder {

        private TextView contentText;
        private ImageView iconView;

        public DiagnosisViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.tv_item_car_disgnosis_content);
            iconView = (ImageView) itemView.findViewById(R.id.iv_item_car_disgnosis);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDiagnosisHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DiagnosisViewHolder,
        // whatever the viewType.
        bindDiagnosisHolder((DiagnosisViewHolder) holder, position);
    }

    public DiagnosisViewHolder createDiagnosisHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cardiagnosis_layout, null);
        return new DiagnosisViewHolder(view);
    }

    public void bindDiagnosisHolder(DiagnosisViewHolder holder, int position) {
        ListModelServiceByVinResponse.ModelServicesBean.ChildrenListBean childrenBean = items.get(position);
        // The icon depends only on the entry id, and the visible text comes from getName.
        holder.iconView.setImageResource(getIconResId(childrenBean.getId()));
        holder.contentText.setText(childrenBean.getName());
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Maps a fixed set of service ids to their icons. A null or empty id, or an id not listed,
     * keeps icon_diagnosis_default. For example "A297" gives icon_diagnosis_a297, while "B1" or
     * null gives the default.
     */
    private int getIconResId(String id) {
        int iconResId = R.mipmap.icon_diagnosis_default;
        if(!TextUtils.isEmpty(id)){
            switch (id){
                case "A289":
                    iconResId = R.mipmap.icon_diagnosis_a289;
                    break;
                case "A297":
                    iconResId = R.mipmap.icon_diagnosis_a297;
                    break;
                case "A298":
                    iconResId = R.mipmap.icon_diagnosis_a298;
                    break;
                case "A299":
                    iconResId = R.mipmap.icon_diagnosis_a299;
                    break;
                case "A300":
                    iconResId = R.mipmap.icon_diagnosis_a300;
                    break;
                case "A301":
                    iconResId = R.mipmap.icon_diagnosis_a301;
                    break;
                case "A302":
                    iconResId = R.mipmap.icon_diagnosis_a302;
                    break;
            }
        }
        return iconResId;
    }
}
