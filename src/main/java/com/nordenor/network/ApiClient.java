package com.nordenor.network;

import android.content.Context;
import android.content.res.Resources;

import com.google.b.f_2;
import com.nordenor.utils.AppUtils;
import com.nordenor.utils.MapConstants;
import com.nordenor.utils.UserPreferences;

import d.ac;
import d.u;
import d.x;

import f.a.a.h;
import f.n;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ApiClient {
    private static final long TIMEOUT_MS = MapConstants.timeoutMillis;
    private n retrofit;
    private n authRetrofit;

    public ApiClient(String baseUrl, f_2 gson, Context context, UserPreferences userPreferences, Resources resources) {
        // The authenticator gets this client before either retrofit field is assigned, so it must
        // not call a getter until a request is made.
        TokenAuthenticator authenticator = new TokenAuthenticator(this, userPreferences, resources);

        d.b.a_2 interceptor = new d.b.a_2();
        interceptor.a(d.b.a_2.a_3.BASIC);

        // The single MapConstants.timeoutMillis value is used for all three timeout settings.
        x.a_2 httpClient = new x.a_2()
                .a(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .c(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .b(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .a(new AuthInterceptor(context))
                .a(interceptor);

        // client is built before the authenticator is handed to the builder; TokenAuthenticator
        // makes its refresh call through retrofit, which is built on this client.
        x client = httpClient.a();
        x authClient = httpClient.a(authenticator).a();

        n.a_2 builder = new n.a_2()
                .a(h.a())
                .a(f.b.a.a_2.a(gson))
                .a(baseUrl);

        // The same builder is reused, and retrofit is built first, so it keeps client while
        // authRetrofit gets authClient.
        retrofit = builder.a(client).a();
        authRetrofit = builder.a(authClient).a();
    }

    public n getAuthRetrofit() {return authRetrofit;}
    public n getRetrofit() {
        return retrofit;
    }

    // Fails the request right away when there is no network connection
    private static class AuthInterceptor implements u {
        private Context context;
        public AuthInterceptor(Context context) {
            this.context = context;
        }
        @Override
        public ac a(u.a_2 chain) throws IOException {
            if (!AppUtils.isNetworkConnected(context))
                throw AppUtils.createDefaultNoInternetError();

            return chain.a(chain.a());
        }
    }
}
