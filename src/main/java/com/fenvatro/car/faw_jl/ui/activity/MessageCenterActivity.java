/*
 * Shows the message list 20 at a time through MessagePresenter; MessageCenterAdapter shares the
 * items list with this activity. The first page is loaded with id 0. Scrolling to the bottom asks
 * for the messages after the last item's id, and refreshing tells the adapter whether to replace
 * or extend the list. Tapping a message marks it read through SetMessageStatusPresenter and opens
 * it by type; a LAST_ONE_KM message first asks AMap for one location fix, and onLocationChanged
 * starts the walk route. A long press enters selection mode, the delete dialog removes the
 * selected messages, and both deleting and marking read reload the list from the first page.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.navi.model.NaviLatLng;
import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.MessageListContract;
import com.fenvatro.car.faw_jl.contract.SimpleLoadingContract;
import com.fenvatro.car.faw_jl.listener.CountCallback;
import com.fenvatro.car.faw_jl.listener.MessageClickCallback;
import com.fenvatro.car.faw_jl.model.response.MessageListResponse;
import com.fenvatro.car.faw_jl.model.response.MessageVo;
import com.fenvatro.car.faw_jl.presenter.MessagePresenter;
import com.fenvatro.car.faw_jl.presenter.SetMessageStatusPresenter;
import com.fenvatro.car.faw_jl.ui.adapter.MessageCenterAdapter;
import com.fenvatro.car.faw_jl.ui.dialog.DeleteMessageDialog;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;
import com.fenvatro.car.faw_jl.util.ActivityNavigator;
import com.fenvatro.car.faw_jl.util.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消息中心：消息列表，点击标记已读并打开详情，长按进入选择删除
 */
public class MessageCenterActivity extends BaseActivity implements MessageListContract.View2, SimpleLoadingContract.View2, AMapLocationListener {

    /**
     * A page shorter than this means the list has reached its end.
     */
    private static final int PAGE_SIZE = 20;

