package com.fenvatro.car.faw_jl.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvatro.car.faw_jl.ui.activity.BaseActivity;

/**
 * des:Fragment基类
 * Subclasses bind their views with ButterKnife on the root that onCreateView returns; initView
 * and then initData run once that root is back, so both may use the bound views.
 */
public abstract class BaseFragment<T> extends Fragment {

    //需要子类传入的方法
    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    protected void initView(View view) {
    }

    protected void initData() {
    }

    /**
     * The loading dialog is the host screen's.
     */
    public void showLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    /**
     * Session expired: the host screen's token-fail dialog, whose retry logs out.
     */
    public void handleResult() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showTokenFailDialog();
        }
    }
}
