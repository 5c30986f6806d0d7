/*
 * Lists driving data items that need updating, showing each item's title, content and time in one
 * row. The adapter keeps the list and context it is given, inflates one row per holder, and reads
 * the list by position when binding and counting.
 */
package com.fenvatro.car.faw_jl.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.model.response.DrivingItemBean;

import java.util.List;

/**
 * 需要更新的驾驶数据项的adapter.
 */

public class NeedUpdateDrivingAdapter extends RecyclerView.Adapter<NeedUpdateDrivingAdapter.NeedUpdateViewHolder> {
    /** 上下文. */
    private Context context;

    /** 需要更新的Item. */
    private List<DrivingItemBean> items;

    /**
     * 构造数据源.
     *
     * @param context
     *            context.
     * @param items
     *            items.
     */
    public NeedUpdateDrivingAdapter(Context context, List<DrivingItemBean> items) {
        // The items list is used as given and read on every bind and count, so it must be
        // non-null.
        this.context = context;
        this.items = items;
    }

    @Override
    public NeedUpdateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载Holder数据
        View view = LayoutInflater.from(context).inflate(R.layout.item_driving_needupdate_layout, null);
        NeedUpdateViewHolder viewHolder = new NeedUpdateViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(NeedUpdateViewHolder holder, int position) {
        // 赋值
        DrivingItemBean item = items.get(position);
        // 标题
        holder.titleText.setText(item.getTitle());
        // 内容
        holder.contentText.setText(item.getContent());
        // 时间
        holder.timeText.setText(item.getTime());
    }

    @Override
    public int getItemCount() {
        // The row count always matches the current size of the stored list.
        return items.size();
    }

    /**
     * Keeps the three text views found once per inflated row.
     */
    public static class NeedUpdateViewHolder extends RecyclerView.ViewHolder {
        /** 标题. */
        private TextView titleText;

        /** 内容. */
        private TextView contentText;

        /** 时间. */
        private TextView timeText;

        /**
         * @param itemView
         *            view.
         */
        public NeedUpdateViewHolder(View itemView) {
            super(itemView);

            // 初始化
            titleText = (TextView) itemView.findViewById(R.id.tv_item_driving_needupdate_title);
            contentText = (TextView) itemView.findViewById(R.id.tv_item_driving_needupdate_content);
            timeText = (TextView) itemView.findViewById(R.id.tv_item_driving_needupdate_time);
        }

    }
}
