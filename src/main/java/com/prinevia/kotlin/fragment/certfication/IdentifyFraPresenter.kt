package com.prinevia.kotlin.fragment.certfication

import com.bridelor.bean.PhotoInfo

interface IdentifyFraPresenter {
    fun loadIdentifyData()

    fun uploadPhoto(photoInfo: PhotoInfo)

    fun submitIdentityInfo(toString: String, toString1: String, gender: String)
}
