/*
 * Shows a test-drive feedback screen in one of two modes, chosen from the Intent extras built by
 * createIntent. If no feedback text was passed, an editable field and the title's right-hand
 * action are shown, and tapping that action sends the trimmed text to TestDriveFeedbackPresenter
 * together with the activity id. If feedback text was passed, it is shown read-only. The lifecycle
 * overrides report start, stop, post-create and post-resume events to the NBS trace engine before
 * calling the superclass.
 */
package com.fenvatro.car.faw_jl.ui.activity.testdrive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.BaseLoadingContract;
import com.fenvatro.car.faw_jl.presenter.TestDriveFeedbackPresenter;
import com.fenvatro.car.faw_jl.ui.activity.BaseActivity;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;
import com.fenvatro.car.faw_jl.util.ToastUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class TestFeedBackActivity extends BaseActivity implements View.OnClickListener, BaseLoadingContract.View2, TraceFieldInterface {
    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.et_feedback)
    EditText etFeedback;
    @Bind(R.id.tv_feedback)
    TextView tvFeedback;
    @Bind(R.id.iv_title)
    ImageView ivTitleBg;
    private TestDriveFeedbackPresenter presenter;
    /**
     * Both fields are overwritten in initViews with the raw extras, which may be null if the
     * extras were not set.
     */
    private String feedbackContent = "";
    private String activityId = "";

    /**
     * Builds the only launch Intent this class defines. Passing null or "" as feedbackContent
     * opens the editable mode; any non-empty text opens the read-only mode.
     */
    public static Intent createIntent(Context context, String activityIdStr, String feedbackContent) {
        Intent intent = new Intent(context, TestFeedBackActivity.class);
        intent.putExtra("activityId", activityIdStr);
        intent.putExtra("feedbackContent", feedbackContent);
        return intent;
    }

    @Override
    public void initViews() {
        // Shifts the title bar and its background image, as BaseActivity defines, before the mode
        // is decided.
        adjustTopMargin(title, ivTitleBg);
        activityId = getIntent().getStringExtra("activityId");
        feedbackContent = getIntent().getStringExtra("feedbackContent");
        // The title's right text view acts as the submit button, and this activity is its click
        // listener.
        TextView textView = title.getRightTextView();
        textView.setOnClickListener(this);
        // TextUtils.isEmpty treats a null extra the same as "", so a launch without the extra also
        // lands in editable mode.
        if (TextUtils.isEmpty(feedbackContent)) {
            textView.setVisibility(View.VISIBLE);
            etFeedback.setFocusable(true);
            etFeedback.setEnabled(true);
            etFeedback.setVisibility(View.VISIBLE);
            tvFeedback.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.GONE);
            // In read-only mode the edit field is disabled as well as hidden, so it cannot take
            // input while the TextView shows the earlier feedback.
            etFeedback.setFocusable(false);
            etFeedback.setEnabled(false);
            etFeedback.setVisibility(View.GONE);
            tvFeedback.setVisibility(View.VISIBLE);
            tvFeedback.setText(feedbackContent);
        }
    }

    @Override
    public void initData() {
        // The activity is passed as both context and callback view, so the presenter reports back
        // through onResult.
        presenter = new TestDriveFeedbackPresenter(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_feedback;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The text is trimmed first, so input made only of spaces counts as empty, and the trimmed
        // string is what gets submitted.
        String content = etFeedback.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            // A toast asks the user to fill in the test-ride experience, and the method returns
            // without calling the presenter; the trace exit is still recorded on this path.
            ToastUtils.show("请填写试乘体验");
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        // Requires initData to have run already, or presenter is still null here.
        presenter.submitTestDriveFeedback(activityId, content);
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * The presenter's callback only opens the token-failure dialog provided by BaseActivity.
     */
    @Override
    public void onResult() {
        showTokenFailDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
