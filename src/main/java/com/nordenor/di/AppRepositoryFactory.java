package com.nordenor.di;

import android.content.res.Resources;

import b.b.b_2;
import b.b.d_2;

import com.nordenor.repository.DataRepository;
import com.nordenor.data.EventCache;
import com.nordenor.data.HostEventCache;
import com.nordenor.data.InstanceApiClient;
import com.nordenor.data.PushMessageCache;
import com.nordenor.data.UserCache;
import com.nordenor.data.UserEventCache;
import com.nordenor.utils.UserPreferences;

import javax.a.a_2;

public final class AppRepositoryFactory implements b_2 {
    private final DataModule module;
    private final a_2<Resources> resourcesProvider;
    /**
     * Match each provider by its type parameter, not by its field name, when reordering or adding
     * arguments.
     */
    private final a_2<InstanceApiClient> authSessionProvider;
    private final a_2<UserCache> userProfileProvider;
    private final a_2<EventCache> eventFilterProvider;
    private final a_2<HostEventCache> categoryListProvider;
    private final a_2<UserEventCache> locationQueryProvider;
    private final a_2<PushMessageCache> eventRepositoryProvider;
    private final a_2<UserPreferences> preferencesProvider;

    public AppRepositoryFactory(DataModule module, a_2<Resources> resourcesProvider, a_2<InstanceApiClient> authSessionProvider, a_2<UserCache> userProfileProvider, a_2<EventCache> eventFilterProvider, a_2<HostEventCache> categoryListProvider, a_2<UserEventCache> locationQueryProvider, a_2<PushMessageCache> eventRepositoryProvider, a_2<UserPreferences> preferencesProvider) {
        this.module = module;
        this.resourcesProvider = resourcesProvider;
        this.authSessionProvider = authSessionProvider;
        this.userProfileProvider = userProfileProvider;
        this.eventFilterProvider = eventFilterProvider;
        this.categoryListProvider = categoryListProvider;
        this.locationQueryProvider = locationQueryProvider;
        this.eventRepositoryProvider = eventRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object b() {
        return get();
    }

    /**
     * provideRepositories takes its eight arguments by position: Resources, InstanceApiClient,
     * UserCache, EventCache, HostEventCache, UserEventCache, PushMessageCache, UserPreferences. No
     * field keeps the result, so each call reaches the module again.
     */
    public DataRepository get() {
        return d_2.a(module.provideRepositories(resourcesProvider.b(), authSessionProvider.b(), userProfileProvider.b(), eventFilterProvider.b(), categoryListProvider.b(), locationQueryProvider.b(), eventRepositoryProvider.b(), preferencesProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the constructor; both take the arguments in the same order.
     */
    public static AppRepositoryFactory create(DataModule module, a_2<Resources> resourcesProvider, a_2<InstanceApiClient> authSessionProvider, a_2<UserCache> userProfileProvider, a_2<EventCache> eventFilterProvider, a_2<HostEventCache> categoryListProvider, a_2<UserEventCache> locationQueryProvider, a_2<PushMessageCache> eventRepositoryProvider, a_2<UserPreferences> preferencesProvider) {
        return new AppRepositoryFactory(module, resourcesProvider, authSessionProvider, userProfileProvider, eventFilterProvider, categoryListProvider, locationQueryProvider, eventRepositoryProvider, preferencesProvider);
    }
}
