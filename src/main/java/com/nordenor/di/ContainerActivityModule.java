package com.nordenor.di;

import com.nordenor.ui.ContainerActivity;

/**
 * Subcomponent and builder types, both bound to the ContainerActivity target type.
 */
public abstract class ContainerActivityModule {

    public interface ContainerActivitySubcomponent extends b. a. b_2<ContainerActivity> {

        abstract class ContainerActivitySubcomponentBuilder
                extends b. a. b_2.a_2<ContainerActivity> {
        }
    }


}
