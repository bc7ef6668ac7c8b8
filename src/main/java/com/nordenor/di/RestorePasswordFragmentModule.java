package com.nordenor.di;

import com.nordenor.ui.auth.restore.RestorePasswordFragment;

/**
 * Subcomponent and builder types, both bound to the RestorePasswordFragment target type.
 */
public abstract class RestorePasswordFragmentModule {

    public interface RestorePasswordFragmentSubcomponent extends b.a.b_2<RestorePasswordFragment> {

        abstract class RestorePasswordFragmentSubcomponentBuilder extends b.a.b_2.a_2<RestorePasswordFragment> {}
    }
}
