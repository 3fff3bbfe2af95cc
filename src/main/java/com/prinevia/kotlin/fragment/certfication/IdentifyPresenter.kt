/*
 * Drives the identity step: loading recorded files together with personal info, uploading a photo
 * for OCR, and submitting the entered identity. Each request shows the loading indicator, runs on
 * the IO scheduler, delivers on the main thread and dismisses the indicator in its callbacks.
 * Results are passed to IdentifyFraView only while it is attached; otherwise callbacks return
 * without touching the view.
 */
package com.prinevia.kotlin.fragment.certfication

import android.text.TextUtils
import com.google.gson.Gson
import com.prinevia.kotlin.data.OcrResultBean
import com.prinevia.kotlin.utils.TokenUtil
import com.bridelor.R
import com.bridelor.app.base.presenter.BasePresenterImpl
import com.bridelor.bean.PersonalInfoServerBean
import com.bridelor.bean.PhotoInfo
import com.bridelor.bean.RecordFilesResponse
import com.bridelor.bean.ResponseErrorBody
import com.bridelor.common.UserManager
import com.bridelor.common.network.ApiGateway
import com.bridelor.common.network.FileUploadUtil
import com.bridelor.widget.toast.ToastUtil
import retrofit2.adapter.rxjava.HttpException
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class IdentifyPresenter : BasePresenterImpl(), IdentifyFraPresenter {
    override fun loadIdentifyData() {
        showLoading("")

        // RecordPairZipper pairs the two requests. The record files call uses the UserManager
        // token and the personal info call uses the TokenUtil token.
        ApiGateway.getApiService().getRecordFiles(UserManager.getInstance().getToken())
            .zipWith(
                ApiGateway.getApiService().getPersonalInfo(TokenUtil.getInstance().getToken()),
                RecordPairZipper.instance
            )
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<Pair<RecordFilesResponse, PersonalInfoServerBean?>>() {

                override fun onError(e: Throwable?) {
                    dismissLoading()

                    when {
                        isAttached -> (mView as IdentifyFraView).showLoadError(e)
                        else -> return
                    }
                }

                override fun onCompleted() {

                }

                override fun onNext(t: Pair<RecordFilesResponse, PersonalInfoServerBean?>?) {
                    dismissLoading()

                    // The pair is passed on without a null check, so the view may receive null.
                    if (isAttached) {
                        (mView as IdentifyFraView).showIdentifyData(t)
                    }
                }
            })
    }

    override fun uploadPhoto(photoInfo: PhotoInfo) {
        showLoading("")

        FileUploadUtil.uploadOcrFile(photoInfo.mFile, UserManager.getInstance().getToken())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<OcrResultBean>() {
                // Loading is dismissed first, so every outcome below hides it.
                override fun onError(e: Throwable?) {
                    dismissLoading()

                    when {
                        isAttached -> {
                            // For an HTTP error, the message parsed from the JSON error body is
                            // toasted, and any failure while reading or parsing that body falls
                            // back to a generic toast. Any other error hands the photo back to the
                            // view through onUploadFailed.
                            when (e) {
                                is HttpException -> {
                                    try {
                                        val gson = Gson()
                                        val responseBody = e.response()?.errorBody()?.string()
                                        val responseErrorBody = gson.fromJson(
                                            responseBody,
                                            ResponseErrorBody::class.java
                                        )
                                        ToastUtil.show("" + responseErrorBody?.message)
                                    } catch (e1: Throwable) {
                                        ToastUtil.show(R.string.error_occured)
                                    }
                                }

                                else -> {
                                    (mView as IdentifyFraView).onUploadFailed(photoInfo)
                                }
                            }
                        }

                        else -> return
                    }
                }

                override fun onCompleted() {

                }

                override fun onNext(t: OcrResultBean?) {
                    dismissLoading()

                    if (isAttached && t != null) {
                        // Only a SUCCESS code is parsed, and its data field holds a JSON string
                        // that is decoded into ResultData. A parse failure goes to onError, and
                        // since it is not an HTTP error it ends in onUploadFailed.
                        if (TextUtils.equals("SUCCESS", t.code)) {
                            try {
                                val data =
                                    Gson().fromJson(
                                        t.data,
                                        OcrResultBean.ResultData::class.java
                                    )

                                (mView as IdentifyFraView).showOcrResult(data)
                            } catch (e: Exception) {
                                onError(e)
                            }
                        } else {
                            (mView as IdentifyFraView).showOcrFailed(t.message)
                        }
                    } else {
                        // A detached view and a null result both go through onError; with the view
                        // attached, a null result ends in onUploadFailed.
                        onError(Exception())
                    }
                }
            })
    }

    override fun submitIdentityInfo(name: String, idNumber: String, gender: String) {
        // Calls onSubmitSuccess on the attached view directly, with no request, and does nothing
        // when the view is detached.
        when {
            isAttached -> (mView as IdentifyFraView).onSubmitSuccess()
            else -> return
        }
    }
}
