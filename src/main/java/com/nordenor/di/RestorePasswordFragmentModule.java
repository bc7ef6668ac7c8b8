package com.nordenor.di;

import com.nordenor.ui.auth.restore.RestorePasswordFragment;

/**
 * Subcomponent and builder types, both bound to the RestorePasswordFragment target type.
 */
public abstract class RestorePasswordFragmentModule {

    public interface RestorePasswordFragmentSubcomponent extends dagger.android.AndroidInjector<RestorePasswordFragment> {

        abstract class Builder extends dagger.android.AndroidInjector.Builder<RestorePasswordFragment> {}
    }
}
