package com.nordenor.di;

import com.nordenor.ui.event.EventListFragment;

/**
 * Subcomponent and builder types, both bound to the EventListFragment target type.
 */
public abstract class EventListFragmentModule {

    public interface EventListFragmentSubcomponent extends dagger.android.AndroidInjector<EventListFragment> {
        abstract class Builder extends dagger.android.AndroidInjector.Builder<EventListFragment> {}
    }
}
