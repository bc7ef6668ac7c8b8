/*
 * Checks two drawer buttons on the main screen. The profile button opens ContainerOtherActivity
 * with ProfileFragment, whose category dialog and save button update the user on the server. The
 * exit button empties the local database and preferences and opens login. main() drains the
 * intents started during setup so that later checks see only what the clicks start. rows() sums
 * the row counts of five local tables, to check both the seeded data and that exit emptied them.
 */
package com.nordenor.ui;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.nordenor.JobTest;
import com.nordenor.R;
import com.nordenor.common.view.CustomTextInputLayout;
import com.nordenor.ui.auth.AuthContainerActivity;
import com.nordenor.ui.auth.login.LoginFragment;
import com.nordenor.ui.auth.profile.ProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 24 and 26: the drawer's profile and exit buttons. */
public class DrawerTest extends JobTest {

    /** The main screen, past its location permission request. */
    private static ContainerActivity main() {
        // getNextStartedActivity removes each queued intent, and the loop runs until none is left,
        // so startNext and peekNextStartedActivity afterwards see only intents from the clicks.
        ContainerActivity main = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        return main;
    }

    /** The rows of the five tables. */
    private static int rows(SQLiteDatabase db) {
        // One scalar query adds the five counts, so a single int covers all tables.
        // try-with-resources closes the cursor.
        try (Cursor c = db.rawQuery("SELECT (SELECT count(*) FROM user) + (SELECT count(*) FROM categories)"
                + " + (SELECT count(*) FROM host_event) + (SELECT count(*) FROM user_event)"
                + " + (SELECT count(*) FROM message)", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void drawerProfileEditsAndCloses() {
        // Signing up with ids 3 and 7 gives the profile two chips, expected as Food and Tech.
        signUp(true, 3, 7);
        ContainerActivity main = main();
        main.findViewById(R.id.button_profile).performClick();
        ContainerOtherActivity other = startNext(main, ContainerOtherActivity.class);
        ProfileFragment profile = (ProfileFragment) shown(other, R.id.fragment_container);
        RecyclerView list = profile.getView().findViewById(R.id.recycle_view);
        waitUntil(() -> chips(list).equals(Arrays.asList("Food", "Tech")));
        EditText description = ((CustomTextInputLayout) profile.getView().findViewById(R.id.description_input_layout)).getEditText();
        assertEquals("Likes events", description.getText().toString());

        profile.getView().findViewById(R.id.image_category).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) other.getSupportFragmentManager().findFragmentByTag("EventCategoryDialogFragment");
        // Select all followed by OK is expected to leave all eight categories, first as chips and,
        // after saving, on the server's user.
        dialog.getDialog().findViewById(R.id.button_select_all).performClick();
        idle();
        dialog.getDialog().findViewById(R.id.button_ok).performClick();
        idle();
        assertEquals(8, chips(list).size());
        description.setText("Edited");
        profile.getView().findViewById(R.id.button_save).performClick();
        // The server copy is fetched only after save has finished the activity.
        waitUntil(other::isFinishing);
        assertEquals(8, repository().fetchUser(repository().getBearerToken()).blockingFirst().getCategories().size());
    }

    @Test
    public void drawerExitClearsSessionAndOpensLogin() {
        signUp(true, 3);
        // Fetching categories fills the categories table with 8 rows. Together with 1 user row and
        // the 3 inserted rows, the expected total is 1 + 8 + 3 = 12.
        repository().fetchCategories(repository().getBearerToken()).blockingFirst();
        // Opens the app's instance.db directly, so rows can be seeded and counted outside the
        // repository.
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("instance.db", 0, null);
        db.execSQL("INSERT INTO host_event(id, startTime, endTime) VALUES (?, ?, ?)", new Object[]{1, 0, 0});
        db.execSQL("INSERT INTO user_event(id, eventStatus, userStatus, date) VALUES (?, ?, ?, ?)", new Object[]{1, 0, 0, 0});
        db.execSQL("INSERT INTO message(eventId, status, sentTime) VALUES (?, ?, ?)", new Object[]{1, 0, 0});
        assertEquals(1 + 8 + 3, rows(db));
        preferences().setEventCategoriesIds("3");
        preferences().setHostEventExist(true);
        preferences().setHostEventExistId(1);
        preferences().setPushTokenUpdated(true);

        ContainerActivity main = main();
        main.findViewById(R.id.button_exit).performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).peekNextStartedActivity();
        // The login start has to carry FLAG_ACTIVITY_NEW_TASK. peek leaves the intent queued for
        // startNext to use.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        AuthContainerActivity auth = startNext(main, AuthContainerActivity.class);
        assertTrue(shown(auth, R.id.auth_container) instanceof LoginFragment);

        // After exit, all five tables are empty and every preference set above is back at its
        // empty or false value.
        assertEquals(0, rows(db));
        db.close();
        assertEquals("", preferences().getAccessToken());
        assertEquals("", preferences().getRefreshToken());
        assertEquals("", preferences().getEventCategoriesIds());
        assertEquals(0, preferences().getHostEventExistId());
        assertFalse(preferences().isProfileComplete());
        assertFalse(preferences().isPushTokenUpdated());
    }
}
