package com.nordenor.di;

import android.app.Application;

import com.nordenor.InstanceApp;
import com.nordenor.repository.DataRepository;

/**
 * Root component, built from an Application through AppComponentBuilder; repositories exposes the
 * DataRepository.
 */
public interface AppComponent extends b.a.b_2<Application> {

    DataRepository repositories();

    void inject(InstanceApp instanceApp);

    interface AppComponentBuilder {

        AppComponentBuilder application(Application application);

        AppComponent build();
    }

}
