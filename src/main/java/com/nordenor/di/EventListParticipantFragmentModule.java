package com.nordenor.di;

import com.nordenor.ui.event.EventListParticipantFragment;

/**
 * Subcomponent and builder types, both bound to the EventListParticipantFragment target type,
 * declared across two lines.
 */
public abstract class EventListParticipantFragmentModule {

    public interface EventListParticipantFragmentSubcomponent extends b.a.b_2<EventListParticipantFragment> {

        abstract class EventListParticipantFragmentSubcomponentBuilder extends b.a.b_2.a_2<
                EventListParticipantFragment> {}
    }
}
