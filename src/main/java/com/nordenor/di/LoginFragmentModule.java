package com.nordenor.di;

import b.a.b_2;

import com.nordenor.ui.auth.login.LoginFragment;

/**
 * Abstract holder with no members; it only nests Factory and Builder for LoginFragment.
 */
public abstract class LoginFragmentModule {
    public interface Factory extends b_2<LoginFragment> {
        abstract class Builder extends b_2.a_2<LoginFragment> {
        }
    }
}
