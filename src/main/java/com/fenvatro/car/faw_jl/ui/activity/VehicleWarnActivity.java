/*
 * Shows one alarm message. createIntent stores the message under a private key, and initData reads
 * it back into the time and content views. initViews positions the title bar and its background
 * image through the base class's adjustTopMargin.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.model.response.MessageListResponse;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;

/**
 * 报警消息：报警时间和内容
 */
public class VehicleWarnActivity extends BaseActivity {

    /**
     * Private, so createIntent is the only way to build an intent this screen can read.
     */
    private static final String EXTRA_MESSAGE_INFO = "messageInfo";

    @Bind(R.id.titleview_bind)
    TitleView titleviewBind;
    @Bind(R.id.tv_vehicle_warn_time)
    TextView tvVehicleWarnTime;
    @Bind(R.id.tv_vehicle_warn_content)
    TextView tvVehicleWarnContent;
    @Bind(R.id.iv_vehicle_warn_titlebg)
    ImageView ivTitleBg;

    public static Intent createIntent(Context context, MessageListResponse.ResultListBean messageInfo) {
        Intent intent = new Intent(context, VehicleWarnActivity.class);
        intent.putExtra(EXTRA_MESSAGE_INFO, messageInfo);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_warn;
    }

    @Override
    public void initViews() {
        adjustTopMargin(titleviewBind, ivTitleBg);
    }

    @Override
    public void initData() {
        // Needs the message put there by createIntent, since getSerializableExtra returns null
        // when the extra is absent.
        MessageListResponse.ResultListBean messageInfo =
                (MessageListResponse.ResultListBean) getIntent().getSerializableExtra(EXTRA_MESSAGE_INFO);
        tvVehicleWarnTime.setText(messageInfo.getMessageTime());
        tvVehicleWarnContent.setText(messageInfo.getContent());
    }
}
