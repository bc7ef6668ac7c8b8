package com.nordenor.di;

import dagger.android.AndroidInjector;

import com.nordenor.ui.auth.restore.NewPasswordFragment;

/**
 * Abstract holder with no members; it only nests the subcomponent and Builder for NewPasswordFragment.
 */
public abstract class NewPasswordFragmentModule {
    public interface NewPasswordFragmentSubcomponent extends AndroidInjector<NewPasswordFragment> {
        abstract class Builder extends AndroidInjector.Builder<NewPasswordFragment> {
        }
    }
}
