/*
 * Builds the app's single backend client lazily and hands the same instance to every caller. The
 * first call builds an OkHttp client with a token interceptor and wraps it in Retrofit with Gson
 * bodies and RxJava2 calls. The generated interface is then wrapped in ApiRepository. Later calls
 * just return the cached object.
 */
package com.galvonex.custom.common.http;

import android.text.TextUtils;

import com.galvonex.custom.R;
import com.galvonex.custom.common.AppData;
import com.galvonex.custom.common.http.service.ApiRepository;
import com.galvonex.custom.common.http.service.ApiRepositoryDelegate;

import me.goldze.mvvmhabit.base.BaseApplication;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's way to the backend: one Retrofit client, built on first use, against the base URL in
 * resource string api_base_url. Each request carries the stored token as
 * "Authorization: Bearer <token>" while there is one.
 */
public class Api {
    /**
     * Null until the first call to apiService(). After that it is never replaced.
     */
    private static ApiRepositoryDelegate apiService;

    /**
     * Synchronized, so two threads making the first call at once cannot build two clients.
     */
    public static synchronized ApiRepositoryDelegate apiService() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // The token is read on every request, not when the client is built. A
                        // login or logout after the first call therefore takes effect on the next
                        // request.
                        String token = AppData.instance().getAccessToken();
                        // A null or empty token sends the request unchanged, with no Authorization
                        // header.
                        if (!TextUtils.isEmpty(token)) {
                            // header() replaces any Authorization value the request already
                            // carried instead of adding a second one.
                            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BaseApplication.getInstance().getString(R.string.api_base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            apiService = new ApiRepository(retrofit.create(ApiRepositoryDelegate.class));
        }
        return apiService;
    }
}
