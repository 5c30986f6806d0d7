/*
 * Shows a list of driving data items as rows with an icon, a title, a value, a unit and an
 * optional notice. A problem icon appears only for items flagged to show it, and tapping it
 * reports the row position to the IndexCallback given to the constructor. The adapter keeps the
 * list it is given and reads it by position on every bind and count.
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
import com.fenvatro.car.faw_jl.listener.IndexCallback;
import com.fenvatro.car.faw_jl.model.response.DrivingItemBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 用车数据中点击某一项item的adapter.
 */

public class DrivingTotalContentAdapter extends RecyclerView.Adapter<DrivingTotalContentAdapter.DrivingTotalViewHolder> {

    /** 上下文. */
    private Context context;

    /** 数据源. */
    private List<DrivingItemBean> items;

    /** 问题点击事件. */
    private IndexCallback problemListener;

    /**
     * 构造函数
     *
     * @param context
     *            context.
     * @param items
     *            items.
     * @param problemListener
     *            problemListener.
     */
    public DrivingTotalContentAdapter(Context context, List<DrivingItemBean> items,
                                      IndexCallback problemListener) {
        // May be null, in which case problem-icon taps are ignored.
        this.problemListener = problemListener;
        this.context = context;
        this.items = items;
    }

    /**
     * Inflated from the stored context with no parent, and a new holder is made for each call.
     */
    @Override
    public DrivingTotalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载Holder数据
        View view = LayoutInflater.from(context).inflate(R.layout.item_driving_content_layout, null);
        DrivingTotalViewHolder viewHolder = new DrivingTotalViewHolder(view);

        return viewHolder;
    }

    /**
     * Every view is set on every bind, including visibility, so a recycled holder never keeps an
     * earlier item's icon state or notice.
     */
    @Override
    public void onBindViewHolder(DrivingTotalViewHolder holder, final int position) {
        // 赋值
        final DrivingItemBean item = items.get(position);
        holder.icon.setImageResource(item.getRes());
        // 名字
        holder.nameText.setText(item.getTitle());
        // 内容
        holder.contentText.setText(item.getContent());
        // 文字
        holder.unitText.setText(item.getUnit());
        // 问题
        if (item.isSHowProblem()) {
            // The problem icon is shown only when the item's flag is set and is removed from
            // layout otherwise.
            holder.problemIcon.setVisibility(View.VISIBLE);
        } else {
            holder.problemIcon.setVisibility(View.GONE);
        }

        // 有提示内容时才显示
        holder.noticeText.setVisibility(TextUtils.isEmpty(item.getNotice()) ? View.GONE : View.VISIBLE);
        // 设置值
        holder.noticeText.setText(item.getNotice());

        // A new listener is set on each bind and keeps that bind's position and item, so a tap
        // reports the position the row was last bound at.
        holder.problemIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Both checks must pass: a listener must exist and the item must still be flagged
                // to show the problem.
                if (problemListener != null && item.isSHowProblem()) {
                    problemListener.onIndex(position);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; it is not checked here.
        return items.size();
    }

    /**
     * Holds the six views found once per inflated row, so binding never has to look them up again.
     */
    public static class DrivingTotalViewHolder extends RecyclerView.ViewHolder {
        /** 图标. */
        private ImageView icon;

        /** 名字. */
        private TextView nameText;

        /** 内容. */
        private TextView contentText;

        /** 文字. */
        private TextView unitText;

        /** 问题. */
        private ImageView problemIcon;

        /** 描述. */
        private TextView noticeText;

        /**
         * @param itemView
         *            itemView.
         */
        public DrivingTotalViewHolder(View itemView) {
            super(itemView);

            // 初始化
            icon = (ImageView) itemView.findViewById(R.id.iv_item_driving);
            nameText = (TextView) itemView.findViewById(R.id.tv_item_driving_name);
            contentText = (TextView) itemView.findViewById(R.id.tv_item_driving_content);
            unitText = (TextView) itemView.findViewById(R.id.tv_item_driving_unit);
            problemIcon = (ImageView) itemView.findViewById(R.id.iv_item_driving_problem);
            noticeText = (TextView) itemView.findViewById(R.id.tv_item_driving_content_notice);

        }

    }
}
