package com.nordenor.di;

import b.a.b_2;

import com.nordenor.ui.auth.profile.ProfileFragment;

/**
 * Abstract holder with no members; it only nests Factory and Builder for ProfileFragment.
 */
public abstract class ProfileFragmentModule2 {
    public interface Factory extends b_2<ProfileFragment> {
        abstract class Builder extends b_2.a_2<ProfileFragment> {
        }
    }
}
