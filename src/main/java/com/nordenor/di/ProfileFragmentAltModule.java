package com.nordenor.di;

import com.nordenor.ui.auth.profile.ProfileFragment;

/**
 * Second subcomponent for ProfileFragment, beside ProfileFragmentModule; both use the same target
 * type.
 */
public abstract class ProfileFragmentAltModule {

        public interface ProfileFragmentAltSubcomponent extends b.a.b_2<ProfileFragment> {

            abstract class ProfileFragmentAltSubcomponentBuilder extends b.a.b_2.a_2<ProfileFragment> {}
        }
}
