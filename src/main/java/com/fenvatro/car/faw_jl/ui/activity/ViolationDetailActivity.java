/*
 * Displays the result of one traffic-violation query. The caller passes the plate and the whole
 * QueryViolationResponse through createIntent. initData puts the plate in the title and writes the
 * count, point and fine totals. It then either hands the violation list to ViolationDetailAdapter
 * or shows the empty-state text instead. initViews gives the list its vertical
 * LinearLayoutManager, which must be in place before the adapter lays out rows.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.model.response.QueryViolationResponse;
import com.fenvatro.car.faw_jl.ui.adapter.ViolationDetailAdapter;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;

/**
 * 违章明细：违章次数、扣分和罚款合计，以及每条违章记录
 */
public class ViolationDetailActivity extends BaseActivity {

    public static final String EXTRA_CAR = "car";//车牌号
    public static final String EXTRA_VIOLATION_INFO = "violation_info";//查询结果

    @Bind(R.id.titleview_violation)
    TitleView titleviewViolation;
    @Bind(R.id.tv_act_violation_count)
    TextView tvActViolationCount;
    @Bind(R.id.ll_violation)
    LinearLayout llViolation;
    @Bind(R.id.tv_act_violation_score)
    TextView tvActViolationScore;
    @Bind(R.id.ll_violation_score)
    LinearLayout llViolationScore;
    @Bind(R.id.tv_act_violation_money)
    TextView tvActViolationMoney;
    @Bind(R.id.ll_violation_money)
    LinearLayout llViolationMoney;
    @Bind(R.id.rv_violation_detail)
    RecyclerView rvViolationDetail;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.tv_none_violation)
    TextView tvNoneViolation;
    @Bind(R.id.iv_violation_title)
    ImageView ivTitleBg;

    public static Intent createIntent(Context context, String car, QueryViolationResponse violationInfo) {
        Intent intent = new Intent(context, ViolationDetailActivity.class);
        intent.putExtra(EXTRA_CAR, car);
        intent.putExtra(EXTRA_VIOLATION_INFO, violationInfo);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_violation_detail;
    }

    @Override
    public void initViews() {
        adjustTopMargin(titleviewViolation, ivTitleBg);
        rvViolationDetail.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        titleviewViolation.setTitle(getIntent().getStringExtra(EXTRA_CAR));
        // Cast back from the Serializable extra; the response must be present, because every line
        // below reads it.
        QueryViolationResponse info = (QueryViolationResponse) getIntent().getSerializableExtra(EXTRA_VIOLATION_INFO);
        // Each total goes through String.valueOf before display, so a count of 3 shows "3".
        tvActViolationCount.setText(String.valueOf(info.getCount()));
        tvActViolationScore.setText(String.valueOf(info.getTotalPoints()));
        tvActViolationMoney.setText(String.valueOf(info.getTotalFine()));
        // A null list and an empty list both mean no violations, so the totals still show while
        // the list is hidden.
        if (info.getViolations() == null || info.getViolations().isEmpty()) {//无违章记录
            tvNoneViolation.setVisibility(View.VISIBLE);
            rvViolationDetail.setVisibility(View.GONE);
        } else {
            // The list keeps the visibility its layout gives it, and the adapter receives the
            // response's own list object.
            tvNoneViolation.setVisibility(View.GONE);
            rvViolationDetail.setAdapter(new ViolationDetailAdapter(this, info.getViolations()));
        }
    }
}
