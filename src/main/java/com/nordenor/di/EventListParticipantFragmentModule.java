/*
 * Declares the subcomponent and abstract builder through which Dagger Android injects fields into
 * an EventListParticipantFragment.
 */
package com.nordenor.di;

import com.nordenor.ui.event.EventListParticipantFragment;

import dagger.android.AndroidInjector;

public abstract class EventListParticipantFragmentModule {

    public interface EventListParticipantFragmentSubcomponent extends AndroidInjector<EventListParticipantFragment> {

        abstract class Builder extends AndroidInjector.Builder<
                EventListParticipantFragment> {}
    }
}
