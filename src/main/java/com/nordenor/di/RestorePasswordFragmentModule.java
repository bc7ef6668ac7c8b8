/*
 * Declares the Dagger Android subcomponent and abstract builder that inject fields into a
 * RestorePasswordFragment instance.
 */
package com.nordenor.di;

import com.nordenor.ui.auth.restore.RestorePasswordFragment;

import dagger.android.AndroidInjector;

public abstract class RestorePasswordFragmentModule {

    public interface RestorePasswordFragmentSubcomponent extends AndroidInjector<RestorePasswordFragment> {

        abstract class Builder extends AndroidInjector.Builder<RestorePasswordFragment> {}
    }
}
