/*
 * Declares the Dagger Android subcomponent, with its abstract builder, that injects fields into
 * the InstanceFirebaseMessagingService service.
 */
package com.nordenor.di;

import com.nordenor.service.InstanceFirebaseMessagingService;

import dagger.android.AndroidInjector;

public abstract class InstanceFirebaseMessagingServiceModule {

    public interface InstanceFirebaseMessagingServiceSubcomponent extends AndroidInjector<InstanceFirebaseMessagingService> {

        abstract class Builder extends AndroidInjector.Builder<InstanceFirebaseMessagingService> {}

    }
}
