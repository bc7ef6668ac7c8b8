package com.nordenor.di;

import com.nordenor.ui.auth.terms.TermsInfoFragment;

/**
 * Subcomponent and builder types, both bound to the TermsInfoFragment target type.
 */
public abstract class TermsInfoFragmentModule {

    public interface TermsInfoFragmentSubcomponent extends dagger.android.AndroidInjector<TermsInfoFragment> {

        abstract class Builder extends dagger.android.AndroidInjector.Builder<TermsInfoFragment> {}
    }
}
