package com.nordenor.di;

import com.nordenor.ui.event.EventInfoDetailFragment;

/**
 * Subcomponent and builder types, both bound to the EventInfoDetailFragment target type.
 */
public abstract class EventInfoDetailFragmentModule {

    public interface EventInfoDetailFragmentSubcomponent extends dagger.android.AndroidInjector<EventInfoDetailFragment> {

        abstract class Builder extends dagger.android.AndroidInjector.Builder<EventInfoDetailFragment> {}

    }

}
