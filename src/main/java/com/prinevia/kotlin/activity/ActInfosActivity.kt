/*
 * A screen with only BaseActivity's navigation and login redirect.
 */
package com.prinevia.kotlin.activity

import com.bridelor.app.base.BaseActivity

class ActInfosActivity : BaseActivity()
