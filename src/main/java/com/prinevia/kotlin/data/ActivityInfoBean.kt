/*
 * A banner entry in MeInfoBean, with two nullable urls, url and detailUrl.
 */
package com.prinevia.kotlin.data

class ActivityInfoBean(val url: String?, val detailUrl: String?)
