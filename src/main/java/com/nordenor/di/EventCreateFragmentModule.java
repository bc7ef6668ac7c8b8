package com.nordenor.di;

import com.nordenor.ui.event.EventCreateFragment;

/**
 * Subcomponent and builder types, both bound to the EventCreateFragment target type.
 */
public abstract class EventCreateFragmentModule {

    public interface EventCreateFragmentSubcomponent extends dagger.android.AndroidInjector<EventCreateFragment> {

        abstract class Builder extends dagger.android.AndroidInjector.Builder<EventCreateFragment> {
        }
    }

}
