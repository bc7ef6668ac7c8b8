/*
 * Application subclass that, on creation, sets up crash reporting, Timber logging, the Dagger app
 * component, multidex, the Places SDK and, on Android O and later, a default notification channel.
 * It keeps itself and the component in static fields for global access. It hands out activity and
 * service injectors that AppInjectors assigns into its package-private fields.
 */
package com.nordenor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.android.libraries.places.api.Places;
import com.nordenor.di.AppComponent;
import com.nordenor.di.InstanceInjection;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;
import io.fabric.sdk.android.Fabric;
import timber.log.Timber;

public class InstanceApp extends Application implements HasActivityInjector, HasServiceInjector {

    @SuppressLint("StaticFieldLeak")
    private static InstanceApp  instance;
    private static AppComponent appComponent;

    /**
     * Left unassigned here; activityInjector() and serviceInjector() return null unless
     * AppInjectors has set these.
     */
    DispatchingAndroidInjector<Activity> activityInjector;
    DispatchingAndroidInjector<Service>  serviceInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        initLogging();
        // Built before instance is assigned, so getInstance() still returns null while the
        // component is being created.
        appComponent = InstanceInjection.createAppComponent(this);
        MultiDex.install(this);
        instance = this;
        Places.initialize(getApplicationContext(), getString(R.string.google_maps_key));
        // Notification channels exist only from API 26; creating one again with the same id does
        // not add a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel("fcm_default_channel", "Events", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public static InstanceApp getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    private void initLogging() {
        Timber.plant(new CrashReportingTree());
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }

    /** A tree which logs important information for crash reporting. */
    private static class CrashReportingTree extends Timber.Tree {

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            // Verbose and debug messages are dropped; info, warn, error and assert messages go to
            // the Crashlytics log.
            if (priority == Log.VERBOSE || priority == Log.DEBUG) {
                return;
            }

            Crashlytics.log(priority, tag, message);

            // Throwables become non-fatal Crashlytics reports only at warn or error, so an
            // info-level call with a throwable is logged as text only.
            if (t != null && (priority == Log.ERROR || priority == Log.WARN)) {
                Crashlytics.logException(t);
            }
        }
    }
}
