package com.nordenor.di;

import b.a.b_2;

import com.nordenor.ui.auth.restore.NewPasswordFragment;

/**
 * Abstract holder with no members; it only nests Factory and Builder for NewPasswordFragment.
 */
public abstract class NewPasswordFragmentModule {
    public interface Factory extends b_2<NewPasswordFragment> {
        abstract class Builder extends b_2.a_2<NewPasswordFragment> {
        }
    }
}
