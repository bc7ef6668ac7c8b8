package com.nordenor.di;

import dagger.android.AndroidInjector;

import com.nordenor.ui.auth.login.LoginFragment;

/**
 * Abstract holder with no members; it only nests the subcomponent and Builder for LoginFragment.
 */
public abstract class LoginFragmentModule {
    public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
        abstract class Builder extends AndroidInjector.Builder<LoginFragment> {
        }
    }
}