    @Bind(R.id.titleview_message_center)
    TitleView titleviewMessageCenter;
    @Bind(R.id.rv_message)
    RecyclerView rvMessage;
    @Bind(R.id.tv_none_message)
    TextView tvNoneMessage;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.iv_message_center)
    ImageView ivTitleBg;

    private MessagePresenter messagePresenter;
    private SetMessageStatusPresenter messageStatusPresenter;
    private MessageCenterAdapter adapter;
    /** The adapter's list: refreshItems replaces or extends it. */
    private final List<MessageListResponse.ResultListBean> items = new ArrayList<>();
    private boolean selectionMode;//是否为选择删除模式
    private boolean refreshing = true;//下一页替换列表
    private boolean loading;//正在加载
    private boolean hasMore;//上一页是满页
    private AMapLocationClient locationClient;//步行起点定位
    private NaviLatLng walkTarget;//步行终点
    private MessageListResponse.ResultListBean walkMessage;//等待定位的消息

    public static Intent createIntent(Context context) {
        return new Intent(context, MessageCenterActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void initViews() {
        adjustTopMargin(titleviewMessageCenter, ivTitleBg);
        // The first callback receives long presses and the second receives taps; in selection mode
        // a tap toggles the row instead of opening it.
        adapter = new MessageCenterAdapter(this, items, new CountCallback() {
            @Override
            public void onCount(int position) {
                // The long press is left unconsumed, so the tap that follows selects the row.
                if (!selectionMode) {
                    setSelectionMode(true);
                }
            }
        }, new MessageClickCallback() {
            @Override
            public void onMessageClick(int position, MessageCenterAdapter.MessageViewHolder holder, MessageListResponse.ResultListBean item) {
                if (selectionMode) {
                    adapter.toggleSelection(position, holder, item);
                } else {
                    openMessage(item);
                }
            }
        });
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setAdapter(adapter);
        rvMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // At the end of the list the messages older than the last one are asked for.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && hasMore && !loading) {
                    // loading is set before the request so further scroll events do not ask for
                    // the same page twice. showMessages or onEmpty clears it.
                    loading = true;
                    refreshing = false;
                    // No progress is shown for the pages that follow the first.
                    messagePresenter.loadMessages("ALL", items.get(items.size() - 1).getId(), 1, PAGE_SIZE, false);
                }
            }
        });
    }

    @Override
    public void initData() {
        messagePresenter = new MessagePresenter(this, this);
        messageStatusPresenter = new SetMessageStatusPresenter(this, this);
        refresh(true);
    }

    private void refresh(boolean showProgress) {
        // The first page is requested with id 0. Its result replaces the list because refreshing
        // is true.
        loading = true;
        refreshing = true;
        messagePresenter.loadMessages("ALL", 0, 1, PAGE_SIZE, showProgress);
    }

    /**
     * Marks an unread message read, then opens what it is about: an alarm its detail, a last
     * kilometre on foot the walk to the destination it carries, a link its page.
     */
    private void openMessage(MessageListResponse.ResultListBean item) {
        if (!item.isMessageStatus()) {
            // Only unread messages are marked. onLoadStart then reloads the list from the first
            // page.
            messageStatusPresenter.setMessageStatus(new long[]{item.getId()}, false);
        }
        if ("ALARM".equals(item.getMessageType())) {
            ActivityNavigator.startVehicleWarnActivityForResult(this, item);
        } else if ("LAST_ONE_KM".equals(item.getMessageType())) {
            try {
                // Content that Gson cannot parse, or null content, throws inside the try and is
                // caught, so nothing is opened.
                MessageVo messageVo = new Gson().fromJson(item.getContent(), MessageVo.class);
                walkTarget = new NaviLatLng(messageVo.getLat(), messageVo.getLng());
                // The target and the message are kept until onLocationChanged receives the fix.
                walkMessage = item;
                // The walk starts where the phone is: one fix is asked for.
                if (locationClient == null) {
                    locationClient = new AMapLocationClient(getApplicationContext());
                    AMapLocationClientOption locationOption = new AMapLocationClientOption();
                    locationOption.setOnceLocation(true);
                    locationClient.setLocationOption(locationOption);
                    locationClient.setLocationListener(this);
                }
                locationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (URLUtil.isNetworkUrl(item.getContent())) {
            ActivityNavigator.startWebActivityForResult(this, item.getContent(), item.getTitle(), item);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null walkMessage means no walk is waiting, so fixes that arrive without a pending walk
        // are ignored.
        if (walkMessage == null) {
            return;
        }
        // In AMap, error code 0 means the fix succeeded. Any other code, or a null location, shows
        // a toast instead of a route.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            ActivityNavigator.startWalkRouteCalculateActivityForResult(this,
                    new NaviLatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), walkTarget, walkMessage);
        } else {
            ToastUtils.show(getString(R.string.str_message_location_failed));
        }
        // The pending walk is cleared whether or not the fix succeeded, so a later fix cannot
        // start a second route.
        walkMessage = null;
    }

    private void setSelectionMode(boolean selection) {
        selectionMode = selection;
        // The selection is emptied on every mode change, both entering and leaving.
        adapter.setSelectedItems(new HashMap<Integer, MessageListResponse.ResultListBean>());
        adapter.setSelectionMode(selection);
        tvDelete.setVisibility(selection ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked() {
        final HashMap<Integer, MessageListResponse.ResultListBean> selected = adapter.getSelectedItems();
        // With nothing selected, the dialog is not shown and no request is sent.
        if (selected.isEmpty()) {
            ToastUtils.show(getString(R.string.str_message_select_none));
            return;
        }
        final DeleteMessageDialog dialog = new DeleteMessageDialog();
        dialog.show(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissAllowingStateLoss();
                // The map is keyed by position, so ids are collected from its values. Their order
                // follows the HashMap's order, not the list's order.
                long[] ids = new long[selected.size()];
                int i = 0;
                for (MessageListResponse.ResultListBean item : selected.values()) {
                    ids[i++] = item.getId();
                }
                messagePresenter.deleteMessages(ids);
            }
        });
        dialog.show(this);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves selection mode; only a second back closes the screen.
        if (selectionMode) {
            setSelectionMode(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showMessages(List<MessageListResponse.ResultListBean> messages) {
        loading = false;
        // For example, 20 messages sets hasMore true, while 7 sets it false, and the bottom scroll
        // then stops asking.
        hasMore = messages.size() >= PAGE_SIZE;
        adapter.refreshItems(refreshing, messages);
        tvNoneMessage.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEmpty() {
        // Clearing loading lets a later scroll or refresh request again; the empty notice follows
        // whatever the adapter's list holds.
        loading = false;
        tvNoneMessage.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The selected messages are deleted: the list is loaded again.
     */
    @Override
    public void onLoadMore() {
        // Selection mode is left before the reload, so the reloaded rows show no stale checks.
        setSelectionMode(false);
        refresh(false);
    }

    /**
     * A message is marked read: the list is loaded again, so its dot goes.
     */
    @Override
    public void onLoadStart() {
        refresh(false);
    }

    @Override
    public void onResult() {
        showTokenFailDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (messagePresenter != null) {
            messagePresenter.detachView();
        }
        if (messageStatusPresenter != null) {
            messageStatusPresenter.detachView();
        }
        // The client exists only if a LAST_ONE_KM message was opened.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }
}
