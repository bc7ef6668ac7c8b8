package com.nordenor.di;

import android.app.Application;

import com.nordenor.InstanceApp;
import com.nordenor.repository.DataRepository;

import dagger.android.AndroidInjector;

/**
 * Root component, built from an Application through AppComponentBuilder; getDataManager exposes the
 * DataRepository.
 */
public interface AppComponent extends AndroidInjector<Application> {

    DataRepository getDataManager();

    void inject(InstanceApp instanceApp);

    interface AppComponentBuilder {

        AppComponentBuilder application(Application application);

        AppComponent build();
    }

}
