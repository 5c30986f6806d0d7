/*
 * Callback for a click on a message row, passing the adapter position, that row's
 * MessageCenterAdapter view holder and the message bean bound to it, so the receiver can update
 * the row in place without a lookup.
 */
package com.fenvatro.car.faw_jl.listener;

import com.fenvatro.car.faw_jl.model.response.MessageListResponse;
import com.fenvatro.car.faw_jl.ui.adapter.MessageCenterAdapter;

public interface MessageClickCallback {

    void onMessageClick(int position, MessageCenterAdapter.MessageViewHolder holder, MessageListResponse.ResultListBean item);

}
