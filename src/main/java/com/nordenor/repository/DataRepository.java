package com.nordenor.repository;

import android.content.res.Resources;

import c.b.b_2;
import c.b.f_2;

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

/**
 * Combines the API client, local caches and preferences. Calls that fetch from the server also
 * write the result locally before passing it on unchanged.
 */
public class DataRepository {

    private Resources          resources;
    private UserPreferences    prefs;
    private InstanceApiClient  remote;
    private UserCache          userStore;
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

    public String getBearerToken() {
        String token = prefs.getAccessToken();
        // The resource string is used as a format with the token substituted in; after
        // clearSession the token is an empty string, so the result holds no token.
        return String.format(resources.getString(R.string.bearer_token), token);
    }

    public PushMessageCache getPushStore() {
        return pushStore;
    }

    public f_2<AuthResponse> login(Login loginRequest) {
        return remote.loginWithEmail(loginRequest)
                .a(response -> saveAuth(response));
    }

    /**
     * Stores both tokens, the profile-complete flag and the whole response; register repeats these
     * steps inline, so keep the two in step.
     */
    private org.a.a_2 saveAuth(AuthResponse response) throws Exception {
        prefs.setAccessToken(response.getAccessToken());
        prefs.setRefreshToken(response.getRefreshToken());
        prefs.setProfileComplete(response.isProfileCompleted());
        userStore.saveAuthResponse(response);
        return f_2.a(response);
    }

    public f_2<AuthResponse> register(Registration regRequest) {
        return remote.register(regRequest)
                .a(response -> {
                    prefs.setAccessToken(response.getAccessToken());
                    prefs.setRefreshToken(response.getRefreshToken());
                    prefs.setProfileComplete(response.isProfileCompleted());
                    userStore.saveAuthResponse(response);
                    return f_2.a(response);
                });
    }

    public f_2<AuthResponse> loginWithFacebook(FacebookLogin id) {
        return remote.loginWithFacebook(id)
                .a(success -> saveFacebookAuth(success));
    }

    private org.a.a_2 saveFacebookAuth(AuthResponse success) throws Exception {
        // Facebook login saves only the two tokens; the profile flag and the user store are left
        // as they were.
        prefs.setAccessToken(success.getAccessToken());
        prefs.setRefreshToken(success.getRefreshToken());
        return f_2.a(success);
    }

    public f_2<User> updateUser(String userId, UserRequest request) {
        return remote.updateUser(userId, request)
                .a(user -> markProfileCompleted(user));
    }

    private org.a.a_2 markProfileCompleted(User user) throws Exception {
        prefs.setProfileComplete(user.isProfileCompleted());
        return f_2.a(user);
    }

    public f_2<User> fetchUser(String userId) {
        return remote.getUser(userId)
                .a(user -> storeUser(user));
    }

    private org.a.a_2 storeUser(User user) throws Exception {
        userStore.getDao().insertUser(user);
        // Each category of the user is marked selected in the local cache; categories already
        // marked there are not unmarked.
        for (CategoriesRest category : user.getCategories()) {
            int id = category.getId();
            categoryStore.getCache().markSelected(id);
        }
        return f_2.a(user);
    }

    public f_2<List<Categories>> getCategories() {
        return categoryStore.getCache()
                .getAll()
                .a(categorieses -> f_2.a(categorieses));
    }

    public f_2<Success> resetPassword(String email) {
        return remote.logout(email);
    }

    public f_2<Success> changePassword(String oldPassword, String newPassword) {
        return remote.sendPasswordReset(oldPassword, newPassword);
    }

    public f_2<User> getCurrentUser() {
        return userStore.observeUser();
    }

    public f_2<HostEvent> getHostEvent() {
        return hostEventStore.observeHostEvents();
    }

    public f_2<List<UserEvent>> getUserEvents() {
        return userEventStore.observeUserEvents();
    }

    public f_2<List<PushMessage>> getPushMessages() {
        return pushStore.observePushMessages();
    }


    public f_2<ArrayList<CategoriesRest>> fetchCategories(String userId) {
        return remote.getCategories(userId)
                .a(list -> storeCategories(list));
    }

