/*
 * Checks another user's profile screen, opened through the ContainerOtherActivity intent that
 * participant taps elsewhere also build. One user signs up with categories, and a second signs in
 * to view that profile and its name, age, gender, description and category chips. An unknown id
 * must produce the server's error dialog.
 */
package com.nordenor.ui.user;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.nordenor.JobTest;
import com.nordenor.R;
import com.nordenor.ui.ContainerOtherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** Job 46: another user's profile. */
public class UserTest extends JobTest {

    private static UserFragment open(int userId) {
        // Carries the same two extras that participant taps put on their profile intent. The cast
        // in the return line checks that they route to UserFragment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerOtherActivity.class)
                .putExtra("key_other_activity_screen_type", "key_event_user_profile_screen_type")
                .putExtra("key_event_user_profile_id", userId);
        ContainerOtherActivity other = Robolectric.buildActivity(ContainerOtherActivity.class, intent).setup().get();
        return (UserFragment) shown(other, R.id.fragment_container);
    }

    @Test
    public void otherUserShown() {
        // The profile being viewed is created first and its id read; the second sign-up makes the
        // viewer a different user.
        signUp(true, 3, 7);
        int otherId = repository().getCurrentUser().blockingFirst().getId();
        signUp(true);
        UserFragment user = open(otherId);
        waitUntil(() -> text(user, R.id.text_user_name).equals("Ann Lee"));
        assertEquals("30 years", text(user, R.id.text_user_year));
        assertEquals(user.getString(R.string.female_gender_text), text(user, R.id.text_user_gender));
        assertEquals("Likes events", text(user, R.id.text_user_description));
        // The chips are read from the profile's category list in the order shown.
        assertEquals(Arrays.asList("Food", "Tech"), chips((RecyclerView) user.getView().findViewById(R.id.recycle_view)));
    }

    @Test
    public void unknownUserShowsErrorDialog() {
        signUp(true);
        // No user has this id, so the dialog shows the backend's error message.
        UserFragment user = open(99999);
        waitUntil(() -> "No such user".equals(dialogText(user.getChildFragmentManager())));
    }
}
