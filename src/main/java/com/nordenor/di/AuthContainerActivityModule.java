package com.nordenor.di;

import com.nordenor.ui.auth.AuthContainerActivity;

/**
 * Subcomponent and builder types, both bound to the AuthContainerActivity target type.
 */
public abstract class AuthContainerActivityModule {

    public interface AuthContainerActivitySubcomponent extends b.a.b_2<AuthContainerActivity> {
        abstract class AuthContainerActivitySubcomponentBuilder extends b.a.b_2.a_2<AuthContainerActivity> {}
    }
}
