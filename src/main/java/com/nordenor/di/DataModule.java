/*
 * Builds the data layer's graph: one Room database, five DAOs read from it, the API client over
 * ApiService, and the DataRepository that combines the client, every cache, the preferences and
 * the app resources.
 */
package com.nordenor.di;

import android.app.Application;
import android.arch.persistence.room.Room;
import android.content.res.Resources;

import com.nordenor.repository.DataRepository;
import com.nordenor.data.EventCache;
import com.nordenor.data.HostEventCache;
import com.nordenor.data.InstanceApiClient;
import com.nordenor.data.PushMessageCache;
import com.nordenor.data.UserCache;
import com.nordenor.data.UserEventCache;
import com.nordenor.db.CategoriesDao;
import com.nordenor.db.HostEventDao;
import com.nordenor.db.InstanceDb;
import com.nordenor.db.PushMessageDao;
import com.nordenor.db.UserDao;
import com.nordenor.db.UserEventDao;
import com.nordenor.network.ApiService;
import com.nordenor.utils.ImagePathHelper;
import com.nordenor.utils.UserPreferences;

/**
 * Provides dependencies that access the DB and the API and will need an Application
 */
public class DataModule {

    InstanceApiClient provideInstanceApiClient(ApiService apiService) {
        return new InstanceApiClient(apiService);
    }

    /**
     * Passes its eight arguments straight to the DataRepository constructor in this order, so any
     * change to that constructor's parameters must be mirrored here.
     */
    DataRepository provideRepositories(Resources resources, InstanceApiClient apiClient,
                                       UserCache userCache, EventCache eventCache,
                                       HostEventCache hostEventCache, UserEventCache userEventCache,
                                       PushMessageCache pushMessageCache, UserPreferences preferences){
        return new DataRepository(resources, apiClient, userCache, eventCache, hostEventCache,
                userEventCache, pushMessageCache, preferences);
    }

    /**
     * Opens the database file instance.db; allowMainThreadQueries lets DAO calls such as the
     * caches' save and clear run on the main thread without Room throwing IllegalStateException.
     */
    InstanceDb provideDatabase(Application application) {
        return Room.databaseBuilder(application, InstanceDb.class, "instance.db")
                .allowMainThreadQueries()
                .build();
    }


    UserDao provideUserDao(InstanceDb db) {
        return db.getUserDao();
    }

    /**
     * Despite the method name, this returns the categories DAO, which is the DAO that EventCache
     * wraps.
     */
    CategoriesDao provideEventDao(InstanceDb db) {
        return db.getCategoriesDao();
    }

    UserEventDao provideUserEventDao(InstanceDb db) {
        return db.getUserEventDao();
    }

    HostEventDao provideHostEventDao(InstanceDb db) {
        return db.getHostEventDao();
    }

    PushMessageDao providePushMessageDao(InstanceDb db){
        return db.getMessageDao();
    }

    Resources provideResources(Application application) {
        return application.getResources();
    }

    ImagePathHelper provideImagePathHelper(Application application) {
        return new ImagePathHelper(application);
    }

}
