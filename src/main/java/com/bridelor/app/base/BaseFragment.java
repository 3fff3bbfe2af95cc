/*
 * A template for the app's fragments: subclasses supply a layout, a presenter, initView and
 * initData, and onCreateView calls them in a fixed order. The presenter is attached before
 * initView and initData, so both can use it. onDestroyView undoes that setup: the loading dialog,
 * the presenter link and the view bindings. Only one progress dialog is kept at a time.
 */
package com.bridelor.app.base;

import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bridelor.app.base.presenter.BasePresenter;

public abstract class BaseFragment extends Fragment {
    protected BasePresenter mPresenter;
    protected BaseActivity mActivity;
    private Unbinder mUnbinder;
    private Dialog mLoading;

    protected abstract int getLayoutId();

    protected abstract void initView(View rootView, Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract BasePresenter initPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, or this cast throws; toLogin and showLoading rely on
        // it.
        mActivity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        // A new presenter is made each time the view is created.
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView(rootView, savedInstanceState);
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closing the dialog here keeps it from staying up after the view is gone.
        dismissLoading();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mUnbinder.unbind();
    }

    public void showLoading(String message) {
        // A second call while a dialog is showing keeps the first dialog and its message.
        if (mLoading == null) {
            mLoading = ProgressDialog.show(mActivity, null, message);
        }
    }

    public void dismissLoading() {
        if (mLoading != null) {
            mLoading.dismiss();
            mLoading = null;
        }
    }

    protected void toLogin() {
        mActivity.toLogin();
    }
}
