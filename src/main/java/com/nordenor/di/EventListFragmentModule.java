/*
 * Declares the Dagger Android injector subcomponent for EventListFragment, together with the
 * abstract builder for that fragment.
 */
package com.nordenor.di;

import com.nordenor.ui.event.EventListFragment;

import dagger.android.AndroidInjector;

public abstract class EventListFragmentModule {

    public interface EventListFragmentSubcomponent extends AndroidInjector<EventListFragment> {
        abstract class Builder extends AndroidInjector.Builder<EventListFragment> {}
    }
}
