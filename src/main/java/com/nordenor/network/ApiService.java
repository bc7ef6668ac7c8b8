/*
 * Declares the REST endpoints that Retrofit turns into calls, each returning an RxJava Flowable of
 * the Gson-decoded body. Every path starts with a locale segment, and Retrofit rejects a null path
 * value. Authenticated calls take the whole Authorization header value as an argument, sent as
 * given.
 */
package com.nordenor.network;

import io.reactivex.Flowable;

import com.nordenor.model.AuthResponse;
import com.nordenor.model.CategoriesRest;
import com.nordenor.model.Event;
import com.nordenor.model.EventCreateRequest;
import com.nordenor.model.EventMap;
import com.nordenor.model.EventOne;
import com.nordenor.model.FacebookLogin;
import com.nordenor.model.HostEvent;
import com.nordenor.model.Login;
import com.nordenor.model.ParticipantRequest;
import com.nordenor.model.PushToken;
import com.nordenor.model.RefreshAccessToken;
import com.nordenor.model.Registration;
import com.nordenor.model.Success;
import com.nordenor.model.User;
import com.nordenor.model.UserEvent;
import com.nordenor.model.UserInfo;
import com.nordenor.model.UserRequest;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.ArrayList;

public interface ApiService {
    /**
     * login, register, facebookLogin and refreshAccessToken all answer with AuthResponse.
     */
    @POST("{locale}/login")
    Flowable<AuthResponse> login(@Path("locale") String locale, @Body Login login);

    /**
     * TokenAuthenticator calls this with locale "en" and reads the new access and refresh tokens
     * from the answer.
     */
    @POST("{locale}/refresh_access_token")
    Flowable<AuthResponse> refreshAccessToken(@Path("locale") String locale, @Body RefreshAccessToken request);

    @POST("{locale}/social_auth")
    Flowable<AuthResponse> facebookLogin(@Path("locale") String locale, @Body FacebookLogin login);

    @POST("{locale}/registration")
    Flowable<AuthResponse> register(@Path("locale") String locale, @Body Registration registration);

    /**
     * Form-encoded, so the email goes as a form field; Retrofit leaves the field out when email is
     * null.
     */
    @FormUrlEncoded
    @POST("{locale}/reset_password")
    Flowable<Success> resetPassword(@Path("locale") String locale, @Field("email") String email);

    /**
     * The event id travels as the form field event_id; as a primitive int it can never be left
     * out.
     */
    @FormUrlEncoded
    @POST("{locale}/event/join")
    Flowable<Success> joinEvent(@Path("locale") String locale, @Header("Authorization") String accessToken,
                      @Field("event_id") int eventId);

    /**
     * The created Event is decoded from the response body.
     */
    @POST("{locale}/event/create")
    Flowable<Event> createEvent(@Path("locale") String locale, @Header("Authorization") String accessToken,
                        @Body EventCreateRequest request);
    @POST("{locale}/device_token")
    Flowable<Success> registerDeviceToken(@Path("locale") String locale, @Header("Authorization") String accessToken,
                                  @Body PushToken token);

    /**
     * Sends the UserRequest as the PUT body and decodes the resulting User.
     */
    @PUT("{locale}/user")
    Flowable<User> updateUser(@Path("locale") String locale, @Header("Authorization") String accessToken,
                              @Body UserRequest user);

    @FormUrlEncoded
    @POST("{locale}/change_password")
    Flowable<Success> changePassword(@Path("locale") String locale, @Header("Authorization") String accessToken,
                                             @Field("new_password") String newPassword);

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null for location or
     * categories drops it from the URL.
     */
    @GET("{locale}/events")
    Flowable<ArrayList<EventMap>> getEvents(@Path("locale") String locale, @Header("Authorization") String accessToken,
                                        @Query("location") String location, @Query("categories") String categories);

    /**
     * Gson serializes the whole list as one JSON array body.
     */
    @POST("{locale}/request")
    Flowable<Success> requestParticipation(@Path("locale") String locale, @Header("Authorization") String accessToken,
                                      @Body ArrayList<ParticipantRequest> body);

    @GET("{locale}/user")
    Flowable<User> getUser(@Path("locale") String locale, @Header("Authorization") String accessToken);

    /**
     * event_id fills the second path segment after the locale.
     */
    @GET("{locale}/event/{event_id}")
    Flowable<EventOne> getEvent(@Path("locale") String locale, @Header("Authorization") String accessToken,
                                  @Path("event_id") int eventId);

    @GET("{locale}/categories")
    Flowable<ArrayList<CategoriesRest>> getCategories(@Path("locale") String locale, @Header("Authorization") String accessToken);
    /**
     * Same shape as getEvent, but the id selects a user and the answer is UserInfo.
     */
    @GET("{locale}/user/{id}")
    Flowable<UserInfo> getUserInfo(@Path("locale") String locale,
                              @Header("Authorization") String accessToken, @Path("id") int userId);
    @GET("{locale}/host/event")
    Flowable<HostEvent> getHostEvent(@Path("locale") String locale, @Header("Authorization") String accessToken);
    /**
     * Returns a list of UserEvent, unlike getEvents, which returns EventMap items.
     */
    @GET("{locale}/events/list")
    Flowable<ArrayList<UserEvent>> getUserEvents(@Path("locale") String locale, @Header("Authorization") String accessToken);
    /**
     * Takes no event id, only the locale and the token.
     */
    @DELETE("{locale}/event")
    Flowable<Success> deleteEvent(@Path("locale") String locale, @Header("Authorization") String accessToken);

}
