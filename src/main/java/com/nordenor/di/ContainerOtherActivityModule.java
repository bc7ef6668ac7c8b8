package com.nordenor.di;

import com.nordenor.ui.ContainerOtherActivity;

/**
 * Subcomponent and builder types, both bound to the ContainerOtherActivity target type.
 */
public abstract class ContainerOtherActivityModule {

    public interface ContainerOtherActivitySubcomponent extends b. a. b_2<ContainerOtherActivity> {

        abstract class ContainerOtherActivitySubcomponentBuilder
                extends b. a. b_2.a_2<ContainerOtherActivity> {
        }
    }
}
