/*
 * Declares the Dagger Android subcomponent that injects AuthContainerActivity, with an abstract
 * builder bound to that activity type.
 */
package com.nordenor.di;

import com.nordenor.ui.auth.AuthContainerActivity;

import dagger.android.AndroidInjector;

public abstract class AuthContainerActivityModule {

    public interface AuthContainerActivitySubcomponent extends AndroidInjector<AuthContainerActivity> {
        abstract class Builder extends AndroidInjector.Builder<AuthContainerActivity> {}
    }
}
