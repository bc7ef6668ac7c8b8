package com.nordenor.di;

import com.nordenor.ui.user.UserFragment;

/**
 * Subcomponent for UserFragment; UserFragmentAltModule declares a second one for the same type.
 */
public abstract class UserFragmentModule {

    public interface UserFragmentSubcomponent extends b.a.b_2<UserFragment> {

        abstract class UserFragmentSubcomponentBuilder extends b.a.b_2.a_2<UserFragment> {}

    }
}
