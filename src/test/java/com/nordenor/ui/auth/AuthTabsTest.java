/*
 * Opens the auth screen with the rules accepted and the guide marked shown, so it starts past
 * those screens. It then clicks each tab button and checks the fragment in the container and which
 * tab image is visible.
 */
package com.nordenor.ui.auth;

import android.view.View;

import com.nordenor.JobTest;
import com.nordenor.R;
import com.nordenor.ui.auth.login.LoginFragment;
import com.nordenor.ui.auth.signup.RegistrationFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 8: the login and registration tabs. */
public class AuthTabsTest extends JobTest {

    @Test
    public void tabsSwapTheScreenAndTheTabImage() {
        // Both flags are set so routing skips the disclaimer and guide screens.
        preferences().setAcceptUserRules(true);
        preferences().setReadGuideShown(true);
        AuthContainerActivity auth = Robolectric.buildActivity(AuthContainerActivity.class).setup().get();
        View login = auth.findViewById(R.id.image_login);
        View registration = auth.findViewById(R.id.image_registration);

        // Each tab shows its own image and makes the other one INVISIBLE.
        auth.findViewById(R.id.button_registr).performClick();
        assertTrue(shown(auth, R.id.auth_container) instanceof RegistrationFragment);
        assertEquals(View.VISIBLE, registration.getVisibility());
        assertEquals(View.INVISIBLE, login.getVisibility());

        auth.findViewById(R.id.button_login).performClick();
        assertTrue(shown(auth, R.id.auth_container) instanceof LoginFragment);
        assertEquals(View.VISIBLE, login.getVisibility());
        assertEquals(View.INVISIBLE, registration.getVisibility());
        // The tab bar layout stays visible on the login tab.
        assertEquals(View.VISIBLE, auth.findViewById(R.id.constrait_layout).getVisibility());
    }
}
