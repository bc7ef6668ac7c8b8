/*
 * Gives the rest of the app one Flowable per backend call, covering sign-in and sign-up, password
 * reset, the user profile, events and their participants, and push registration. Callers pass in
 * the session token each call needs, and this class never stores it. No observeOn is applied
 * anywhere here, so emissions are not moved to the main thread, and a caller that updates views
 * must switch threads itself.
 */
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

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

/**
 * Thin pass-through to ApiService. Each method puts the fixed first argument "en" before its own
 * arguments and applies the same subscribeOn(Schedulers.io()) step to the result. Nothing is cached or checked
 * here.
 */
public class InstanceApiClient {

    /**
     * Set once in the constructor and never reassigned here; every method below calls through it.
     */
    private ApiService service;

    public InstanceApiClient(ApiService service) {
        this.service = service;
    }

    public Flowable<AuthResponse> loginWithEmail(Login login) {
        return service.login("en", login)
                .subscribeOn(Schedulers.io());
    }

    public Flowable<AuthResponse> register(Registration registration) {
        return service.register("en", registration)
                .subscribeOn(Schedulers.io());
    }

    public Flowable<AuthResponse> loginWithFacebook(FacebookLogin login) {
        return service.facebookLogin("en", login)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Takes only the email, with no session token, unlike most of the calls below.
     */
    public Flowable<Success> resetPassword(String email) {
        return service.resetPassword("en", email)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Sends the token and the new password through the service's changePassword call, not through
     * resetPassword.
     */
    public Flowable<Success> sendPasswordReset(String token, String newPassword) {
        return service.changePassword("en",token, newPassword)
                .subscribeOn(Schedulers.io());
    }

    public Flowable<User> updateUser(String token, UserRequest user) {
        return service.updateUser("en",token, user)
                .subscribeOn(Schedulers.io());
    }

    public Flowable<User> getUser(String token) {
        return service.getUser("en", token)
                .subscribeOn(Schedulers.io());
    }

    public Flowable<Event> createEvent(String token, EventCreateRequest event) {
        return service.createEvent("en",token, event)
                .subscribeOn(Schedulers.io());
    }

    public Flowable<ArrayList<CategoriesRest>> getCategories(String token) {
        return service.getCategories("en", token)
                .subscribeOn(Schedulers.io());
    }

    /**
     * The location and categories are sent as strings exactly as given, with no parsing or range
     * check here.
     */
    public Flowable<ArrayList<EventMap>> getEventsMap(String token, String location, String categories) {
        return service.getEvents("en",token, location, categories)
                .subscribeOn(Schedulers.io());
    }

    public Flowable<ArrayList<UserEvent>> getUserEvents(String token) {
        return service.getUserEvents("en", token)
                .subscribeOn(Schedulers.io());
    }

    /**
     * The whole list goes out in one call and is answered by a single Success.
     */
    public Flowable<Success> updateParticipants(String token, ArrayList<ParticipantRequest> requestList){
        return service.requestParticipation("en",token, requestList)
                .subscribeOn(Schedulers.io());
    }

    public Flowable<HostEvent> getHostEvent(String token){
        return service.getHostEvent("en",token)
                .subscribeOn(Schedulers.io());
    }

    /**
     * The event id here and the ids in the methods below are passed as plain ints, with no check
     * in this class.
     */
    public Flowable<Success> joinEvent(String token, int eventId){
        return service.joinEvent("en",token, eventId)
                .subscribeOn(Schedulers.io());
    }

    public Flowable<EventOne> getEvent(String token, int id){
        return service.getEvent("en",token, id)
                .subscribeOn(Schedulers.io());
    }

   public Flowable<UserInfo> getUserInfo(String token, int userId){
       return service.getUserInfo("en",token,userId)
               .subscribeOn(Schedulers.io());
   }

   public Flowable<Success> deleteEvent(String token){
        return service.deleteEvent("en",token)
                .subscribeOn(Schedulers.io());
   }

   /**
    * Here the second argument to the service is the push token string, in the slot where the other
    * calls pass the session token, and the PushToken body follows it.
    */
   public Flowable<Success> registerPushToken(String pushToken, PushToken token){
        return service.registerDeviceToken("en", pushToken, token)
               .subscribeOn(Schedulers.io());
   }



}
