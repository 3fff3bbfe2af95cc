/*
 * The callbacks the identity presenter makes: loaded record files with personal info that may be
 * null, OCR fields or an OCR failure, an upload failure with its photo, and submit success.
 */
package com.prinevia.kotlin.fragment.certfication

import com.bridelor.bean.PersonalInfoServerBean
import com.bridelor.bean.PhotoInfo
import com.bridelor.bean.RecordFilesResponse
import com.prinevia.kotlin.data.OcrResultBean

interface IdentifyFraView {
    fun showLoadError(e: Throwable?)

    fun showIdentifyData(data: Pair<RecordFilesResponse, PersonalInfoServerBean?>?)

    fun onUploadFailed(photoInfo: PhotoInfo)

    fun showOcrResult(data: OcrResultBean.ResultData?)

    fun showOcrFailed(message: String?)

    fun onSubmitSuccess()
}
