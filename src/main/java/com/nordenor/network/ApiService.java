package com.nordenor.network;

import c.b.f_2;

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

import f.c.a_2;
import f.c.c_2;
import f.c.e_2;
import f.c.i;
import f.c.o;
import f.c.p;
import f.c.s;
import f.c.t;

import java.util.ArrayList;

/**
 * Every path starts with "{locale}", matched by name to the locale parameter, and the names in a
 * path and on its parameters must match exactly. Calls that need a token take it as an
 * "Authorization" header, the same header name TokenAuthenticator sets on its retried request.
 */
public interface ApiService {
    @o(a = "{locale}/login")
    f_2<AuthResponse> login(@s(a = "locale") String locale, @a_2 Login login);

    /**
     * TokenAuthenticator calls this with the fixed locale "en", through the retrofit built without
     * the authenticator.
     */
    @o(a = "{locale}/refresh_access_token")
    f_2<AuthResponse> refreshAccessToken(@s(a = "locale") String locale, @a_2 RefreshAccessToken request);

    @o(a = "{locale}/social_auth")
    f_2<AuthResponse> facebookLogin(@s(a = "locale") String locale, @a_2 FacebookLogin login);

    @o(a = "{locale}/registration")
    f_2<AuthResponse> register(@s(a = "locale") String locale, @a_2 Registration registration);

    @e_2
    @o(a = "{locale}/reset_password")
    f_2<Success> resetPassword(@s(a = "locale") String locale, @c_2(a = "email") String email);

    @e_2
    @o(a = "{locale}/event/join")
    f_2<Success> joinEvent(@s(a = "locale") String locale, @i(a = "Authorization") String accessToken,
                      @c_2(a = "event_id") int eventId);

    @o(a = "{locale}/event/create")
    f_2<Event> createEvent(@s(a = "locale") String locale, @i(a = "Authorization") String accessToken,
                        @a_2 EventCreateRequest request);
    @o(a = "{locale}/device_token")
    f_2<Success> registerDeviceToken(@s(a = "locale") String locale, @i(a = "Authorization") String accessToken,
                                  @a_2 PushToken token);

    @p(a = "{locale}/user")
    f_2<User> updateUser(@s(a = "locale") String locale, @i(a = "Authorization") String accessToken,
                              @a_2 UserRequest user);

    @e_2
    @o(a = "{locale}/change_password")
    f_2<Success> changePassword(@s(a = "locale") String locale, @i(a = "Authorization") String accessToken,
                                             @c_2(a = "new_password") String newPassword);

    /**
     * location and categories are passed as plain strings, so any formatting of them is left to
     * the caller.
     */
    @f.c.f_2(a = "{locale}/events")
    f_2<ArrayList<EventMap>> getEvents(@s(a = "locale") String locale, @i(a = "Authorization") String accessToken,
                                        @t(a = "location") String location, @t(a = "categories") String categories);

    @o(a = "{locale}/request")
    f_2<Success> requestParticipation(@s(a = "locale") String locale, @i(a = "Authorization") String accessToken,
                                      @a_2 ArrayList<ParticipantRequest> body);

    @f.c.f_2(a = "{locale}/user")
    f_2<User> getUser(@s(a = "locale") String locale, @i(a = "Authorization") String accessToken);

    /**
     * The second placeholder, "{event_id}", must match the name given on eventId.
     */
    @f.c.f_2(a = "{locale}/event/{event_id}")
    f_2<EventOne> getEvent(@s(a = "locale") String locale, @i(a = "Authorization") String accessToken,
                                  @s(a = "event_id") int eventId);

    @f.c.f_2(a = "{locale}/categories")
    f_2<ArrayList<CategoriesRest>> getCategories(@s(a = "locale") String locale, @i(a = "Authorization") String accessToken);
    /**
     * The same rule holds for "{id}" and userId.
     */
    @f.c.f_2(a = "{locale}/user/{id}")
    f_2<UserInfo> getUserInfo(@s(a = "locale") String locale,
                              @i(a = "Authorization") String accessToken, @s(a = "id") int userId);
    @f.c.f_2(a = "{locale}/host/event")
    f_2<HostEvent> getHostEvent(@s(a = "locale") String locale, @i(a = "Authorization") String accessToken);
    @f.c.f_2(a = "{locale}/events/list")
    f_2<ArrayList<UserEvent>> getUserEvents(@s(a = "locale") String locale, @i(a = "Authorization") String accessToken);
    /**
     * Unlike getEvent, no event id appears in either the path or the parameters.
     */
    @f.c.b_2(a = "{locale}/event")
    f_2<Success> deleteEvent(@s(a = "locale") String locale, @i(a = "Authorization") String accessToken);

}
