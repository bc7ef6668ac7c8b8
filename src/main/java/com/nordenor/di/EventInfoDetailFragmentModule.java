package com.nordenor.di;

import com.nordenor.ui.event.EventInfoDetailFragment;

/**
 * Subcomponent and builder types, both bound to the EventInfoDetailFragment target type.
 */
public abstract class EventInfoDetailFragmentModule {

    public interface EventInfoDetailFragmentSubcomponent extends b.a.b_2<EventInfoDetailFragment> {

        abstract class EventInfoDetailFragmentSubcomponentBuilder extends b.a.b_2.a_2<EventInfoDetailFragment> {}

    }

}
