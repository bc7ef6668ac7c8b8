package com.nordenor.di;

import com.nordenor.ui.auth.profile.ProfileFragment;

/**
 * Subcomponent for ProfileFragment; ProfileFragmentAltModule declares a second one for the same
 * type.
 */
public abstract class ProfileFragmentModule {

    public interface ProfileFragmentSubcomponent extends dagger.android.AndroidInjector<ProfileFragment> {

        abstract class Builder extends dagger.android.AndroidInjector.Builder<ProfileFragment> {}

    }
}
