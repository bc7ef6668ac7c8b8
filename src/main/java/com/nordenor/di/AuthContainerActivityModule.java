package com.nordenor.di;

import com.nordenor.ui.auth.AuthContainerActivity;

/**
 * Subcomponent and builder types, both bound to the AuthContainerActivity target type.
 */
public abstract class AuthContainerActivityModule {

    public interface AuthContainerActivitySubcomponent extends dagger.android.AndroidInjector<AuthContainerActivity> {
        abstract class Builder extends dagger.android.AndroidInjector.Builder<AuthContainerActivity> {}
    }
}
