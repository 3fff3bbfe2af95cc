/*
 * Holds the attached fragment between attachView and detachView. isAttached guards every view
 * call, so answers that arrive after teardown do nothing.
 */
package com.bridelor.app.base.presenter;

import com.bridelor.app.base.BaseFragment;

public class BasePresenterImpl implements BasePresenter {
    protected BaseFragment mView;

    @Override
    public void attachView(BaseFragment view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    public boolean isAttached() {
        return mView != null;
    }

    /**
     * While detached, showLoading and dismissLoading do nothing.
     */
    public void showLoading(String message) {
        if (isAttached()) {
            mView.showLoading(message);
        }
    }

    public void dismissLoading() {
        if (isAttached()) {
            mView.dismissLoading();
        }
    }
}
