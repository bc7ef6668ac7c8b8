/*
 * Single access point that joins the remote API client, the local caches and user preferences.
 * Remote calls return Flowables, and most chain a flatMap step that writes the result into
 * preferences or a cache as a side effect and then re-emits the same value, so storage is updated
 * before subscribers see it. Observe-style getters read straight from the caches, while a few
 * calls pass remote results through unstored. clearSessionAsync wipes every cache and the session
 * preferences on the io scheduler.
 */
package com.nordenor.repository;

import android.content.res.Resources;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import com.nordenor.R;
import com.nordenor.data.EventCache;
import com.nordenor.data.HostEventCache;
import com.nordenor.data.InstanceApiClient;
import com.nordenor.data.PushMessageCache;
import com.nordenor.data.UserCache;
import com.nordenor.data.UserEventCache;
import com.nordenor.model.AuthResponse;
import com.nordenor.model.Categories;
import com.nordenor.model.CategoriesRest;
import com.nordenor.model.Event;
import com.nordenor.model.EventCreateRequest;
import com.nordenor.model.EventMap;
import com.nordenor.model.EventOne;
import com.nordenor.model.FacebookLogin;
import com.nordenor.model.HostEvent;
import com.nordenor.model.Login;
import com.nordenor.model.ParticipantRequest;
import com.nordenor.model.PushMessage;
import com.nordenor.model.PushToken;
import com.nordenor.model.Registration;
import com.nordenor.model.Success;
import com.nordenor.model.User;
import com.nordenor.model.UserEvent;
import com.nordenor.model.UserInfo;
import com.nordenor.model.UserRequest;
import com.nordenor.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Publisher;

public class DataRepository {

    private Resources          resources;
    private UserPreferences    prefs;
    private InstanceApiClient  remote;
    private UserCache          userStore;
    /**
     * Category cache: storeCategories fills it, storeUser marks selections in it, and
     * getCategories reads it.
     */
    private EventCache         categoryStore;
    private HostEventCache     hostEventStore;
    private UserEventCache     userEventStore;
    private PushMessageCache   pushStore;

    public DataRepository(Resources resources,
                          InstanceApiClient remote,
                          UserCache userStore,
                          EventCache categoryStore,
                          HostEventCache hostEventStore,
                          UserEventCache userEventStore,
                          PushMessageCache pushStore,
                          UserPreferences prefs) {
        super();
        this.resources = resources;
        this.remote = remote;
        this.prefs = prefs;
        this.userStore = userStore;
        this.hostEventStore = hostEventStore;
        this.userEventStore = userEventStore;
        this.categoryStore = categoryStore;
        this.pushStore = pushStore;
    }

    public Resources getResources() {
        return resources;
    }

    /**
     * Formats the stored access token into the bearer_token string resource; after clearSession
     * the stored token is an empty string.
     */
    public String getBearerToken() {
        String token = prefs.getAccessToken();
        return String.format(resources.getString(R.string.bearer_token), token);
    }

    public PushMessageCache getPushStore() {
        return pushStore;
    }

    public Flowable<AuthResponse> login(Login loginRequest) {
        return remote.loginWithEmail(loginRequest)
                .flatMap(response -> saveAuth(response));
    }

    /**
     * Stores the access and refresh tokens, the profile-complete flag and the whole auth response
     * before re-emitting it; login and loginWithFacebook use this, while register repeats the same
     * four writes inline, so the two paths stay equal only if both are edited together.
     */
    private Publisher saveAuth(AuthResponse response) throws Exception {
        prefs.setAccessToken(response.getAccessToken());
        prefs.setRefreshToken(response.getRefreshToken());
        prefs.setProfileComplete(response.isProfileCompleted());
        userStore.saveAuthResponse(response);
        return Flowable.just(response);
    }

