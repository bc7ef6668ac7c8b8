/*
 * Holds the Dagger Android subcomponent interface and the builder base it uses to inject each
 * ContainerOtherActivity.
 */
package com.nordenor.di;

import com.nordenor.ui.ContainerOtherActivity;

import dagger.android.AndroidInjector;

public abstract class ContainerOtherActivityModule {

    public interface ContainerOtherActivitySubcomponent extends AndroidInjector<ContainerOtherActivity> {

        abstract class Builder
                extends AndroidInjector.Builder<ContainerOtherActivity> {
        }
    }
}
