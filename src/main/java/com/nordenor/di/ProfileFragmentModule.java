package com.nordenor.di;

import com.nordenor.ui.auth.profile.ProfileFragment;

/**
 * Subcomponent for ProfileFragment; ProfileFragmentAltModule declares a second one for the same
 * type.
 */
public abstract class ProfileFragmentModule {

    public interface ProfileFragmentSubcomponent extends b.a.b_2<ProfileFragment> {

        abstract class ProfileFragmentSubcomponentBuilder extends b.a.b_2.a_2<ProfileFragment> {}

    }
}
