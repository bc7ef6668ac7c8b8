/*
 * Supplies Android Resources to Dagger by passing the Application from its provider to
 * DataModule.provideResources.
 */
package com.nordenor.di;

import android.app.Application;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesFactory implements Factory<Resources> {
    private final DataModule module;
    private final Provider<Application> applicationProvider;

    public ResourcesFactory(DataModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public Resources get() {
        // Runs on every get(), since nothing is cached here; a null from provideResources throws
        // NullPointerException with this message instead of reaching consumers.
        return Preconditions.checkNotNull(module.provideResources(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ResourcesFactory create(DataModule module, Provider<Application> applicationProvider) {
        return new ResourcesFactory(module, applicationProvider);
    }
}
