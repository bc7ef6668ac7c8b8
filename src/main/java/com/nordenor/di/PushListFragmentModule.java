package com.nordenor.di;

import com.nordenor.ui.push.PushListFragment;

/**
 * Subcomponent and builder types, both bound to the PushListFragment target type.
 */
public abstract class PushListFragmentModule {

    public interface PushListFragmentSubcomponent extends b.a.b_2<PushListFragment> {

        abstract class PushListFragmentSubcomponentBuilder extends b.a.b_2.a_2<PushListFragment> {}
    }
}
