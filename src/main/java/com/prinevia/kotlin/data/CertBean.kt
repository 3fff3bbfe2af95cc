/*
 * One certification item; isComplete returns the flag it was built with.
 */
package com.prinevia.kotlin.data

class CertBean(private val complete: Boolean) {
    fun isComplete() = complete
}
