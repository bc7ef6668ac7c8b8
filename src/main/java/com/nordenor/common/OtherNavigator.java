/*
 * Fills the single container of ContainerOtherActivity with the event-create, profile or user
 * screen, each time without a back-stack entry. It leaves that activity either by finishing it or
 * by restarting the auth flow on a cleared task.
 */
package com.nordenor.common;

import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.nordenor.R;
import com.nordenor.model.UserLocation;
import com.nordenor.ui.ContainerOtherActivity;
import com.nordenor.ui.auth.AuthContainerActivity;
import com.nordenor.ui.auth.profile.ProfileFragment;
import com.nordenor.ui.event.EventCreateFragment;
import com.nordenor.ui.user.UserFragment;

public class OtherNavigator {

    private final int containerId = R.id.fragment_container;
    private final ContainerOtherActivity activity;
    private final FragmentManager fragmentManager;

    public OtherNavigator(ContainerOtherActivity activity) {
        this.fragmentManager = activity.getSupportFragmentManager();
        this.activity = activity;
    }

    public void showEventCreate(String locationName, UserLocation latLng) {
        EventCreateFragment fragment = EventCreateFragment.newInstance(locationName, latLng);
        // With no back-stack entry, pressing back leaves the activity instead of returning to an
        // earlier fragment.
        fragmentManager.beginTransaction().replace(containerId, fragment).commit();
    }

    public void showProfile() {
        ProfileFragment fragment = ProfileFragment
                .newInstance("backstack_type_container");
        fragmentManager.beginTransaction()
                .replace(containerId, fragment).commit();
    }

    public void showUser(int userId) {
        UserFragment fragment = UserFragment.newInstance(userId);
        fragmentManager.beginTransaction().replace(containerId, fragment).commit();
    }

    public void restartAuthActivity() {
        Intent i = new Intent(activity, AuthContainerActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(i);
    }

    public void closeScreen() {
        // Only this activity finishes, so the activity that launched it comes back into view.
        activity.finish();
    }
}
