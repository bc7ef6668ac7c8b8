package com.nordenor.di;

import com.nordenor.ui.auth.profile.ProfileFragment;

/**
 * Second subcomponent for ProfileFragment, beside ProfileFragmentModule; both use the same target
 * type.
 */
public abstract class ProfileFragmentAltModule {

        public interface ProfileFragmentAltSubcomponent extends dagger.android.AndroidInjector<ProfileFragment> {

            abstract class Builder extends dagger.android.AndroidInjector.Builder<ProfileFragment> {}
        }
}
