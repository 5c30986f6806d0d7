/*
 * Shows message-center entries with a shortened title, a time label, an unread dot, a type icon
 * and text chosen by message type. A selection mode adds a checkbox to each row. Selected entries
 * are kept in a map keyed by adapter position, which toggleSelection changes row by row and
 * setSelectedItems replaces in full. Click and long-click callbacks receive the row position, and
 * long clicks go to the CountCallback. refreshItems either replaces or extends the shared item
 * list, and notifyDataSetChanged rebinds rows after bulk changes.
 */
package com.fenvatro.car.faw_jl.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.listener.CountCallback;
import com.fenvatro.car.faw_jl.listener.MessageClickCallback;
import com.fenvatro.car.faw_jl.model.response.MessageListResponse;
import com.fenvatro.car.faw_jl.model.response.MessageVo;
import com.fenvatro.car.faw_jl.util.DateUtils;
import com.fenvatro.car.faw_jl.util.MessageUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消息中心.
 */

public class MessageCenterAdapter extends RecyclerView.Adapter<MessageCenterAdapter.MessageViewHolder> {
    /**
     * Used to inflate the row layouts.
     */
    private Context context;
    /** 数据源. */
    private List<MessageListResponse.ResultListBean> items;

    /** 长按监听事件. */
    private CountCallback longClickListener;

    /** 点击监听事件. */
    private MessageClickCallback clickListener;

    /** 是否是选择删除模式. */
    private boolean selectionMode;

    /** 选中的item. */
    private HashMap<Integer, MessageListResponse.ResultListBean> selectedItems;

    /**
     * @param context
     *            context.
     * @param items
     *            items.
     * @param listener
     *            listener.
     * @param clickListener
     *            clickListener.
     */
    public MessageCenterAdapter(Context context, List<MessageListResponse.ResultListBean> items,
                                CountCallback listener, MessageClickCallback clickListener) {
        // The item list is used as given and later cleared and extended by refreshItems, so it
        // must be mutable.
        this.context = context;
        this.items = items;
        this.longClickListener = listener;
        this.clickListener = clickListener;

    }

