/*
 * Declares the Dagger Android subcomponent, with its abstract builder, that injects fields into
 * the InstaceFirebaseInstanceIdService service.
 */
package com.nordenor.di;

import com.nordenor.service.InstaceFirebaseInstanceIdService;

import dagger.android.AndroidInjector;

public abstract class InstaceFirebaseInstanceIdServiceModule {

    public interface InstaceFirebaseInstanceIdServiceSubcomponent extends AndroidInjector<InstaceFirebaseInstanceIdService> {

        abstract class Builder extends AndroidInjector.Builder<InstaceFirebaseInstanceIdService> {}

    }
}
