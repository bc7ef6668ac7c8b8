/*
 * Declares the subcomponent whose builder Dagger Android uses to create an injector for
 * EventInfoDetailFragment.
 */
package com.nordenor.di;

import com.nordenor.ui.event.EventInfoDetailFragment;

import dagger.android.AndroidInjector;

public abstract class EventInfoDetailFragmentModule {

    public interface EventInfoDetailFragmentSubcomponent extends AndroidInjector<EventInfoDetailFragment> {

        abstract class Builder extends AndroidInjector.Builder<EventInfoDetailFragment> {}

    }

}
