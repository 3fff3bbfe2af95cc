/*
 * The settings screen, whose logout button clears the account and token, posts LogoutEvent and
 * closes the screen.
 */
package com.bridelor.view.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bridelor.R;
import com.bridelor.app.base.BaseActivity;
import com.bridelor.common.UserManager;

public class SettingsActivity extends BaseActivity {
    /**
     * A start helper, so callers need not build the intent.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        findViewById(R.id.btn_logout).setOnClickListener(v -> {
            // State is cleared before finish, so the screen underneath sees the logged-out state
            // when the user returns.
            UserManager.getInstance().logout();
            finish();
        });
    }
}