    public Flowable<AuthResponse> register(Registration regRequest) {
        return remote.register(regRequest)
                .flatMap(response -> {
                    prefs.setAccessToken(response.getAccessToken());
                    prefs.setRefreshToken(response.getRefreshToken());
                    prefs.setProfileComplete(response.isProfileCompleted());
                    userStore.saveAuthResponse(response);
                    return Flowable.just(response);
                });
    }

    public Flowable<AuthResponse> loginWithFacebook(FacebookLogin login) {
        return remote.loginWithFacebook(login)
                .flatMap(success -> saveFacebookAuth(success));
    }

    private Publisher saveFacebookAuth(AuthResponse success) throws Exception {
        return saveAuth(success);
    }

    /**
     * Only the profile-complete flag is updated from the reply; unlike fetchUser, the returned
     * user is not written to the user cache.
     */
    public Flowable<User> updateUser(String token, UserRequest request) {
        return remote.updateUser(token, request)
                .flatMap(user -> markProfileCompleted(user));
    }

    private Publisher markProfileCompleted(User user) throws Exception {
        prefs.setProfileComplete(user.isProfileCompleted());
        return Flowable.just(user);
    }

    public Flowable<User> fetchUser(String token) {
        return remote.getUser(token)
                .flatMap(user -> storeUser(user));
    }

    /**
     * Inserts the user into the DAO, then marks each category id listed on the user as selected in
     * the category cache; an empty category list leaves selections untouched.
     */
    private Publisher storeUser(User user) throws Exception {
        userStore.getDao().insertUsers(user);
        for (CategoriesRest category : user.getCategories()) {
            int id = category.getId();
            categoryStore.getCache().setUserSelected(id);
        }
        return Flowable.just(user);
    }

    /**
     * The flatMap re-emits each cached list unchanged as one item.
     */
    public Flowable<List<Categories>> getCategories() {
        return categoryStore.getCache()
                .getAllCategories()
                .flatMap(categories -> Flowable.just(categories));
    }

    public Flowable<Success> resetPassword(String email) {
        return remote.resetPassword(email);
    }

    public Flowable<Success> changePassword(String token, String newPassword) {
        return remote.sendPasswordReset(token, newPassword);
    }

    /**
     * These observe-style getters read only local caches and make no network call.
     */
    public Flowable<User> getCurrentUser() {
        return userStore.observeUser();
    }

    public Flowable<HostEvent> getHostEvent() {
        return hostEventStore.observeHostEvents();
    }

    public Flowable<List<UserEvent>> getUserEvents() {
        return userEventStore.observeUserEvents();
    }

    public Flowable<List<PushMessage>> getPushMessages() {
        return pushStore.observePushMessages();
    }


    public Flowable<ArrayList<CategoriesRest>> fetchCategories(String token) {
        return remote.getCategories(token)
                .flatMap(list -> storeCategories(list));
    }

    /**
     * Copies id, name, image and selected flag from each REST item into a new Categories row,
     * inserts all rows in one call and emits the original REST list; for example, three fetched
     * items give three inserted rows and the same three-item list downstream.
     */
    private Publisher storeCategories(ArrayList<CategoriesRest> list) throws Exception {
        ArrayList<Categories> result = new ArrayList<>();
        for (CategoriesRest categoriesRest : list) {
            Categories category = new Categories();
            category.setId(categoriesRest.getId());
            category.setName(categoriesRest.getName());
            category.setImage(categoriesRest.getImage());
            category.setUserSelect(categoriesRest.isSelected());

            result.add(category);
        }
        categoryStore.getCache().insertCategories(result);
        return Flowable.just(list);
    }

    public Flowable<Event> createEvent(String token, EventCreateRequest eventCreateRequest) {
        return remote.createEvent(token, eventCreateRequest)
                .flatMap(event -> onEventCreated(event));
    }

    /**
     * Records in preferences that a hosted event exists and its id; the event itself is not put in
     * the host event cache until fetchHostEvent runs.
     */
    private Publisher onEventCreated(Event event) throws Exception {
        int eventId = event.getId();
        prefs.setHostEventExist(true);
        prefs.setHostEventExistId(eventId);
        return Flowable.just(event);
    }

