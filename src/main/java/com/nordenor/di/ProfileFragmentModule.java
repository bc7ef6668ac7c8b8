/*
 * Declares the Dagger Android subcomponent and abstract builder that inject fields into
 * ProfileFragment.
 */
package com.nordenor.di;

import com.nordenor.ui.auth.profile.ProfileFragment;

import dagger.android.AndroidInjector;

public abstract class ProfileFragmentModule {

    public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {

        abstract class Builder extends AndroidInjector.Builder<ProfileFragment> {}

    }
}
