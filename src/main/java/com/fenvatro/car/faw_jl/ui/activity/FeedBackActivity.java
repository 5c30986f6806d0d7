/*
 * Collects one piece of customer feedback, made of a type from three radio buttons and free text,
 * and sends it when the title bar's right text is tapped. The click hands feedbackType() and the
 * trimmed text to FeedbackPresenter. The presenter calls startTimer and cancelTimer around the
 * request to show and hide the loading indicator, and onResult for the token-failure dialog. The
 * presenter is made in initData and detached in onDestroy.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.ToggleContract2;
import com.fenvatro.car.faw_jl.presenter.FeedbackPresenter;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;

/**
 * 客户反馈: a question, suggestion or complaint; the screen closes once it is sent.
 */
public class FeedBackActivity extends BaseActivity implements ToggleContract2.View {

    @Bind(R.id.titleview_feedback)
    TitleView titleviewFeedback;//右侧文字为提交
    @Bind(R.id.rb_act_feedback_consult)
    RadioButton rbActFeedbackConsult;//咨询
    @Bind(R.id.rb_act_feedback_suggestion)
    RadioButton rbActFeedbackSuggestion;//建议
    @Bind(R.id.rb_act_feedback_complain)
    RadioButton rbActFeedbackComplain;//投诉
    @Bind(R.id.rg_act_feedback)
    RadioGroup rgActFeedback;
    @Bind(R.id.actv_act_feedback)
    EditText actvActFeedback;
    @Bind(R.id.iv_feedback_titlebg)
    ImageView ivTitleBg;
    private FeedbackPresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, FeedBackActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initViews() {
        adjustTopMargin(titleviewFeedback, ivTitleBg);
        titleviewFeedback.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input made only of spaces reaches the presenter as an
                // empty string.
                presenter.submitFeedback(feedbackType(), actvActFeedback.getText().toString().trim());
            }
        });
    }

    @Override
    public void initData() {
        presenter = new FeedbackPresenter(this, this);
    }

    /**
     * The type of the checked button.
     */
    private String feedbackType() {
        // With no button checked the id is -1 and falls to the default, so feedback goes out as
        // CONSULT unless suggestion or complaint is checked.
        switch (rgActFeedback.getCheckedRadioButtonId()) {
            case R.id.rb_act_feedback_suggestion:
                return "SUGGESTION";
            case R.id.rb_act_feedback_complain:
                return "COMPLAINT";
            default:
                return "CONSULT";
        }
    }

    @Override
    public void startTimer() {
        // startTimer and cancelTimer only switch the loading indicator on and off; no timer is
        // kept in this class.
        showLoading();
    }

    @Override
    public void cancelTimer() {
        hideLoading();
    }

    @Override
    public void onResult() {
        showTokenFailDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null here if the activity closes before initData has run.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