    private org.a.a_2 storeCategories(ArrayList<CategoriesRest> list) throws Exception {
        // Each server category becomes a local entity with the same id, name, image and selection;
        // the original list, not the converted one, is passed on.
        ArrayList<Categories> result = new ArrayList<>();
        for (CategoriesRest categoriesRest : list) {
            Categories categoriesRequestBody = new Categories();
            categoriesRequestBody.setId(categoriesRest.getId());
            categoriesRequestBody.setName(categoriesRest.getName());
            categoriesRequestBody.setImage(categoriesRest.getImage());
            categoriesRequestBody.setUserSelect(categoriesRest.isSelected());

            result.add(categoriesRequestBody);
        }
        categoryStore.getCache().insertAll(result);
        return f_2.a(list);
    }

    public f_2<Event> createEvent(String userId, EventCreateRequest eventCreateRequest) {
        return remote.createEvent(userId, eventCreateRequest)
                .a(event -> onEventCreated(event));
    }

    private org.a.a_2 onEventCreated(Event event) throws Exception {
        int eventId = event.getId();
        // Records that a hosted event now exists, along with its id.
        prefs.setHostEventExist(true);
        prefs.setHostEventExistId(eventId);
        return f_2.a(event);
    }

    public f_2<ArrayList<EventMap>> fetchEventMap(String eventId, String nLat, String sLat) {
        return remote.getEventsMap(eventId, nLat, sLat);
    }

    public f_2<ArrayList<UserEvent>> fetchUserEvents(String id) {
        return remote.getUserEvents(id)
                .a(list -> storeUserEvents(list));
    }

    private org.a.a_2 storeUserEvents(ArrayList<UserEvent> list) throws Exception {
        userEventStore.saveUserEvents(list);
        return f_2.a(list);
    }

    public f_2<Success> joinEvent(String userId, int id) {
        return remote.deleteEvent(userId, id);
    }

    public f_2<EventOne> fetchEvent(String userId, int id) {
        return remote.getEvent(userId, id);
    }

    public void clearEventState() {
        prefs.setHostEventExist(false);
        // The id is reset to 0 together with the flag.
        prefs.setHostEventExistId(0);
    }

    public f_2<HostEvent> fetchHostEvent(String userId) {
        return remote.getHostEvent(userId).a(e -> storeHostEvent(e));
    }

    private org.a.a_2 storeHostEvent(HostEvent e) throws Exception {
        // Only an existing event is saved to the cache; otherwise the flag and id are reset but
        // the cached host event is kept.
        if (e.isExists()) {
            int hostEventId = e.getId();
            hostEventStore.save(e);
            prefs.setHostEventExist(true);
            prefs.setHostEventExistId(hostEventId);
        } else {
            clearEventState();
        }
        return f_2.a(e);
    }

    public f_2<Success> logout(String userId) {
        return remote.deleteAccount(userId)
                .a(success -> clearLocalState(success));
    }

    private org.a.a_2 clearLocalState(Success success) throws Exception {
        // Clears the cached host event and the host flags; user, category and token data stay.
        hostEventStore.clear();
        clearEventState();
        return f_2.a(success);
    }

    public b_2 clearSessionAsync() {
        return b_2
                .a(() -> clearSession())
                .b(c.b.g.a_2.a());
    }

    private void clearSession() throws Exception {
        // Stores are cleared before preferences; if a store clear throws, the remaining steps,
        // including the token reset, do not run.
        hostEventStore.clear();
        userStore.clear();
        categoryStore.clear();
        userEventStore.clear();
        pushStore.clear();
        // Tokens become empty strings rather than being removed.
        prefs.setRefreshToken("");
        prefs.setAccessToken("");
        prefs.setEventCategoriesIds("");
        clearEventState();
        prefs.setProfileComplete(false);
        prefs.setPushTokenUpdated(false);
    }

    public f_2<UserInfo> fetchUserInfo(String userId, int participantId) {
        return remote.getUserInfo(userId, participantId);
    }

    public f_2<Success> updateParticipants(String userId, ArrayList<ParticipantRequest> participantsRequests) {
        return remote.updateParticipants(userId, participantsRequests);
    }

    public f_2<Success> registerPushToken(String userId, PushToken pushTokenRequestBody) {
        return remote.registerPushToken(userId, pushTokenRequestBody);
    }
}
