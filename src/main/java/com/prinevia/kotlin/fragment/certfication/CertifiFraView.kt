/*
 * What a certification presenter calls: show the list, show an error, or show a login prompt.
 */
package com.prinevia.kotlin.fragment.certfication

import com.prinevia.kotlin.data.CertBean

interface CertifiFraView {
    fun showCertList(list: ArrayList<CertBean>)

    fun showError(e: Exception)

    fun showNotLogin()
}
