/*
 * Holds the process-wide Retrofit and its Request service, built lazily under the class lock. init
 * wires a client with CommonInterceptor and 5-second read and connect timeouts. refreshBaseUrl
 * rebuilds both from the current AppConstants base URL.
 */
package com.ralrobex.beltevio_api.net;

import com.ralrobex.lib_common.AppConstants;
import com.ralrobex.lib_common.util.Logger;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class NetWorkManager {

    static {
        // Installs the global RxJava error handler when the class is first used.
        RxJavaPlugins.setErrorHandler(e -> {
            e.printStackTrace();
            Logger.log(" ======== RxJavaError ======");
        });
    }

    /**
     * volatile, so a thread that sees a non-null value in the unlocked check also sees the fully
     * created service.
     */
    private static volatile Request request;
    private static Retrofit retrofit;


    /**
     * Double-checked: the lock is taken only while the service is still null.
     */
    public static Request getRequest() {
        if (request == null) {
            synchronized (NetWorkManager.class) {
                if (request == null) {
                    init();
                }
            }

        }
        return request;
    }


    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (NetWorkManager.class) {
                if (retrofit == null) {
                    init();
                }
            }

        }
        return retrofit;
    }

    private static void init() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE makes this interceptor log nothing as configured.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // CommonInterceptor is added before the logging interceptor, so it runs first and the
        // logger sees the signed request.
        final OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new CommonInterceptor())
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .connectTimeout(5000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(interceptor).build();

        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(AppConstants.ItemKeys.apiBaseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();
        // Created only after retrofit is assigned.
        request = retrofit.create(Request.class);
    }

    /**
     * Rebuilds the client and service under the same lock as the lazy init. Threads already
     * holding the old Request keep using it.
     */
    public static synchronized void refreshBaseUrl(){

        init();
    }
}
