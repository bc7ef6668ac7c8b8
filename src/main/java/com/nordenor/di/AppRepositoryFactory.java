/*
 * Builds the DataRepository for Dagger. get() pulls one value from each of eight providers and
 * hands them all to DataModule.provideRepositories. The providers are kept, not their values, so
 * every get() pulls fresh values and asks the module again; whether instances are shared depends
 * on how those providers were set up. create and the constructor build the factory the same way.
 */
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
    private final Provider<InstanceApiClient> apiClientProvider;
    private final Provider<UserCache> userCacheProvider;
    private final Provider<EventCache> eventCacheProvider;
    private final Provider<HostEventCache> hostEventCacheProvider;
    private final Provider<UserEventCache> userEventCacheProvider;
    private final Provider<PushMessageCache> pushMessageCacheProvider;
    private final Provider<UserPreferences> preferencesProvider;

    /**
     * Stores the module and the eight providers without calling any of them, so building this
     * factory does no work in the graph.
     */
    public AppRepositoryFactory(DataModule module, Provider<Resources> resourcesProvider, Provider<InstanceApiClient> apiClientProvider, Provider<UserCache> userCacheProvider, Provider<EventCache> eventCacheProvider, Provider<HostEventCache> hostEventCacheProvider, Provider<UserEventCache> userEventCacheProvider, Provider<PushMessageCache> pushMessageCacheProvider, Provider<UserPreferences> preferencesProvider) {
        this.module = module;
        this.resourcesProvider = resourcesProvider;
        this.apiClientProvider = apiClientProvider;
        this.userCacheProvider = userCacheProvider;
        this.eventCacheProvider = eventCacheProvider;
        this.hostEventCacheProvider = hostEventCacheProvider;
        this.userEventCacheProvider = userEventCacheProvider;
        this.pushMessageCacheProvider = pushMessageCacheProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public DataRepository get() {
        // Arguments are pulled left to right in the order provideRepositories expects: resources,
        // the API client, the caches for users, events, host events and user events, then push
        // messages, then preferences. A null result throws NullPointerException with the message
        // shown.
        return Preconditions.checkNotNull(module.provideRepositories(resourcesProvider.get(), apiClientProvider.get(), userCacheProvider.get(), eventCacheProvider.get(), hostEventCacheProvider.get(), userEventCacheProvider.get(), pushMessageCacheProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static AppRepositoryFactory create(DataModule module, Provider<Resources> resourcesProvider, Provider<InstanceApiClient> apiClientProvider, Provider<UserCache> userCacheProvider, Provider<EventCache> eventCacheProvider, Provider<HostEventCache> hostEventCacheProvider, Provider<UserEventCache> userEventCacheProvider, Provider<PushMessageCache> pushMessageCacheProvider, Provider<UserPreferences> preferencesProvider) {
        return new AppRepositoryFactory(module, resourcesProvider, apiClientProvider, userCacheProvider, eventCacheProvider, hostEventCacheProvider, userEventCacheProvider, pushMessageCacheProvider, preferencesProvider);
    }
}
