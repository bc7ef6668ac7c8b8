package com.nordenor.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.nordenor.utils.ImagePathHelper;

import javax.inject.Provider;

public final class TrackerFactory implements Factory<ImagePathHelper> {
    private final DataModule module;
    private final Provider<Application> applicationProvider;

    public TrackerFactory(DataModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Returns the ImagePathHelper that provideImagePathHelper builds from the Application; no
     * result is stored, so each call asks the module again.
     */
    public ImagePathHelper get() {
        return Preconditions.checkNotNull(module.provideImagePathHelper(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TrackerFactory create(DataModule module, Provider<Application> applicationProvider) {
        return new TrackerFactory(module, applicationProvider);
    }
}
