package com.nordenor.di;

import com.nordenor.service.InstanceFirebaseMessagingService;

/**
 * Subcomponent and builder types, both bound to the InstanceFirebaseMessagingService service
 * target type.
 */
public abstract class InstanceFirebaseMessagingServiceModule {

    public interface InstanceFirebaseMessagingServiceSubcomponent extends dagger.android.AndroidInjector<InstanceFirebaseMessagingService> {

        abstract class Builder extends dagger.android.AndroidInjector.Builder<InstanceFirebaseMessagingService> {}

    }
}
