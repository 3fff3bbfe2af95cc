/*
 * Fetches me info and the hotline on the io scheduler and delivers them on the main thread to the
 * attached view. Each success checks isAttached before it casts mView to MeView, so the fragment
 * it is attached to must implement MeView.
 */
package com.bridelor.view.fragment.presenter;

import com.bridelor.R;
import com.bridelor.app.base.presenter.BasePresenterImpl;
import com.bridelor.common.UserManager;
import com.bridelor.common.network.ApiGateway;
import com.bridelor.view.fragment.MeView;
import com.bridelor.widget.toast.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MePresenterImpl extends BasePresenterImpl implements MePresenter {
    @Override
    public void loadMeInfo() {
        ApiGateway.getApiService().getMeInfo(UserManager.getInstance().getToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (isAttached()) {
                        ((MeView) mView).showMeInfo(bean);
                    }
                }, e -> ToastUtil.show(R.string.error_occured));
    }

    /** Shows the server's hotline; when that request fails, the view's own number. */
    @Override
    public void loadHotline() {
        ApiGateway.getApiService().getHotline()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (isAttached()) {
                        ((MeView) mView).showCustomerHotline(bean);
                    }
                }, e -> {
                    // The fallback is also skipped once the view is detached.
                    if (isAttached()) {
                        ((MeView) mView).callHotline();
                    }
                });
    }
}
