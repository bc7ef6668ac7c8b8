/*
 * Robolectric tests for the profile screen, which is reached in two ways: inside the auth
 * container after sign-up, or inside ContainerOtherActivity when a profile screen-type extra is
 * passed. Both helpers build the host activity, take the ProfileFragment from its container, and
 * wait until the first name field reads "Ann", which marks the user as loaded. The tests then
 * drive the form and its Save button. They check the activity started next, the field errors, the
 * stored profile flag, the categories read from cache while offline, and the results of picking a
 * photo.
 */
package com.nordenor.ui.auth.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import com.nordenor.JobTest;
import com.nordenor.R;
import com.nordenor.common.view.CustomTextInputLayout;
import com.nordenor.ui.ContainerActivity;
import com.nordenor.ui.ContainerOtherActivity;
import com.nordenor.ui.auth.AuthContainerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 14: the profile screen, in its auth type and its container type. */
public class ProfileTest extends JobTest {

    /**
     * getView() must be non-null here, so the fragment's view has to exist already.
     */
    private static CustomTextInputLayout layout(ProfileFragment profile, int id) {
        return profile.getView().findViewById(id);
    }

    private static EditText field(ProfileFragment profile, int id) {
        return layout(profile, id).getEditText();
    }

    /**
     * setup() takes the activity through its startup lifecycle. The cast fails if the auth
     * container shows any fragment other than the profile, which depends on the state signUp left
     * behind.
     */
    private static ProfileFragment authProfile() {
        AuthContainerActivity auth = Robolectric.buildActivity(AuthContainerActivity.class).setup().get();
        ProfileFragment profile = (ProfileFragment) shown(auth, R.id.auth_container);
        // User data fills the form asynchronously, so reading fields before this wait could find
        // them still empty.
        waitUntil(() -> field(profile, R.id.first_name_input_layout).getText().toString().equals("Ann"));
        return profile;
    }

    private static ProfileFragment containerProfile() {
        // The extra's key and value pick the profile screen among the screens
        // ContainerOtherActivity can host.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerOtherActivity.class)
                .putExtra("key_other_activity_screen_type", "key_event_profile_screen_type");
        ContainerOtherActivity other = Robolectric.buildActivity(ContainerOtherActivity.class, intent).setup().get();
        ProfileFragment profile = (ProfileFragment) shown(other, R.id.fragment_container);
        waitUntil(() -> field(profile, R.id.first_name_input_layout).getText().toString().equals("Ann"));
        return profile;
    }

    /**
     * The email field must be prefilled with the signed-up email. Filling age and description is
     * then enough for Save to succeed and open the main screen.
     */
    @Test
    public void authProfileSavedOpensMainInNewTask() {
        String email = signUp(false);
        ProfileFragment profile = authProfile();
        assertEquals(email, field(profile, R.id.email_input_layout).getText().toString());
        field(profile, R.id.age_input_layout).setText("31");
        field(profile, R.id.description_input_layout).setText("Hi");
        profile.getView().findViewById(R.id.button_save).performClick();
        // The activity is captured once, so the wait and the checks below all read the same
        // activity's shadow.
        Activity auth = profile.getActivity();
        waitUntil(() -> shadowOf(auth).peekNextStartedActivity() != null);
        Intent next = shadowOf(auth).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), next.getComponent().getClassName());
        // Only the CLEAR_TASK bit is tested, so other flags may also be set; PasswordResetTest
        // instead requires an exact flag set.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(preferences().isProfileComplete());
    }

    /** Taps Save on an invalid form: nothing is sent, so no progress shows. */
    private static void saveInvalid(ProfileFragment profile) {
        profile.getView().findViewById(R.id.button_save).performClick();
        // This needs some dialog to have been shown earlier in the test; a later dialog that is
        // still showing would mean a request went out.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        idle();
    }

    private static CharSequence error(ProfileFragment profile, int id) {
        return layout(profile, id).getError();
    }

    /**
     * Each step adds a fault to a field that is checked earlier, and the error moves to that
     * field, which gives the order first name, last name, email, age, description.
     */
    @Test
    public void saveStopsAtFirstInvalidField() {
        signUp(false);
        ProfileFragment profile = authProfile();
        field(profile, R.id.description_input_layout).setText("Hi");
        saveInvalid(profile);
        assertEquals(profile.getString(R.string.profile_age_error), error(profile, R.id.age_input_layout));

        field(profile, R.id.age_input_layout).setText("31");
        field(profile, R.id.description_input_layout).setText("");
        saveInvalid(profile);
        // The age error from the first save is cleared once age is valid, so only the failing
        // field keeps an error.
        assertNull(error(profile, R.id.age_input_layout));
        assertEquals(profile.getString(R.string.profile_description_error), error(profile, R.id.description_input_layout));

        field(profile, R.id.description_input_layout).setText("Hi");
        field(profile, R.id.email_input_layout).setText("");
        saveInvalid(profile);
        assertEquals(profile.getString(R.string.registration_email_error), error(profile, R.id.email_input_layout));

        field(profile, R.id.last_name_input_layout).setText("");
        saveInvalid(profile);
        assertEquals(profile.getString(R.string.registration_last_name_error), error(profile, R.id.last_name_input_layout));
        field(profile, R.id.first_name_input_layout).setText("");
        saveInvalid(profile);
        assertEquals(profile.getString(R.string.registration_fist_name_error), error(profile, R.id.first_name_input_layout));
        // No save got through, so the profile stays marked incomplete.
        assertFalse(preferences().isProfileComplete());
    }

    @Test
    public void offlineShowsCachedUserAndCategories() {
        signUp(true, 3);
        // blockingFirst lets the fetch finish while still online, so the categories are cached
        // before the network goes off.
        repository().fetchCategories(repository().getBearerToken()).blockingFirst();
        setOnline(false);
        ProfileFragment profile = containerProfile();
        RecyclerView list = profile.getView().findViewById(R.id.recycle_view);
        // The category list must come from the cache; the wait ends only when it reads exactly
        // Food.
        waitUntil(() -> chips(list).equals(Arrays.asList("Food")));
    }

    @Test
    public void pickedPhotoShownOrUnrecognizedToast() throws Exception {
        signUp(true);
        ProfileFragment profile = containerProfile();
        Activity other = profile.getActivity();
        // deleteOnExit removes the temp file when the JVM ends.
        File photo = File.createTempFile("photo", ".png");
        photo.deleteOnExit();
        // Fixed bytes decoded from Base64 are written, so the picked file holds real image data.
        Files.write(photo.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));

        ImageView image = profile.getView().findViewById(R.id.image_profile);
        image.performClick();
        // Tapping the image starts a picker for a result, which the shadow records instead of
        // launching.
        ShadowActivity.IntentForResult pick = shadowOf(other).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The placeholder is kept so the wait below can detect a new drawable by identity.
        Drawable placeholder = image.getDrawable();
        // The result is delivered as the picker would, carrying the temp file's file URI.
        shadowOf(other).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitUntil(() -> image.getDrawable() != null && image.getDrawable() != placeholder);
        // A null text means no toast appeared at all for the recognised file.
        assertNull(ShadowToast.getTextOfLatestToast());

        idle();
        image.performClick();
        pick = shadowOf(other).getNextStartedActivityForResult();
        // A content URI with an authority the screen doesn't handle must give the
        // unrecognized-source toast. It is checked without waiting, so the toast comes straight
        // from result handling.
        shadowOf(other).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.example.none/images/1")));
        assertEquals(profile.getString(R.string.photo_has_unrecognized_source), ShadowToast.getTextOfLatestToast());
        idle();
    }
}
