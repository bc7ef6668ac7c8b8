package com.nordenor.di;

import com.nordenor.ui.push.PushListFragment;

/**
 * Subcomponent and builder types, both bound to the PushListFragment target type.
 */
public abstract class PushListFragmentModule {

    public interface PushListFragmentSubcomponent extends dagger.android.AndroidInjector<PushListFragment> {

        abstract class Builder extends dagger.android.AndroidInjector.Builder<PushListFragment> {}
    }
}
