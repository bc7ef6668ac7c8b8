package com.nordenor.di;

import com.nordenor.ui.event.EventListFragment;

/**
 * Subcomponent and builder types, both bound to the EventListFragment target type.
 */
public abstract class EventListFragmentModule {

    public interface EventListFragmentSubcomponent extends b.a.b_2<EventListFragment> {
        abstract class EventListFragmentSubcomponentBuilder extends b.a.b_2.a_2<EventListFragment> {}
    }
}
