package com.nordenor.service;

import com.nordenor.utils.UserPreferences;

/**
 * Sets the service's preferences field directly, so an injector can supply it without reflection;
 * the field must stay non-private for this assignment to compile.
 */
public final class InstaceFirebaseInstanceIdService_MembersInjector {

    public static void inject(InstaceFirebaseInstanceIdService service, UserPreferences preferences) {
        service.preferences = preferences;
    }
}
