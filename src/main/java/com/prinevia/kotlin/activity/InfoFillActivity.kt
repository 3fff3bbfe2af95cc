/*
 * Shows IdentifyFragment in the activity's content area, with no layout of its own.
 */
package com.prinevia.kotlin.activity

import android.os.Bundle
import com.bridelor.app.base.BaseActivity
import com.prinevia.kotlin.fragment.certfication.IdentifyFragment

/** Hosts a certification step's fragment; "info no" 0, the identity step, is the one it has. */
class InfoFillActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the fragment only on a fresh start: after recreation the framework restores it, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().add(android.R.id.content, IdentifyFragment()).commit()
        }
    }
}
