package com.nordenor.di;

import com.nordenor.ui.user.UserFragment;

/**
 * Second subcomponent for UserFragment, beside UserFragmentModule; both use the same target type.
 */
public abstract class UserFragmentAltModule {

    public interface UserFragmentAltSubcomponent extends b.a.b_2<UserFragment> {

        abstract class UserFragmentAltSubcomponentBuilder extends b.a.b_2.a_2<UserFragment> {}

    }}
