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
 * arguments and applies the same subscribeOn(Schedulers.io()) step to the result. Nothing is cached or checked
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
    public io.reactivex.Flowable<AuthResponse> loginWithEmail(Login login) {
        return service.login("en", login)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public io.reactivex.Flowable<AuthResponse> register(Registration registration) {
        return service.register("en", registration)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public io.reactivex.Flowable<AuthResponse> loginWithFacebook(FacebookLogin login) {
        return service.facebookLogin("en", login)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public io.reactivex.Flowable<Success> resetPassword(String email) {
        return service.resetPassword("en", email)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public io.reactivex.Flowable<Success> sendPasswordReset(String token, String newPassword) {
        return service.changePassword("en",token, newPassword)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public io.reactivex.Flowable<User> updateUser(String token, UserRequest user) {
        return service.updateUser("en",token, user)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public io.reactivex.Flowable<User> getUser(String token) {
        return service.getUser("en", token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public io.reactivex.Flowable<Event> createEvent(String token, EventCreateRequest event) {
        return service.createEvent("en",token, event)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public io.reactivex.Flowable<ArrayList<CategoriesRest>> getCategories(String token) {
        return service.getCategories("en", token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * The location and categories are sent as strings exactly as given, with no parsing or range
     * check here.
     */
    public io.reactivex.Flowable<ArrayList<EventMap>> getEventsMap(String token, String location, String categories) {
        return service.getEvents("en",token, location, categories)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public io.reactivex.Flowable<ArrayList<UserEvent>> getUserEvents(String token) {
        return service.getUserEvents("en", token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * The whole list goes in one call, and an empty list is sent unchanged.
     */
    public io.reactivex.Flowable<Success> updateParticipants(String token, ArrayList<ParticipantRequest> requestList){
        return service.requestParticipation("en",token, requestList)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public io.reactivex.Flowable<HostEvent> getHostEvent(String token){
        return service.getHostEvent("en",token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public io.reactivex.Flowable<Success> joinEvent(String token, int eventId){
        return service.joinEvent("en",token, eventId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * The int id goes through unchecked, so zero or negative values still reach the service.
     */
    public io.reactivex.Flowable<EventOne> getEvent(String token, int id){
        return service.getEvent("en",token, id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

   /**
    * userId is forwarded unchecked, the same as the event id above.
    */
   public io.reactivex.Flowable<UserInfo> getUserInfo(String token, int userId){
       return service.getUserInfo("en",token,userId)
               .subscribeOn(io.reactivex.schedulers.Schedulers.io());
   }

   public io.reactivex.Flowable<Success> deleteEvent(String token){
        return service.deleteEvent("en",token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
   }

   /**
    * Both the raw pushToken string and the PushToken object are passed to the service.
    */
   public io.reactivex.Flowable<Success> registerPushToken(String pushToken, PushToken token){
        return service.registerDeviceToken("en", pushToken, token)
               .subscribeOn(io.reactivex.schedulers.Schedulers.io());
   }



}
