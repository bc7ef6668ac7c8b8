/*
 * Checks that the splash screen finishes at once and that AuthContainerActivity picks its first
 * screen from preferences. Each startAuth opens a fresh activity that reads the flags as they
 * stand. authRoutesOnPrefsInOrder turns flags on one at a time to show the order of the checks.
 * Unaccepted rules give the disclaimer even with a token and complete profile, then an unread
 * guide gives the guide, and a missing token gives login. An incomplete profile gives the profile
 * screen, and a complete one hands over to the main activity.
 */
package com.nordenor.ui.auth;

import android.view.View;

import com.nordenor.JobTest;
import com.nordenor.R;
import com.nordenor.ui.ContainerActivity;
import com.nordenor.ui.auth.login.LoginFragment;
import com.nordenor.ui.auth.profile.ProfileFragment;
import com.nordenor.ui.auth.terms.DisclaimerFragment;
import com.nordenor.ui.auth.terms.GuideFragment;
import com.nordenor.ui.splash.SplashActivity;
import com.nordenor.utils.UserPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2 and 3: the splash hands on to the auth screen, which routes on prefs. */
public class StartTest extends JobTest {

    private static AuthContainerActivity startAuth() {
        return Robolectric.buildActivity(AuthContainerActivity.class).setup().get();
    }

    @Test
    public void launcherOpensDisclaimerOnFirstStart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        AuthContainerActivity auth = startAuth();
        assertTrue(shown(auth, R.id.auth_container) instanceof DisclaimerFragment);
    }

    @Test
    public void authRoutesOnPrefsInOrder() {
        UserPreferences prefs = preferences();
        prefs.setAccessToken("stored");
        prefs.setProfileComplete(true);
        assertTrue(shown(startAuth(), R.id.auth_container) instanceof DisclaimerFragment);
        prefs.setAcceptUserRules(true);
        assertTrue(shown(startAuth(), R.id.auth_container) instanceof GuideFragment);
        prefs.setReadGuideShown(true);
        // Clearing the token while both terms flags are set isolates the login branch.
        prefs.setAccessToken("");
        AuthContainerActivity login = startAuth();
        assertTrue(shown(login, R.id.auth_container) instanceof LoginFragment);
        assertEquals(View.VISIBLE, login.findViewById(R.id.constrait_layout).getVisibility());

        // signUp(false) stores a token for a user whose profile is incomplete.
        signUp(false);
        AuthContainerActivity profile = startAuth();
        assertTrue(shown(profile, R.id.auth_container) instanceof ProfileFragment);
        // The tab bar is hidden on the profile screen.
        assertEquals(View.GONE, profile.findViewById(R.id.constrait_layout).getVisibility());

        prefs.setProfileComplete(true);
        AuthContainerActivity main = startAuth();
        assertTrue(main.isFinishing());
        assertEquals(ContainerActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
