/*
 * Declares the injector subcomponent for EventCreateFragment; its nested abstract Builder extends
 * the Dagger Android builder for that fragment.
 */
package com.nordenor.di;

import com.nordenor.ui.event.EventCreateFragment;

import dagger.android.AndroidInjector;

public abstract class EventCreateFragmentModule {

    public interface EventCreateFragmentSubcomponent extends AndroidInjector<EventCreateFragment> {

        abstract class Builder extends AndroidInjector.Builder<EventCreateFragment> {
        }
    }

}
