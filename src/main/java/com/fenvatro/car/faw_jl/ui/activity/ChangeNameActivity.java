/*
 * Edits the account's display name. The current name comes in as an extra. The title bar's save
 * text sends the trimmed name to AccountPresenter, and onAccountEmpty, the success callback,
 * stores it in preferences and returns RESULT_OK. The other AccountInfoContract callbacks are not
 * used here.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.AccountInfoContract;
import com.fenvatro.car.faw_jl.model.response.AccountInfoResponse;
import com.fenvatro.car.faw_jl.presenter.AccountPresenter;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.fenvatro.car.faw_jl.util.ToastUtils;

/**
 * 修改姓名: returns OK once the account's new name is saved.
 */
public class ChangeNameActivity extends BaseActivity implements AccountInfoContract.View2 {

    /**
     * Private, so callers pass the name through createIntent.
     */
    private static final String EXTRA_NAME = "name";

    @Bind(R.id.titleview_change_name)
    TitleView titleviewChangeName;//右侧文字为保存
    @Bind(R.id.et_change_name)
    EditText etChangeName;
    private AccountPresenter presenter;

    public static Intent createIntent(Context context, String name) {
        return new Intent(context, ChangeNameActivity.class).putExtra(EXTRA_NAME, name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_name;
    }

    @Override
    public void initViews() {
        etChangeName.setText(getIntent().getStringExtra(EXTRA_NAME));
        // Puts the cursor after the existing name so typing appends to it.
        etChangeName.setSelection(etChangeName.getText().length());
        titleviewChangeName.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etChangeName.getText().toString().trim();
                // Blank or all-space input is refused here and never reaches the presenter.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show(getString(R.string.str_name_cant_empty));
                } else {
                    presenter.updateAccount("name", name);
                }
            }
        });
    }

    @Override
    public void initData() {
        presenter = new AccountPresenter(this, this);
    }

    /**
     * The name was saved.
     */
    @Override
    public void onAccountEmpty() {
        // The field is read again here, trimmed the same way as when it was sent, and stored under
        // sp_name.
        PrefsStore.saveValue(this, "sp_name", etChangeName.getText().toString().trim());
        // Lets the caller know the name changed.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showAccountInfo(AccountInfoResponse.AccountVo account) {
    }

    @Override
    public void showAccountUpdate(String operate, String content) {
    }

    @Override
    public void onLoadDone() {
    }

    @Override
    public void onMobileChanged() {
    }

    @Override
    public void onResult() {
        showTokenFailDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
