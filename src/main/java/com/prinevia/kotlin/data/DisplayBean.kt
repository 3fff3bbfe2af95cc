/*
 * The hotline answer, holding the customer mobile number, which may be null.
 */
package com.prinevia.kotlin.data

class DisplayBean(val customerMobile: String?)
