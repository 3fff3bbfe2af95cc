/*
 * Links a presenter to a fragment; BaseFragment attaches its presenter when the view is made and
 * detaches it on teardown.
 */
package com.bridelor.app.base.presenter;

import com.bridelor.app.base.BaseFragment;

public interface BasePresenter {
    void attachView(BaseFragment view);

    void detachView();
}
