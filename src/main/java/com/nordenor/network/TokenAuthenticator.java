/*
 * Lets OkHttp recover from a 401. It sends the stored refresh token to refresh_access_token, saves
 * the returned access and refresh tokens in UserPreferences, and replays the failed request with a
 * new Authorization header built from the bearer_token string resource. ApiClient attaches it only
 * to the auth client, and the refresh goes through the plain Retrofit, so a refused refresh cannot
 * call it again.
 */
package com.nordenor.network;

import android.content.res.Resources;

import io.reactivex.Flowable;

import com.nordenor.R;
import com.nordenor.model.AuthResponse;
import com.nordenor.model.RefreshAccessToken;
import com.nordenor.utils.UserPreferences;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import retrofit2.HttpException;

/**
 * Обновляет токен доступа, когда сервер требует повторной авторизации
 */

public class TokenAuthenticator implements Authenticator {
    private ApiClient apiClient;
    private UserPreferences preferences;
    private Resources resources;

    /**
     * apiClient may still be inside its constructor here; it is only read later, from authenticate().
     */
    public TokenAuthenticator(ApiClient apiClient, UserPreferences preferences, Resources resources) {
        this.apiClient = apiClient;
        this.preferences = preferences;
        this.resources = resources;
    }

    @Override
    public Request authenticate(Route route, Response response) {
        String refreshToken = preferences.getRefreshToken();
        RefreshAccessToken refreshAccessToken = new RefreshAccessToken(refreshToken, "refresh_token",
                "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET");
        Flowable<AuthResponse> call = apiClient.getRetrofit().create(ApiService.class)
                .refreshAccessToken("en", refreshAccessToken);
        AuthResponse authResponse;
        try {
            // Blocks the OkHttp thread until the refresh answers. Only HttpException is caught, so
            // other failures leave this method as exceptions.
            authResponse = call.blockingFirst();
        } catch (HttpException e) {
            // The refresh token was refused (expired or revoked): null gives up, and the 401 stands.
            authResponse = null;
        }

        if (authResponse != null) {
            String newAccessToken = authResponse.getAccessToken();
            preferences.setAccessToken(newAccessToken);
            preferences.setRefreshToken(authResponse.getRefreshToken());
            String token = String.format(resources.getString(R.string.bearer_token), newAccessToken);
            // header() replaces any existing Authorization value rather than adding a second one.
            return response.request().newBuilder().header("Authorization", token).build();
        }
        return null;
    }
}
