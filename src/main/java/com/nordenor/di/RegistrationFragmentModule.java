package com.nordenor.di;

import com.nordenor.ui.auth.signup.RegistrationFragment;

/**
 * Subcomponent and builder types, both bound to the RegistrationFragment target type.
 */
public abstract class RegistrationFragmentModule {

    public interface RegistrationFragmentSubcomponent extends dagger.android.AndroidInjector<RegistrationFragment> {
        abstract class Builder extends dagger.android.AndroidInjector.Builder<RegistrationFragment> {}
    }
}
