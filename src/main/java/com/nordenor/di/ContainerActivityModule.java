/*
 * Declares the subcomponent and builder through which Dagger Android injects fields into a
 * ContainerActivity instance.
 */
package com.nordenor.di;

import com.nordenor.ui.ContainerActivity;

import dagger.android.AndroidInjector;

public abstract class ContainerActivityModule {

    public interface ContainerActivitySubcomponent extends AndroidInjector<ContainerActivity> {

        abstract class Builder
                extends AndroidInjector.Builder<ContainerActivity> {
        }
    }


}
