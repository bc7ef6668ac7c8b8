package com.nordenor.di;

import com.nordenor.ui.event.EventHostFragment;

/**
 * Subcomponent and builder types, both bound to the EventHostFragment target type.
 */
public abstract class EventHostFragmentModule {

    public interface EventHostFragmentSubcomponent extends dagger.android.AndroidInjector<EventHostFragment> {
         abstract class Builder extends dagger.android.AndroidInjector.Builder<EventHostFragment> {}

    }
}
