package com.nordenor.di;

import com.nordenor.ui.auth.signup.RegistrationFragment;

/**
 * Subcomponent and builder types, both bound to the RegistrationFragment target type.
 */
public abstract class RegistrationFragmentModule {

    public interface RegistrationFragmentSubcomponent extends b.a.b_2<RegistrationFragment> {
        abstract class RegistrationFragmentSubcomponentBuilder extends b.a.b_2.a_2<RegistrationFragment> {}
    }
}
