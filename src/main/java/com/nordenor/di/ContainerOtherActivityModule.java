package com.nordenor.di;

import com.nordenor.ui.ContainerOtherActivity;

/**
 * Subcomponent and builder types, both bound to the ContainerOtherActivity target type.
 */
public abstract class ContainerOtherActivityModule {

    public interface ContainerOtherActivitySubcomponent extends dagger.android.AndroidInjector<ContainerOtherActivity> {

        abstract class Builder
                extends dagger.android.AndroidInjector.Builder<ContainerOtherActivity> {
        }
    }
}
