package com.nordenor.di;

import dagger.android.AndroidInjector;

import com.nordenor.ui.auth.terms.GuideFragment;

/**
 * Abstract holder with no members; it only nests the subcomponent and Builder for GuideFragment.
 */
public abstract class GuideFragmentModule {
    public interface GuideFragmentSubcomponent extends AndroidInjector<GuideFragment> {
        abstract class Builder extends AndroidInjector.Builder<GuideFragment> {
        }
    }
}
