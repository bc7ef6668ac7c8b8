/*
 * Secondary host screen whose content is chosen by an intent extra. onCreate reads the location,
 * screen type and user id extras and asks OtherNavigator to show event creation, the own profile
 * or another user's profile. It has no presenter logic of its own, and it restarts authentication
 * when the session is refreshed.
 */
package com.nordenor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import com.nordenor.R;
import com.nordenor.common.OtherNavigator;
import com.nordenor.common.base.MvpActivity;
import com.nordenor.model.UserLocation;

public class ContainerOtherActivity extends MvpActivity<OtherContainerView, OtherContainerPresenterContract>
        implements OtherContainerView, HasSupportFragmentInjector {

    DispatchingAndroidInjector<Fragment> fragmentInjector;

    OtherNavigator navigator;

    private String locationName;
    private UserLocation location;
    private String screenType;
    private int userProfileId;


    @Override
    protected OtherContainerPresenterContract createPresenter() {
        // Builds a new presenter on each call rather than taking an injected one.
        return new OtherContainerPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_container_other;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        if (intent != null) {
            locationName = intent.getStringExtra("key_event_create_location_name");
            location = intent.getParcelableExtra("key_event_create_location");
            screenType = intent.getStringExtra("key_other_activity_screen_type");
            // Every extra is read whatever the type, each branch uses only its own, and the user
            // id defaults to zero when absent.
            userProfileId = intent.getIntExtra("key_event_user_profile_id", 0);
            // A screen type that matches none of the three cases shows nothing.
            switch (screenType) {
                case "key_event_create_type":
                    navigator.showEventCreate(locationName, location);
                    break;
                case "key_event_profile_screen_type":
                    navigator.showProfile();
                    break;
                case "key_event_user_profile_screen_type":
                    navigator.showUser(userProfileId);
                    break;
            }
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void onSessionRefreshed() {
        navigator.restartAuthActivity();
    }
}
