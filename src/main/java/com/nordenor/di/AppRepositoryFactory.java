package com.nordenor.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.nordenor.repository.DataRepository;
import com.nordenor.data.EventCache;
import com.nordenor.data.HostEventCache;
import com.nordenor.data.InstanceApiClient;
import com.nordenor.data.PushMessageCache;
import com.nordenor.data.UserCache;
import com.nordenor.data.UserEventCache;
import com.nordenor.utils.UserPreferences;

import javax.inject.Provider;

public final class AppRepositoryFactory implements Factory<DataRepository> {
    private final DataModule module;
    private final Provider<Resources> resourcesProvider;
    /**
     * Match each provider by its type parameter, not by its field name, when reordering or adding
     * arguments.
     */
    private final Provider<InstanceApiClient> authSessionProvider;
    private final Provider<UserCache> userProfileProvider;
    private final Provider<EventCache> eventFilterProvider;
    private final Provider<HostEventCache> categoryListProvider;
    private final Provider<UserEventCache> locationQueryProvider;
    private final Provider<PushMessageCache> eventRepositoryProvider;
    private final Provider<UserPreferences> preferencesProvider;

    public AppRepositoryFactory(DataModule module, Provider<Resources> resourcesProvider, Provider<InstanceApiClient> authSessionProvider, Provider<UserCache> userProfileProvider, Provider<EventCache> eventFilterProvider, Provider<HostEventCache> categoryListProvider, Provider<UserEventCache> locationQueryProvider, Provider<PushMessageCache> eventRepositoryProvider, Provider<UserPreferences> preferencesProvider) {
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

    /**
     * provideRepositories takes its eight arguments by position: Resources, InstanceApiClient,
     * UserCache, EventCache, HostEventCache, UserEventCache, PushMessageCache, UserPreferences. No
     * field keeps the result, so each call reaches the module again.
     */
    public DataRepository get() {
        return Preconditions.checkNotNull(module.provideRepositories(resourcesProvider.get(), authSessionProvider.get(), userProfileProvider.get(), eventFilterProvider.get(), categoryListProvider.get(), locationQueryProvider.get(), eventRepositoryProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the constructor; both take the arguments in the same order.
     */
    public static AppRepositoryFactory create(DataModule module, Provider<Resources> resourcesProvider, Provider<InstanceApiClient> authSessionProvider, Provider<UserCache> userProfileProvider, Provider<EventCache> eventFilterProvider, Provider<HostEventCache> categoryListProvider, Provider<UserEventCache> locationQueryProvider, Provider<PushMessageCache> eventRepositoryProvider, Provider<UserPreferences> preferencesProvider) {
        return new AppRepositoryFactory(module, resourcesProvider, authSessionProvider, userProfileProvider, eventFilterProvider, categoryListProvider, locationQueryProvider, eventRepositoryProvider, preferencesProvider);
    }
}
