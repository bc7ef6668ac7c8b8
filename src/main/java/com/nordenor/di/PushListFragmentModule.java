/*
 * Declares the Dagger Android subcomponent and abstract builder that inject fields into
 * PushListFragment.
 */
package com.nordenor.di;

import com.nordenor.ui.push.PushListFragment;

import dagger.android.AndroidInjector;

public abstract class PushListFragmentModule {

    public interface PushListFragmentSubcomponent extends AndroidInjector<PushListFragment> {

        abstract class Builder extends AndroidInjector.Builder<PushListFragment> {}
    }
}
