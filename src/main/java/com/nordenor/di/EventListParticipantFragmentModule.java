package com.nordenor.di;

import com.nordenor.ui.event.EventListParticipantFragment;

/**
 * Subcomponent and builder types, both bound to the EventListParticipantFragment target type,
 * declared across two lines.
 */
public abstract class EventListParticipantFragmentModule {

    public interface EventListParticipantFragmentSubcomponent extends dagger.android.AndroidInjector<EventListParticipantFragment> {

        abstract class Builder extends dagger.android.AndroidInjector.Builder<
                EventListParticipantFragment> {}
    }
}
