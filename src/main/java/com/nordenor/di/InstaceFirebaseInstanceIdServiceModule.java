package com.nordenor.di;

import com.nordenor.service.InstaceFirebaseInstanceIdService;

/**
 * Subcomponent and builder types, both bound to the InstaceFirebaseInstanceIdService target type,
 * as spelled.
 */
public abstract class InstaceFirebaseInstanceIdServiceModule {

    public interface InstaceFirebaseInstanceIdServiceSubcomponent extends dagger.android.AndroidInjector<InstaceFirebaseInstanceIdService> {

        abstract class Builder extends dagger.android.AndroidInjector.Builder<InstaceFirebaseInstanceIdService> {}

    }
}
