/*
 * A presenter that loads the user's me info and the hotline.
 */
package com.bridelor.view.fragment.presenter;

import com.bridelor.app.base.presenter.BasePresenter;

public interface MePresenter extends BasePresenter {
    void loadMeInfo();

    void loadHotline();
}
