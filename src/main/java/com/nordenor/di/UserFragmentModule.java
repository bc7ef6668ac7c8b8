/*
 * Declares the Dagger Android subcomponent and abstract builder that inject fields into
 * UserFragment.
 */
package com.nordenor.di;

import com.nordenor.ui.user.UserFragment;

import dagger.android.AndroidInjector;

public abstract class UserFragmentModule {

    public interface UserFragmentSubcomponent extends AndroidInjector<UserFragment> {

        abstract class Builder extends AndroidInjector.Builder<UserFragment> {}

    }
}
