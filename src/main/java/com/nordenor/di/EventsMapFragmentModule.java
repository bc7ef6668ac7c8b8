/*
 * Declares the Dagger Android subcomponent and abstract builder that supply field injection to
 * EventsMapFragment.
 */
package com.nordenor.di;

import com.nordenor.ui.map.EventsMapFragment;

import dagger.android.AndroidInjector;

public abstract class EventsMapFragmentModule {

    public interface EventsMapFragmentSubcomponent extends AndroidInjector<EventsMapFragment> {

        abstract class Builder extends AndroidInjector.Builder<EventsMapFragment> {}
    }
}
