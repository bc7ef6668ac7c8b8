package com.nordenor;

import android.app.Activity;
import android.app.Service;

import dagger.android.DispatchingAndroidInjector;

public final class AppInjectors {

    /**
     * Sets the activity injector of the supplied {@code application}.
     *  @param application the application into which to inject members
     *  @param injector the injector to inject
     */
    public static void setActivityInjector(InstanceApp application, DispatchingAndroidInjector<Activity> injector)
    {
        // The field is package-private, so this helper must stay in the com.nordenor package.
        // Setting it again replaces the previous injector.
        application.activityInjector = injector;
    }

    /**
     * Sets the service injector of the supplied {@code application}.
     *  @param application the application into which to inject members
     *  @param injector the injector to inject
     */
    public static void setServiceInjector(InstanceApp application, DispatchingAndroidInjector<Service> injector)
    {
        application.serviceInjector = injector;
    }
}
