package com.nordenor.di;

import com.nordenor.ui.event.EventHostFragment;

/**
 * Subcomponent and builder types, both bound to the EventHostFragment target type.
 */
public abstract class EventHostFragmentModule {

    public interface EventHostFragmentSubcomponent extends b.a.b_2<EventHostFragment> {
         abstract class EventHostFragmentSubcomponentBuilder extends b.a.b_2.a_2<EventHostFragment> {}

    }
}
