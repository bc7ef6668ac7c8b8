/*
 * Builds two Retrofit instances over one base URL and Gson. Both use OkHttp with the same
 * timeouts, a connectivity check and basic logging. Only the one from getAuthRetrofit() has a
 * TokenAuthenticator, which answers 401 responses by refreshing the token. TokenAuthenticator
 * calls back into getRetrofit(), so the refresh itself runs on the client without the
 * authenticator.
 */
package com.nordenor.network;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.nordenor.utils.AppUtils;
import com.nordenor.utils.MapConstants;
import com.nordenor.utils.UserPreferences;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ApiClient {
    private static final long TIMEOUT_MS = MapConstants.timeoutMillis;
    private Retrofit retrofit;
    private Retrofit authRetrofit;

    public ApiClient(String baseUrl, Gson gson, Context context, UserPreferences userPreferences, Resources resources) {
        // The authenticator gets this before the Retrofit fields are set; it reads them only
        // later, when a 401 arrives.
        TokenAuthenticator authenticator = new TokenAuthenticator(this, userPreferences, resources);

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Interceptors run in the order added, so the connectivity check can throw before the
        // logging interceptor records anything.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .addInterceptor(new AuthInterceptor(context))
                .addInterceptor(interceptor);

        // Order matters: this client is built before authenticator() changes the shared builder,
        // so it has no authenticator. Building it afterwards would give both clients the
        // authenticator.
        OkHttpClient client = httpClient.build();
        OkHttpClient authClient = httpClient.authenticator(authenticator).build();

        Retrofit.Builder builder = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(baseUrl);

        // Retrofit.Builder is reused the same way: each build() captures the client set just
        // before it.
        retrofit = builder.client(client).build();
        authRetrofit = builder.client(authClient).build();
    }

    public Retrofit getAuthRetrofit() {return authRetrofit;}
    public Retrofit getRetrofit() {
        return retrofit;
    }

    // Fails the request right away when there is no network connection
    private static class AuthInterceptor implements Interceptor {
        private Context context;
        public AuthInterceptor(Context context) {
            this.context = context;
        }
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            // Throws the AppUtils no-internet error instead of proceeding, so offline calls fail
            // at once without touching the network.
            if (!AppUtils.isNetworkConnected(context))
                throw AppUtils.createDefaultNoInternetError();

            return chain.proceed(chain.request());
        }
    }
}
