/*
 * Sets up field injection for the whole app. createAppComponent builds the root component from the
 * application and injects the application itself. It then registers lifecycle callbacks, so every
 * activity created afterwards passes through injectActivity, where the activity and its fragments
 * are injected as they are created.
 */
package com.nordenor.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.nordenor.InstanceApp;

import dagger.android.AndroidInjection;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

public class InstanceInjection {

    public static AppComponent createAppComponent(final InstanceApp app) {
        AppComponent appComponent = InstanceComponent.builder()
                .application(app)
                .build();

        // The application is injected before the callbacks are registered, so its fields are set
        // before any activity creation is handled.
        appComponent.inject(app);

        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Only creation needs work, so the remaining callbacks below are left empty.
                injectActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        return appComponent;
    }

    private static void injectActivity(Activity activity) {
        // Only activities that implement HasSupportFragmentInjector get their own fields injected;
        // any other FragmentActivity still gets the fragment hook below.
        if (activity instanceof HasSupportFragmentInjector) {
            AndroidInjection.inject(activity);
        }
        // Passing true makes the fragment callbacks recursive, so fragments nested inside other
        // fragments are seen as well.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentCreated(FragmentManager fragmentManager, Fragment f, Bundle savedInstanceState) {
                            // onFragmentCreated runs after the fragment's own onCreate returns, so
                            // injected fields are not yet set inside that onCreate; fragments
                            // without FragmentInjectable are skipped.
                            if (f instanceof FragmentInjectable) {
                                AndroidSupportInjection.inject(f);
                            }
                        }
                    }, true);
        }

    }

}
