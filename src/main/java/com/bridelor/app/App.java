/*
 * Keeps the running Application in a static so code with no Context, such as ToastUtil and
 * ApiGateway, can reach resources.
 */
package com.bridelor.app;

import android.app.Application;

public class App extends Application {
    private static App sInstance;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Before this line runs, getInstance returns null.
        sInstance = this;
    }
}
