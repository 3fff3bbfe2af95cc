/*
 * A screen with only BaseActivity's navigation and login redirect.
 */
package com.bridelor.view.me;

import com.bridelor.app.base.BaseActivity;

public class MyAboutUsActivity extends BaseActivity {
}
