/*
 * A base screen whose changeTo can send a logged-out user to LoginActivity instead of the screen
 * they asked for.
 */
package com.bridelor.app.base;

import android.app.Activity;
import android.content.Intent;

import com.bridelor.common.UserManager;
import com.bridelor.view.me.LoginActivity;

public class BaseActivity extends Activity {

    public void changeTo(Intent intent, boolean needLogin) {
        // When needLogin is true and there is no token, the intent is dropped and is not opened
        // after login.
        if (needLogin && !UserManager.getInstance().isLogin()) {
            toLogin();
        } else {
            startActivity(intent);
        }
    }

    public void changeTo(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void toLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }
}
