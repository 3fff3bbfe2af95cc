/*
 * The login screen: it posts the trimmed account to login and stores the returned token in
 * UserManager, which announces LoginEvent, then the screen closes. A failure shows a toast and
 * leaves the screen open for another try.
 */
package com.bridelor.view.me;

import android.os.Bundle;
import android.widget.EditText;

import com.bridelor.R;
import com.bridelor.app.base.BaseActivity;
import com.bridelor.common.UserManager;
import com.bridelor.common.network.ApiGateway;
import com.bridelor.widget.toast.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        EditText accountEdit = findViewById(R.id.et_login_account);
        findViewById(R.id.btn_login).setOnClickListener(v -> {
            // Leading and trailing spaces never reach the server, and an empty account is still
            // sent.
            String account = accountEdit.getText().toString().trim();
            ApiGateway.getApiService().login(account)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(token -> {
                        // Storing the token before finish lets the screen underneath see it when
                        // it resumes.
                        UserManager.getInstance().login(account, token);
                        finish();
                    }, e -> ToastUtil.show(R.string.error_occured));
        });
    }
}