    /**
     * Inflated with no parent, so each row is created detached and the RecyclerView adds it.
     */
    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载Holder数据
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_center_layout, null);
        MessageViewHolder viewHolder = new MessageViewHolder(view);

        return viewHolder;
    }

    /**
     * 设置选中的Item.
     *
     * @param selectedItems
     *            selectedItems.
     */
    public void setSelectedItems(HashMap<Integer, MessageListResponse.ResultListBean> selectedItems) {
        // The adapter's own map is created on first use and refilled, so later changes to the
        // caller's map do not affect it.
        if (this.selectedItems == null) {
            this.selectedItems = new HashMap<>();
        }
        this.selectedItems.clear();
        this.selectedItems.putAll(selectedItems);
        notifyDataSetChanged();
    }

    /**
     * 获取选中的Item.
     *
     * @return 选中.
     */
    public HashMap<Integer, MessageListResponse.ResultListBean> getSelectedItems() {
        // With no map yet, a fresh empty map is returned and not stored, so changes made to it are
        // lost.
        return selectedItems != null ? selectedItems : new HashMap<Integer, MessageListResponse.ResultListBean>();
    }

    /**
     * 设置是否是选择模式.
     *
     * @param isSelection
     *            是否是选择模式.
     */

    public void setSelectionMode(boolean isSelection) {
        // Rebinds all rows so each checkbox shows or hides to match the new mode.
        selectionMode = isSelection;
        notifyDataSetChanged();
    }

    /**
     * Binds every view on every call, including backgrounds and visibility, so recycled holders
     * carry nothing over.
     */
    @Override
    public void onBindViewHolder(final MessageViewHolder holder, final int position) {
        // 绑定数据

        final MessageListResponse.ResultListBean item = items.get(position);

        // 标题
        if (!TextUtils.isEmpty(item.getTitle()) && item.getTitle().length() > 15) {
            // Titles longer than 15 characters are cut to their first 15 and followed by "...", so
            // a 20-character title becomes 15 characters plus the dots.
            holder.titleText.setText(item.getTitle().substring(0, 15) + "...");
        } else {
            holder.titleText.setText(item.getTitle());
        }

        // 判断是否是今天
        if (DateUtils.isToday(item.getCreatedTime())) {
            // Today's messages show characters 11 to 15 of messageTime and older ones show
            // characters 5 to 10, so the string must be at least 16 or 11 characters long.
            holder.timeText.setText(item.getMessageTime().substring(11, 16));
        } else {
            holder.timeText.setText(item.getMessageTime().substring(5, 11));
        }

        // 消息标志
        holder.unreadDot.setVisibility(item.isMessageStatus() ? View.GONE : View.VISIBLE);
        holder.typeIcon.setImageResource(MessageUtils.getIconResId(item.getMessageType()));

        // 从LAST_ONE_KM消息内容中读取电话
        String phone = "";
        // The message type must be non-null, because equals is called on it.
        if (item.getMessageType().equals("LAST_ONE_KM")) {
            try {
                // The content is parsed as JSON only for this type; if parsing fails, the phone
                // stays empty and the row still binds.
                MessageVo messageVo = new Gson().fromJson(item.getContent(), MessageVo.class);
                phone = messageVo.getPhone();
            } catch (Exception e) {
                e.printStackTrace();
                phone = "";
            }
        }
        String content = MessageUtils.getMessageText(item.getMessageType(), phone, item.getContentType());
        // 消息内容
        holder.contentText.setText(TextUtils.isEmpty(content) ? item.getContent() : content);

        // 选择事件
        holder.deleteStateIcon.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        // Selection is looked up by adapter position, so rows whose position is a key in the map
        // are drawn checked with the selected background.
        if (selectedItems != null && selectedItems.size() > 0) {
            if (selectedItems.containsKey(position)) {
                holder.deleteStateIcon.setImageResource(R.mipmap.btn_checkbox_selected);
                holder.itemContainer.setBackgroundResource(R.drawable.bg_message_selected);
            } else {
                holder.deleteStateIcon.setImageResource(R.mipmap.btn_checkbox_default);
                holder.itemContainer.setBackgroundResource(R.drawable.bg_item_gradient_normal);
            }
        } else {
            holder.deleteStateIcon.setImageResource(R.mipmap.btn_checkbox_default);
            holder.itemContainer.setBackgroundResource(R.drawable.bg_item_gradient_normal);
        }

        // 点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (clickListener != null) {
                    clickListener.onMessageClick(position, holder, item);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // 长按事件
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            // Reports the position to the count callback and returns false, so the long press is
            // not consumed.
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onCount(position);
                }
                return false;
            }
        });
        // 点击事件
        holder.deleteStateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    /**
     * 改变选择状态.
     *
     * @param position
     *            位置.
     * @param holder
     *            holder.
     * @param item
     *            item.
     */
    public void toggleSelection(int position, MessageViewHolder holder, MessageListResponse.ResultListBean item) {
        // Updates the map and redraws only the holder passed in, without notifying the adapter.
        if (this.selectedItems == null) {
            this.selectedItems = new HashMap<>(16);
        }
        // 已经选中
        if (this.selectedItems.containsKey(position)) {
            // 如果选中则立即删除
            this.selectedItems.remove(position);
            holder.deleteStateIcon.setImageResource(R.mipmap.btn_checkbox_default);
            holder.itemContainer.setBackgroundResource(R.drawable.bg_item_gradient_normal);
        } else {
            this.selectedItems.put(position, item);
            holder.deleteStateIcon.setImageResource(R.mipmap.btn_checkbox_selected);
            holder.itemContainer.setBackgroundResource(R.drawable.bg_message_selected);
        }
    }

    /**
     * 刷新当前数据.
     *
     * @param isRefresh
     *            是否是刷新数据.
     * @param tempDatas
     *            tempDatas.
     */
    public void refreshItems(boolean isRefresh, List<MessageListResponse.ResultListBean> tempDatas) {
        // A refresh clears the list before adding, while a false flag appends tempDatas to the
        // end.
        if (isRefresh) {
            items.clear();
        }
        items.addAll(tempDatas);
        notifyDataSetChanged();
    }

    /**
     * 获取数据源.
     *
     * @return Item.
     */
    public List<MessageListResponse.ResultListBean> getItems() {
        // A null list reads as a new empty list, so getItemCount returns zero.
        return items != null ? items : new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    /**
     * Holds the row views found once per inflated row.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {

        /** 标题. */
        private TextView titleText;

        /** 内容. */
        private TextView contentText;

        /** 时间. */
        private TextView timeText;

        /** 类型. */
        private ImageView typeIcon;

        /** 状态. */
        private View unreadDot;

        /** 删除状态Icon. */
        private ImageView deleteStateIcon;

        /** Area容器. */
        private RelativeLayout itemContainer;

        /**
         * @param itemView
         *            itemView.
         */
        public MessageViewHolder(View itemView) {
            super(itemView);

            // 初始化
            titleText = (TextView) itemView.findViewById(R.id.tv_message_title);
            contentText = (TextView) itemView.findViewById(R.id.tv_message_content);
            timeText = (TextView) itemView.findViewById(R.id.tv_message_time);
            typeIcon = (ImageView) itemView.findViewById(R.id.iv_message_type);
            unreadDot = itemView.findViewById(R.id.view_point);
            deleteStateIcon = (ImageView) itemView.findViewById(R.id.iv_message_delete_state);
            itemContainer = (RelativeLayout) itemView.findViewById(R.id.rl_message);

        }

    }
}
