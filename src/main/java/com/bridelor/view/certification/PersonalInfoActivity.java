/*
 * A screen with only BaseActivity's navigation and login redirect.
 */
package com.bridelor.view.certification;

import com.bridelor.app.base.BaseActivity;

public class PersonalInfoActivity extends BaseActivity {
}
