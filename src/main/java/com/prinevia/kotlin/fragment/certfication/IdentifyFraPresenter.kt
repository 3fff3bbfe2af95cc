/*
 * Loads saved identity data, uploads an ID photo for OCR, and submits the form.
 */
package com.prinevia.kotlin.fragment.certfication

import com.bridelor.bean.PhotoInfo

interface IdentifyFraPresenter {
    fun loadIdentifyData()

    fun uploadPhoto(photoInfo: PhotoInfo)

    fun submitIdentityInfo(name: String, idNumber: String, gender: String)
}
