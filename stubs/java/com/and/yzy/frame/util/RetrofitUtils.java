// Stand-in for com.and.yzy.frame.util.RetrofitUtils (the "and.yzy" screen framework): one OkHttp
// client and one Retrofit over BASE_URL (Toolkit). When the SERVER_URL setting is not empty, every
// request is sent to that server (its scheme, host and port; the path is kept), whatever host the
// URL names. Call-backs come on the main thread.
package com.and.yzy.frame.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;

public class RetrofitUtils {

    private static OkHttpClient client;
    private static Retrofit retrofit;

    public static <T> T createApi(Class<T> clazz) {
        return getRetrofit().create(clazz);
    }

    /** The client every request of the app goes through (the API and the update check). */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new ServerInterceptor())
                    .build();
        }
        return client;
    }

    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Toolkit.getConfigProperties("BASE_URL"))
                    .client(getClient())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            new Handler(Looper.getMainLooper()).post(command);
                        }
                    })
                    .build();
        }
        return retrofit;
    }

    /** Sends a request to SERVER_URL's scheme, host and port when that setting is given. */
    private static class ServerInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String server = Toolkit.getConfigProperties("SERVER_URL");
            if (!TextUtils.isEmpty(server)) {
                HttpUrl target = HttpUrl.parse(server.trim());
                if (target != null) {
                    HttpUrl url = request.url().newBuilder()
                            .scheme(target.scheme())
                            .host(target.host())
                            .port(target.port())
                            .build();
                    request = request.newBuilder().url(url).build();
                }
            }
            return chain.proceed(request);
        }
    }
}
