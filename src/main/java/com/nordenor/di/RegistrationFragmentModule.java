/*
 * Declares the Dagger Android subcomponent and abstract builder that inject fields into a
 * RegistrationFragment.
 */
package com.nordenor.di;

import com.nordenor.ui.auth.signup.RegistrationFragment;

import dagger.android.AndroidInjector;

public abstract class RegistrationFragmentModule {

    public interface RegistrationFragmentSubcomponent extends AndroidInjector<RegistrationFragment> {
        abstract class Builder extends AndroidInjector.Builder<RegistrationFragment> {}
    }
}
