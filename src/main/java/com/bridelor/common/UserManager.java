/*
 * Process-wide login state held in memory, where a non-null token means logged in. login and
 * logout set both fields together, then post an event on RxBus so subscribers can refresh. Nothing
 * is saved, so a new process starts logged out.
 */
package com.bridelor.common;

import com.bridelor.common.event.LoginEvent;
import com.bridelor.common.event.LogoutEvent;
import com.hwangjr.rxbus.RxBus;

public class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    private String mAccount;
    private String mToken;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return mToken != null;
    }

    public String getToken() {
        return mToken;
    }

    public String getUserAccount() {
        return mAccount;
    }

    public void login(String account, String token) {
        mAccount = account;
        // A null token still posts LoginEvent, but isLogin stays false.
        mToken = token;
        RxBus.get().post(new LoginEvent());
    }

    public void logout() {
        mAccount = null;
        mToken = null;
        RxBus.get().post(new LogoutEvent());
    }
}
