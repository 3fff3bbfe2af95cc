/*
 * A screen with BaseActivity's behavior plus a start helper that opens it from a Context.
 */
package com.prinevia.kotlin.activity

import android.content.Context
import android.content.Intent
import com.bridelor.app.base.BaseActivity

class CouponInfosActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CouponInfosActivity::class.java))
        }
    }
}
