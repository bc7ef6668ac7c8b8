package com.nordenor.di;

import com.nordenor.ui.user.UserFragment;

/**
 * Subcomponent for UserFragment; UserFragmentAltModule declares a second one for the same type.
 */
public abstract class UserFragmentModule {

    public interface UserFragmentSubcomponent extends dagger.android.AndroidInjector<UserFragment> {

        abstract class Builder extends dagger.android.AndroidInjector.Builder<UserFragment> {}

    }
}
