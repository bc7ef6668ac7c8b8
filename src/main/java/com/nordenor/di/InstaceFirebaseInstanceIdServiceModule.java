package com.nordenor.di;

import com.nordenor.service.InstaceFirebaseInstanceIdService;

/**
 * Subcomponent and builder types, both bound to the InstaceFirebaseInstanceIdService target type,
 * as spelled.
 */
public abstract class InstaceFirebaseInstanceIdServiceModule {

    public interface InstaceFirebaseInstanceIdServiceSubcomponent extends b.a.b_2<InstaceFirebaseInstanceIdService> {

        abstract class InstaceFirebaseInstanceIdServiceSubcomponentBuilder extends b.a.b_2.a_2<InstaceFirebaseInstanceIdService> {}

    }
}