    /**
     * Map results go straight to the caller without caching.
     */
    public Flowable<ArrayList<EventMap>> fetchEventMap(String token, String location, String categories) {
        return remote.getEventsMap(token, location, categories);
    }

    public Flowable<ArrayList<UserEvent>> fetchUserEvents(String token) {
        return remote.getUserEvents(token)
                .flatMap(list -> storeUserEvents(list));
    }

    /**
     * Saves the whole fetched list to the user event cache, which getUserEvents then observes.
     */
    private Publisher storeUserEvents(ArrayList<UserEvent> list) throws Exception {
        userEventStore.saveUserEvents(list);
        return Flowable.just(list);
    }

    public Flowable<Success> joinEvent(String token, int eventId) {
        return remote.joinEvent(token, eventId);
    }

    public Flowable<EventOne> fetchEvent(String token, int eventId) {
        return remote.getEvent(token, eventId);
    }

    /**
     * Resets the hosted-event flag and stores 0 as the id; storeHostEvent, clearLocalState and
     * clearSession all end in this state.
     */
    public void clearEventState() {
        prefs.setHostEventExist(false);
        prefs.setHostEventExistId(0);
    }

    public Flowable<HostEvent> fetchHostEvent(String token) {
        return remote.getHostEvent(token).flatMap(e -> storeHostEvent(e));
    }

    private Publisher storeHostEvent(HostEvent e) throws Exception {
        // The cache holds only the current event: it is emptied, and only an existing event is
        // saved; otherwise the flag and id are reset.
        hostEventStore.clear();
        // For example, a reply with exists false and any id leaves the cache empty, the flag false
        // and the id 0, yet is still emitted downstream.
        if (e.isExists()) {
            int hostEventId = e.getId();
            hostEventStore.save(e);
            prefs.setHostEventExist(true);
            prefs.setHostEventExistId(hostEventId);
        } else {
            clearEventState();
        }
        return Flowable.just(e);
    }

    public Flowable<Success> deleteEvent(String token) {
        return remote.deleteEvent(token)
                .flatMap(success -> clearLocalState(success));
    }

    /**
     * Runs only after the server reports the delete, so a failed request keeps the cached event
     * and preference flags.
     */
    private Publisher clearLocalState(Success success) throws Exception {
        hostEventStore.clear();
        clearEventState();
        return Flowable.just(success);
    }

    /**
     * Completable.fromAction is lazy, so nothing is cleared until subscription; the work then runs
     * on the io scheduler, and an exception from any clear step ends it as an error.
     */
    public Completable clearSessionAsync() {
        return Completable
                .fromAction(() -> clearSession())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Only clears the session; no token refresh request is made here.
     */
    public Completable refreshSession() {
        return clearSessionAsync();
    }

    /**
     * Steps run in order, so an exception from an earlier cache clear skips the remaining caches
     * and every preference reset; tokens and the category id list become empty strings, and the
     * profile and push token flags become false.
     */
    private void clearSession() throws Exception {
        hostEventStore.clear();
        userStore.clear();
        categoryStore.clear();
        userEventStore.clear();
        pushStore.clear();
        prefs.setRefreshToken("");
        prefs.setAccessToken("");
        prefs.setEventCategoriesIds("");
        clearEventState();
        prefs.setProfileComplete(false);
        prefs.setPushTokenUpdated(false);
    }

    /**
     * These last calls forward straight to the API client with no local storage.
     */
    public Flowable<UserInfo> fetchUserInfo(String token, int participantId) {
        return remote.getUserInfo(token, participantId);
    }

    public Flowable<Success> updateParticipants(String token, ArrayList<ParticipantRequest> participantsRequests) {
        return remote.updateParticipants(token, participantsRequests);
    }

    public Flowable<Success> registerPushToken(String token, PushToken pushTokenRequestBody) {
        return remote.registerPushToken(token, pushTokenRequestBody);
    }
}
