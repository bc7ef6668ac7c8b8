package com.nordenor.di;

import dagger.android.AndroidInjector;

import com.nordenor.ui.auth.profile.ProfileFragment;

/**
 * Abstract holder with no members; it only nests the subcomponent and Builder for ProfileFragment.
 */
public abstract class ProfileFragmentModule2 {
    public interface ProfileFragmentSubcomponent2 extends AndroidInjector<ProfileFragment> {
        abstract class Builder extends AndroidInjector.Builder<ProfileFragment> {
        }
    }
}
