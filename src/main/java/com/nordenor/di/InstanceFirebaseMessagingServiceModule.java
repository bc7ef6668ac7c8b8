package com.nordenor.di;

import com.nordenor.service.InstanceFirebaseMessagingService;

/**
 * Subcomponent and builder types, both bound to the InstanceFirebaseMessagingService service
 * target type.
 */
public abstract class InstanceFirebaseMessagingServiceModule {

    public interface InstanceFirebaseMessagingServiceSubcomponent extends b.a.b_2<InstanceFirebaseMessagingService> {

        abstract class InstanceFirebaseMessagingServiceSubcomponentBuilder extends b.a.b_2.a_2<InstanceFirebaseMessagingService> {}

    }
}
