/*
 * Binds RemoteItemBean entries into icon-and-label rows for a RecyclerView and forwards each tap's
 * position to IndexCallback.onIndex. setRemoteItems swaps the backing list and triggers a full
 * refresh.
 */
package com.fenvatro.car.faw_jl.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.listener.IndexCallback;
import com.fenvatro.car.faw_jl.model.response.RemoteItemBean;

import java.util.List;

public class RemoteControlAdapter extends RecyclerView.Adapter<RemoteControlAdapter.RemoteControlViewHolder> {

    private Context context;
    private List<RemoteItemBean> remoteItems;
    private IndexCallback listener;

    public RemoteControlAdapter(List<RemoteItemBean> remoteItems, Context context, IndexCallback listener) {
        this.remoteItems = remoteItems;
        this.context = context;
        this.listener = listener;
    }

    /**
     * 替换遥控条目数据并刷新
     */
    public void setRemoteItems(List<RemoteItemBean> remoteItems) {
        this.remoteItems = remoteItems;
        notifyDataSetChanged();
    }

    @Override
    public RemoteControlViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RemoteControlViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public RemoteControlViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_ attributes on the item layout's root view
        // are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_remotecontrol_layout, null);
        return new RemoteControlViewHolder(view);
    }

    public void bindItem(RemoteControlViewHolder holder, final int position) {
        RemoteItemBean item = remoteItems.get(position);
        holder.iconView.setImageResource(item.getRes());
        holder.titleView.setText(item.getStrContent());
        // getTextColor supplies a color resource id, which is resolved here to the actual color;
        // getRes likewise supplies a drawable resource id.
        holder.titleView.setTextColor(context.getResources().getColor(item.getTextColor()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Reports the position captured when this row was bound, which the listener
                    // maps back to remoteItems.
                    listener.onIndex(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so setRemoteItems(null) shows no rows instead of failing
        // when the list is sized.
        return remoteItems == null ? 0 : remoteItems.size();
    }

    public static class RemoteControlViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView titleView;

        public RemoteControlViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.iv_item_remote);
            titleView = (TextView) itemView.findViewById(R.id.tv_item_remote);
        }
    }
}
