/*
 * A second subcomponent declaration for ProfileFragment, next to ProfileFragmentModule, with its
 * own Dagger Android builder.
 */
package com.nordenor.di;

import com.nordenor.ui.auth.profile.ProfileFragment;

import dagger.android.AndroidInjector;

public abstract class ProfileFragmentAltModule {

        public interface ProfileFragmentAltSubcomponent extends AndroidInjector<ProfileFragment> {

            abstract class Builder extends AndroidInjector.Builder<ProfileFragment> {}
        }
}
