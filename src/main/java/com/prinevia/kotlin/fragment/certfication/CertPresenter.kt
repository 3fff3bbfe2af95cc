/*
 * Loads the user's certification progress and latest loan application together and turns them into
 * the step list shown by the certification screen. The two requests are combined with PairZipper,
 * run on the IO scheduler and delivered on the main thread. The loading indicator shown before the
 * request is dismissed in both onNext and onError. Results reach the view only while it is
 * attached, and a logged-out user gets the not-logged-in view without any request being made.
 */
package com.prinevia.kotlin.fragment.certfication

import android.text.TextUtils
import com.prinevia.kotlin.data.CertBean
import com.x.leo.apphelper.data.cache.CacheCenter
import com.bridelor.R
import com.bridelor.bean.LatestLoanAppBean
import com.bridelor.bean.ProgressBean
import com.bridelor.common.UserManager
import com.bridelor.common.network.ApiGateway
import com.bridelor.view.camera.FaceDetectorPreImpl
import com.bridelor.view.fragment.presenter.CertifiFraPresenter
import com.bridelor.widget.toast.ToastUtil
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CertPresenter : FaceDetectorPreImpl(), CertifiFraPresenter {
    override fun loadCertData() {
        //判断登录
        if (UserManager.getInstance().isLogin()) {
            showLoading("")

            // zipWith emits only once both requests have produced a value; if either fails,
            // onError runs instead.
            ApiGateway.getApiService().getProgress(UserManager.getInstance().getToken())
                .zipWith(
                    ApiGateway.getApiService().getLatestLoanApp(UserManager.getInstance().getToken(), "certifyFragment"),
                    PairZipper.instance
                )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Pair<ProgressBean?, LatestLoanAppBean?>>() {

                    // The toast is shown even when the view is detached; only showError needs an
                    // attached view.
                    override fun onError(e: Throwable?) {
                        dismissLoading()
                        ToastUtil.show(R.string.error_occured)
                        when {
                            isAttached -> (mView as CertifiFraView).showError(Exception(e))
                            else -> return
                        }
                    }

                    override fun onCompleted() {

                    }

                    override fun onNext(t: Pair<ProgressBean?, LatestLoanAppBean?>?) {
                        dismissLoading()

                        val progress = t?.first

                        // A null progress is turned into an error, so the user sees the same toast
                        // and error view as for a failed request.
                        if (progress != null){
                            if (isAttached) {
                               val list = arrayListOf<CertBean>()
                                // The order of these four entries fixes which screen each row
                                // opens in CertItemHolder, by position 0 to 3.
                                list.add(CertBean(progress.isFilePart()))
                                list.add(CertBean(progress.isPersonalInfoPart()))
                                list.add(CertBean(progress.isContactPart()))
                                list.add(CertBean(progress.isEmploymentPart()))

                                (mView as CertifiFraView).showCertList(list)

                                val loanApp = t.second
                                // Steps are clickable when there is no loan application or its
                                // status is one of the five listed. For example, PAID_OFF gives
                                // true and any other status gives false. The result is cached for
                                // other code to read.
                                val clickable = when (loanApp) {
                                    null -> true
                                    else -> loanApp.run {
                                        TextUtils.equals(status, "CLOSED")
                                                || TextUtils.equals(status, "REJECTED")
                                                || TextUtils.equals(status, "PAID_OFF")
                                                || TextUtils.equals(status, "WITHDRAWN")
                                                || TextUtils.equals(status, "NOLOANAPP")
                                    }
                                }

                                CacheCenter.put(
                                    56,
                                    clickable
                                )
                            }
                        }else{
                            //如果服务器端返回的结果是 null，那么叫发生了一个错误
                            onError(NullPointerException("result null"))
                        }
                    }
                })
        } else {
            when {
                isAttached -> (mView as CertifiFraView).showNotLogin()
                else -> return
            }
        }
    }
}
