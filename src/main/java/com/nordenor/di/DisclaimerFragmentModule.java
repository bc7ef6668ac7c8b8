package com.nordenor.di;

import dagger.android.AndroidInjector;

import com.nordenor.ui.auth.terms.DisclaimerFragment;

/**
 * Abstract holder with no members; it only nests the subcomponent and Builder for DisclaimerFragment.
 */
public abstract class DisclaimerFragmentModule {
    public interface DisclaimerFragmentSubcomponent extends AndroidInjector<DisclaimerFragment> {
        abstract class Builder extends AndroidInjector.Builder<DisclaimerFragment> {
        }
    }
}
