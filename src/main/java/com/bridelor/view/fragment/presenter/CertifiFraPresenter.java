/*
 * A presenter that also loads certification data into its view.
 */
package com.bridelor.view.fragment.presenter;

import com.bridelor.app.base.presenter.BasePresenter;

public interface CertifiFraPresenter extends BasePresenter {
    void loadCertData();
}
