package com.nordenor.data;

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
import com.nordenor.model.Registration;
import com.nordenor.model.Success;
import com.nordenor.model.User;
import com.nordenor.model.UserEvent;
import com.nordenor.model.UserInfo;
import com.nordenor.model.UserRequest;
import com.nordenor.network.ApiService;

import java.util.ArrayList;

/**
 * Thin pass-through to ApiService. Each method puts the fixed first argument "en" before its own
 * arguments and applies the same b(c.b.g.a_2.a()) step to the result. Nothing is cached or checked
 * here.
 */
public class InstanceApiClient {

    private ApiService service;

    public InstanceApiClient(ApiService service) {
        this.service = service;
    }

    /**
     * Only returns the AuthResponse and stores nothing; UserCache.saveAuthResponse can persist it.
     */
    public c.b.f_2<AuthResponse> loginWithEmail(Login login) {
        return service.login("en", login)
                .b(c.b.g.a_2.a());
    }

    public c.b.f_2<AuthResponse> register(Registration registration) {
        return service.register("en", registration)
                .b(c.b.g.a_2.a());
    }

    public c.b.f_2<AuthResponse> loginWithFacebook(FacebookLogin login) {
        return service.facebookLogin("en", login)
                .b(c.b.g.a_2.a());
    }

    public c.b.f_2<Success> logout(String token) {
        return service.resetPassword("en", token)
                .b(c.b.g.a_2.a());
    }

    public c.b.f_2<Success> sendPasswordReset(String email, String token) {
        return service.changePassword("en",email, token)
                .b(c.b.g.a_2.a());
    }

    public c.b.f_2<User> updateUser(String token, UserRequest user) {
        return service.updateUser("en",token, user)
                .b(c.b.g.a_2.a());
    }

    public c.b.f_2<User> getUser(String token) {
        return service.getUser("en", token)
                .b(c.b.g.a_2.a());
    }

    public c.b.f_2<Event> createEvent(String token, EventCreateRequest event) {
        return service.createEvent("en",token, event)
                .b(c.b.g.a_2.a());
    }

    public c.b.f_2<ArrayList<CategoriesRest>> getCategories(String token) {
        return service.getCategories("en", token)
                .b(c.b.g.a_2.a());
    }

    /**
     * Coordinates and radius are sent as strings exactly as given, with no parsing or range check
     * here.
     */
    public c.b.f_2<ArrayList<EventMap>> getEventsMap(String latitude, String longitude, String radius) {
        return service.getEvents("en",latitude, longitude, radius)
                .b(c.b.g.a_2.a());
    }

    public c.b.f_2<ArrayList<UserEvent>> getUserEvents(String token) {
        return service.getUserEvents("en", token)
                .b(c.b.g.a_2.a());
    }

    /**
     * The whole list goes in one call, and an empty list is sent unchanged.
     */
    public c.b.f_2<Success> updateParticipants(String token, ArrayList<ParticipantRequest> requestList){
        return service.requestParticipation("en",token, requestList)
                .b(c.b.g.a_2.a());
    }

    public c.b.f_2<HostEvent> getHostEvent(String token){
        return service.getHostEvent("en",token)
                .b(c.b.g.a_2.a());
    }

    public c.b.f_2<Success> deleteEvent(String token, int eventId){
        return service.joinEvent("en",token, eventId)
                .b(c.b.g.a_2.a());
    }

    /**
     * The int id goes through unchecked, so zero or negative values still reach the service.
     */
    public c.b.f_2<EventOne> getEvent(String token, int id){
        return service.getEvent("en",token, id)
                .b(c.b.g.a_2.a());
    }

   /**
    * userId is forwarded unchecked, the same as the event id above.
    */
   public c.b.f_2<UserInfo> getUserInfo(String token, int userId){
       return service.getUserInfo("en",token,userId)
               .b(c.b.g.a_2.a());
   }

   public c.b.f_2<Success> deleteAccount(String token){
        return service.deleteEvent("en",token)
                .b(c.b.g.a_2.a());
   }

   /**
    * Both the raw pushToken string and the PushToken object are passed to the service.
    */
   public c.b.f_2<Success> registerPushToken(String pushToken, PushToken token){
        return service.registerDeviceToken("en", pushToken, token)
               .b(c.b.g.a_2.a());
   }



}
