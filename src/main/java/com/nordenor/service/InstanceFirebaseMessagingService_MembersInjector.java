/*
 * Sets the service's dataManager field directly, so an injector can supply it without reflection;
 * the field must stay non-private for this assignment to compile.
 */
package com.nordenor.service;

import com.nordenor.repository.DataRepository;

public final class InstanceFirebaseMessagingService_MembersInjector {

    public static void inject(InstanceFirebaseMessagingService service, DataRepository dataManager) {
        service.dataManager = dataManager;
    }
}
