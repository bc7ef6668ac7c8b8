package com.nordenor.di;

import com.nordenor.ui.event.EventCreateFragment;

/**
 * Subcomponent and builder types, both bound to the EventCreateFragment target type.
 */
public abstract class EventCreateFragmentModule {

    public interface EventCreateFragmentSubcomponent extends b.a.b_2<EventCreateFragment> {

        abstract class EventCreateFragmentSubcomponentBuilder extends b.a.b_2.a_2<EventCreateFragment> {
        }
    }

}
