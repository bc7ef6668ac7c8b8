/*
 * Drives the app's main screen. It swaps fragments in one container of ContainerActivity, and it
 * opens ContainerOtherActivity with a screen-type extra for the event-profile, user-profile and
 * event-create screens. The map, event-list and push-list screens are first looked up by their
 * class-name tag, so an instance that is already present is not added again. The map is the root
 * and is placed without a back-stack entry; showing it again pops every entry to uncover it.
 * Detail screens are pushed onto the back stack with enter and exit animations, and a newly
 * created map fragment is handed to the activity.
 */
package com.nordenor.common;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.nordenor.R;
import com.nordenor.model.HostEvent;
import com.nordenor.model.UserLocation;
import com.nordenor.ui.ContainerActivity;
import com.nordenor.ui.ContainerOtherActivity;
import com.nordenor.ui.auth.AuthContainerActivity;
import com.nordenor.ui.event.EventHostFragment;
import com.nordenor.ui.event.EventInfoDetailFragment;
import com.nordenor.ui.event.EventListFragment;
import com.nordenor.ui.event.EventListParticipantFragment;
import com.nordenor.ui.map.EventsMapFragment;
import com.nordenor.ui.push.PushListFragment;

public class MainNavigator {

    private final int containerId = R.id.fragment_container;
    private final ContainerActivity activity;
    private final FragmentManager fragmentManager;

    public MainNavigator(ContainerActivity activity) {
        this.fragmentManager = activity.getSupportFragmentManager();
        this.activity = activity;
    }

    public void showEventsMap() {
        // findFragmentByTag returns null when nothing carries this tag, and instanceof is false
        // for null, so a missing map goes to the create branch.
        Fragment mapFragment = fragmentManager.findFragmentByTag(EventsMapFragment.class.getName());
        if (!(mapFragment instanceof EventsMapFragment)) {
            EventsMapFragment fragment = new EventsMapFragment();
            fragmentManager.beginTransaction()
                    .replace(containerId, fragment, EventsMapFragment.class.getName())
                    .commit();
            // The activity gets the reference right after commit. Commit is asynchronous, so the
            // fragment may not be attached yet when setMapFragment runs.
            attachMapFragment(fragment);
        } else {
            // The map is already present, so the stacked screens above it are removed instead of
            // creating a second map.
            popAllBackStack();
        }
    }

    public void showEventList() {
        Fragment eventListFragment = fragmentManager.findFragmentByTag(EventListFragment.class.getName());
        // When a fragment with this tag is found, the call does nothing at all.
        if (!(eventListFragment instanceof EventListFragment)) {
            EventListFragment fragment = new EventListFragment();
            fragmentManager.beginTransaction()
                    .addToBackStack(EventListFragment.class.getName())
                    .setCustomAnimations(R.anim.enter_animation, R.anim.stay, R.anim.stay, R.anim.exit_animation)
                    .replace(containerId, fragment, EventListFragment.class.getName())
                    .commit();
        }
    }

    public void showPushList() {
        Fragment fragment = fragmentManager.findFragmentByTag(PushListFragment.class.getName());
        if (!(fragment instanceof PushListFragment)) {
            PushListFragment fragmentNew = new PushListFragment();
            fragmentManager.beginTransaction()
                    .addToBackStack(PushListFragment.class.getName())
                    .setCustomAnimations(R.anim.enter_animation, R.anim.stay, R.anim.stay, R.anim.exit_animation)
                    .replace(containerId, fragmentNew, PushListFragment.class.getName())
                    .commit();
        }
    }

    public void openEventProfile() {
        Intent i = new Intent(activity, ContainerOtherActivity.class);
        // Keys and values are plain strings, so whatever reads this intent has to use the exact
        // same spelling.
        i.putExtra("key_other_activity_screen_type",
                "key_event_profile_screen_type");
        activity.startActivity(i);
    }

    /**
     * There is no tag lookup here, so each call pushes another detail screen; for example, two
     * calls with different ids leave two entries to pop.
     */
    public void showEventInfo(int eventId) {
        EventInfoDetailFragment fragment = EventInfoDetailFragment.newInstance(eventId);
        fragmentManager.beginTransaction()
                .addToBackStack(EventInfoDetailFragment.class.getName())
                .setCustomAnimations(R.anim.enter_animation, R.anim.stay, R.anim.stay, R.anim.exit_animation)
                .replace(containerId, fragment, EventInfoDetailFragment.class.getName())
                .commit();
    }

    public void showParticipants() {
        EventListParticipantFragment fragment = new EventListParticipantFragment();
        fragmentManager.beginTransaction().addToBackStack(EventListParticipantFragment.class.getName())
                .setCustomAnimations(R.anim.enter_animation, R.anim.stay, R.anim.stay, R.anim.exit_animation)
                .replace(containerId, fragment, EventListParticipantFragment.class.getName()).commit();
    }

    public void restartAuthActivity() {
        Intent restartIntent = new Intent(activity, AuthContainerActivity.class);
        restartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(restartIntent);
    }

    public void showEventHost(HostEvent event) {
        EventHostFragment fragment = EventHostFragment.newInstance(event);
        // The back-stack entry takes EventListFragment's class name, while the fragment tag is
        // EventHostFragment's.
        fragmentManager.beginTransaction().addToBackStack(EventListFragment.class.getName())
                .setCustomAnimations(R.anim.enter_animation, R.anim.stay, R.anim.stay, R.anim.exit_animation)
                .replace(containerId, fragment, EventHostFragment.class.getName()).commit();
    }

    public void openUserProfile(int userId) {
        Intent i = new Intent(activity, ContainerOtherActivity.class);
        i.putExtra("key_other_activity_screen_type",
                "key_event_user_profile_screen_type");
        // userId travels as an int extra under its own key, alongside the screen type.
        i.putExtra("key_event_user_profile_id", userId);
        activity.startActivity(i);
    }

    public void openEventCreate(String locationName, UserLocation latLng) {
        Intent i = new Intent(activity, ContainerOtherActivity.class);
        i.putExtra("key_other_activity_screen_type",
                "key_event_create_type");
        i.putExtra("key_event_create_location_name", locationName);
        // putExtra only accepts this object if UserLocation is Serializable or Parcelable, so it
        // is copied into the intent rather than shared.
        i.putExtra("key_event_create_location", latLng);
        activity.startActivity(i);
    }

    public void popBackStack() {
        fragmentManager.popBackStack();
    }

    private void popAllBackStack() {
        // The count is read once and then decremented. Each popBackStackImmediate runs
        // synchronously, so for example three entries give three pops and leave the map on screen.
        for (int i = fragmentManager.getBackStackEntryCount(); i > 0; --i) {
            fragmentManager.popBackStackImmediate();
        }
    }

    private void attachMapFragment(EventsMapFragment mapFragment) {
        activity.setMapFragment(mapFragment);
    }
}
