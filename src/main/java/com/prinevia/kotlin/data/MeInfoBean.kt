/*
 * The me tab's data: a name, coupon and invitee counts, and banner entries.
 */
package com.prinevia.kotlin.data

class MeInfoBean(
    val name: String? = null,
    val availableCouponCount: Int = 0,
    val inviteeCount: Int = 0,
    val banner: ArrayList<ActivityInfoBean>? = null
)
