/*
 * Builds the single ApiService on first use and returns that same instance on every later call.
 */
package com.bridelor.common.network;

import com.bridelor.R;
import com.bridelor.app.App;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiGateway {
    private static ApiService sApiService;

    /**
     * Synchronized, so two first calls still build only one instance. App.onCreate must already
     * have run, because the base url is read through App.getInstance.
     */
    public static synchronized ApiService getApiService() {
        if (sApiService == null) {
            // Requests return RxJava Observables, and Gson converts the answer bodies.
            sApiService = new Retrofit.Builder()
                    .baseUrl(App.getInstance().getString(R.string.api_base_url))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return sApiService;
    }
}
