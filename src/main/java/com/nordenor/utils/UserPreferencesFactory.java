package com.nordenor.utils;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new UserPreferences from the Application on each get(); the component wraps it in
 * DoubleCheck to keep one instance.
 */
public final class UserPreferencesFactory implements Factory<UserPreferences> {
    private final Provider<Application> applicationProvider;

    public UserPreferencesFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public UserPreferences get() {
        return new UserPreferences(applicationProvider.get());
    }

    public static UserPreferencesFactory create(Provider<Application> applicationProvider) {
        return new UserPreferencesFactory(applicationProvider);
    }
}
