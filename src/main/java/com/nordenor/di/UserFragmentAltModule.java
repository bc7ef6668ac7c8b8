/*
 * A further subcomponent declaration for UserFragment, separate from UserFragmentModule, with its
 * own builder.
 */
package com.nordenor.di;

import com.nordenor.ui.user.UserFragment;

import dagger.android.AndroidInjector;

public abstract class UserFragmentAltModule {

    public interface UserFragmentAltSubcomponent extends AndroidInjector<UserFragment> {

        abstract class Builder extends AndroidInjector.Builder<UserFragment> {}

    }}
