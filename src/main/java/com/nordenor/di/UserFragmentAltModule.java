package com.nordenor.di;

import com.nordenor.ui.user.UserFragment;

/**
 * Second subcomponent for UserFragment, beside UserFragmentModule; both use the same target type.
 */
public abstract class UserFragmentAltModule {

    public interface UserFragmentAltSubcomponent extends dagger.android.AndroidInjector<UserFragment> {

        abstract class Builder extends dagger.android.AndroidInjector.Builder<UserFragment> {}

    }}
