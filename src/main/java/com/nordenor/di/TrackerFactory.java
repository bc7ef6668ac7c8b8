package com.nordenor.di;

import android.app.Application;

import b.b.b_2;
import b.b.d_2;

import com.nordenor.utils.ImagePathHelper;

import javax.a.a_2;

public final class TrackerFactory implements b_2 {
    private final DataModule module;
    private final a_2<Application> applicationProvider;

    public TrackerFactory(DataModule module, a_2<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object b() {
        return get();
    }

    /**
     * Returns the ImagePathHelper that providePreferences builds from the Application; no result
     * is stored, so each call asks the module again.
     */
    public ImagePathHelper get() {
        return d_2.a(module.providePreferences(applicationProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TrackerFactory create(DataModule module, a_2<Application> applicationProvider) {
        return new TrackerFactory(module, applicationProvider);
    }
}
