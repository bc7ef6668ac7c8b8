/*
 * Declares the Dagger Android subcomponent and abstract builder that inject fields into
 * TermsInfoFragment.
 */
package com.nordenor.di;

import com.nordenor.ui.auth.terms.TermsInfoFragment;

import dagger.android.AndroidInjector;

public abstract class TermsInfoFragmentModule {

    public interface TermsInfoFragmentSubcomponent extends AndroidInjector<TermsInfoFragment> {

        abstract class Builder extends AndroidInjector.Builder<TermsInfoFragment> {}
    }
}
