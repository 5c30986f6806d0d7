/*
 * One screen edits either a reservation contact's name or phone number, and the mode comes from
 * the type extra that createIntent puts in. initViews reads both extras, then sets the title and
 * either a hint or the prefilled text. It also makes the title's right text a confirm action: that
 * action validates the entry and returns it under "etValue" with RESULT_OK before finishing.
 * Callers therefore start the screen for a result and read that extra. The lifecycle overrides
 * report events to the NBS tracing agent around the super calls.
 */
package com.fenvatro.car.faw_jl.ui.activity.testdrive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.util.ToastUtils;
import com.fenvatro.car.faw_jl.util.PhoneUtils;
import com.fenvatro.car.faw_jl.ui.activity.BaseActivity;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class EditNamePhoneActivity extends BaseActivity implements TraceFieldInterface {
    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.et_name_phone)
    EditText etNamePhone;
    @Bind(R.id.iv_title)
    ImageView ivTitleBg;


    /**
     * These empty defaults are overwritten in initViews by the intent extras, which can be null.
     */
    private String inputValue = "";
    private String editType = "";

    /**
     * The extra keys here must match the ones read in initViews. A type of "name" selects name
     * mode, and any other value selects phone mode.
     */
    public static Intent createIntent(Context context, String type, String value) {
        Intent intent = new Intent(context, EditNamePhoneActivity.class);
        intent.putExtra("type_edit_name_phone", type);
        intent.putExtra("Value", value);
        return intent;
    }


    @Override
    public void initViews() {

        adjustTopMargin(title, ivTitleBg);
        // The type extra must be present, because equals is called on it directly.
        editType = getIntent().getStringExtra("type_edit_name_phone");
        inputValue = getIntent().getStringExtra("Value");
        // Only the exact string "name" chooses name mode; "phone" or any other string falls to the
        // phone branch.
        if (editType.equals("name")) {
            title.setTitle("预约人姓名");
            if (TextUtils.isEmpty(inputValue))
                etNamePhone.setHint("预约人姓名");
            else {
                etNamePhone.setText(inputValue);
                // Placing the cursor at the end means an 11-digit prefilled value puts it at index
                // 11, ready for appending.
                etNamePhone.setSelection(inputValue.length());
            }
        } else {
            title.setTitle("预约人手机号");
            // The numeric input type brings up a digit keyboard for phone entry.
            etNamePhone.setInputType(InputType.TYPE_CLASS_NUMBER); // 数字键盘
            if (TextUtils.isEmpty(inputValue)) {
                etNamePhone.setHint("预约人手机号");
            } else {
                etNamePhone.setText(inputValue);
                etNamePhone.setSelection(inputValue.length());
            }
        }
        title.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every return path below calls onClickEventExit, so each enter stays paired with
                // an exit.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Because of trim, whitespace-only input counts as empty and gets the
                // mode-specific prompt.
                if (TextUtils.isEmpty(etNamePhone.getText().toString().trim())) {
                    if (editType.equals("name")) {
                        ToastUtils.show("请输入预约人姓名");
                    } else {
                        ToastUtils.show("请输入预约人手机号");
                    }
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Format validation runs only when the type is exactly "phone". It is applied to
                // the untrimmed text, while the value returned below is trimmed.
                if (editType.equals("phone")) {
                    if (!PhoneUtils.isValidPhone(etNamePhone.getText().toString())) {
                        ToastUtils.show(getResources().getString(R.string.str_please_input_right_phone));
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                }
                // The trimmed text replaces inputValue and is sent back under "etValue".
                inputValue = etNamePhone.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("etValue", inputValue);
                // The result must be set before finish so that the caller receives it.
                setResult(RESULT_OK, intent);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Nothing is loaded here; all setup happens in initViews.
     */
    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_name_phone;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts only after super.onCreate has returned.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // The post-create event is recorded before the superclass handles onPostCreate.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // The started and stopped notifications are sent before the corresponding super calls.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
