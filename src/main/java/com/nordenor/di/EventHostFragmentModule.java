/*
 * Defines the Dagger Android subcomponent and abstract builder that inject an EventHostFragment
 * with its dependencies.
 */
package com.nordenor.di;

import com.nordenor.ui.event.EventHostFragment;

import dagger.android.AndroidInjector;

public abstract class EventHostFragmentModule {

    public interface EventHostFragmentSubcomponent extends AndroidInjector<EventHostFragment> {
         abstract class Builder extends AndroidInjector.Builder<EventHostFragment> {}

    }
}
