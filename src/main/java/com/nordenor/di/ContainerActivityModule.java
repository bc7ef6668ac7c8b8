package com.nordenor.di;

import com.nordenor.ui.ContainerActivity;

/**
 * Subcomponent and builder types, both bound to the ContainerActivity target type.
 */
public abstract class ContainerActivityModule {

    public interface ContainerActivitySubcomponent extends dagger.android.AndroidInjector<ContainerActivity> {

        abstract class Builder
                extends dagger.android.AndroidInjector.Builder<ContainerActivity> {
        }
    }


}
