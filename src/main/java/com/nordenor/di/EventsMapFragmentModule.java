package com.nordenor.di;

import com.nordenor.ui.map.EventsMapFragment;

/**
 * Subcomponent and builder types, both bound to the EventsMapFragment target type.
 */
public abstract class EventsMapFragmentModule {

    public interface EventsMapFragmentSubcomponent extends dagger.android.AndroidInjector<EventsMapFragment> {

        abstract class Builder extends dagger.android.AndroidInjector.Builder<EventsMapFragment> {}
    }
}
