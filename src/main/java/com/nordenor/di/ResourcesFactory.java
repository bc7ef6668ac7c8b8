package com.nordenor.di;

import android.app.Application;
import android.content.res.Resources;

import b.b.b_2;
import b.b.d_2;

import javax.a.a_2;

public final class ResourcesFactory implements b_2 {
    private final DataModule module;
    private final a_2<Application> applicationProvider;

    public ResourcesFactory(DataModule module, a_2<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object b() {
        return get();
    }

    /**
     * Resources come from the Application through provideResources; no field stores them, so each
     * get() repeats the module call.
     */
    public Resources get() {
        return d_2.a(module.provideResources(applicationProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ResourcesFactory create(DataModule module, a_2<Application> applicationProvider) {
        return new ResourcesFactory(module, applicationProvider);
    }
}
