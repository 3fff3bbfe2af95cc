/*
 * Gives Kotlin code UserManager's token, which is null when logged out; getInstance returns this
 * same object.
 */
package com.prinevia.kotlin.utils

import com.bridelor.common.UserManager

object TokenUtil {
    fun getInstance() = this

    fun getToken(): String? = UserManager.getInstance().getToken()
}
