package com.nordenor.di;

import com.nordenor.ui.auth.terms.TermsInfoFragment;

/**
 * Subcomponent and builder types, both bound to the TermsInfoFragment target type.
 */
public abstract class TermsInfoFragmentModule {

    public interface TermsInfoFragmentSubcomponent extends b.a.b_2<TermsInfoFragment> {

        abstract class TermsInfoFragmentSubcomponentBuilder extends b.a.b_2.a_2<TermsInfoFragment> {}
    }
}
