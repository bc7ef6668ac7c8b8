package com.nordenor.ui.auth;

import com.nordenor.JobTest;
import com.nordenor.R;
import com.nordenor.ui.auth.terms.DisclaimerFragment;
import com.nordenor.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

/** Jobs 1-3: the process starts, the splash hands on to the auth screen, which routes on prefs. */
public class StartTest extends JobTest {

    @Test
    public void launcherOpensDisclaimerOnFirstStart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        AuthContainerActivity auth = startNext(splash, AuthContainerActivity.class);
        assertTrue(shown(auth, R.id.auth_container) instanceof DisclaimerFragment);
    }
}
