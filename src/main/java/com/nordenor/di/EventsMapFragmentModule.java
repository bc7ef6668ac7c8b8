package com.nordenor.di;

import com.nordenor.ui.map.EventsMapFragment;

/**
 * Subcomponent and builder types, both bound to the EventsMapFragment target type.
 */
public abstract class EventsMapFragmentModule {

    public interface EventsMapFragmentSubcomponent extends b.a.b_2<EventsMapFragment> {

        abstract class EventsMapFragmentSubcomponentBuilder extends b.a.b_2.a_2<EventsMapFragment> {}
    }
}
