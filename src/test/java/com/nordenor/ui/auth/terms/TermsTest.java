/*
 * Tests for the first-run screens of the auth activity. With nothing accepted, auth opens on the
 * disclaimer. Ticking its box and pressing Next stores acceptance and opens the guide, and the
 * guide's Next stores the read flag and opens login. startAuth builds a new activity, and the
 * first screen depends on preferences, so preferences are set before it.
 */
package com.nordenor.ui.auth.terms;

import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.nordenor.JobTest;
import com.nordenor.R;
import com.nordenor.ui.auth.AuthContainerActivity;
import com.nordenor.ui.auth.login.LoginFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 5-7: the disclaimer, the terms text and the guide. */
public class TermsTest extends JobTest {

    private AuthContainerActivity auth;

    private void startAuth() {
        auth = Robolectric.buildActivity(AuthContainerActivity.class).setup().get();
    }

    private void click(int id) {
        auth.findViewById(id).performClick();
        idle();
    }

    /**
     * Returns the URL of the first URLSpan and throws if the text has none.
     */
    private String link(int id) {
        Spanned text = (Spanned) ((TextView) auth.findViewById(id)).getText();
        return text.getSpans(0, text.length(), URLSpan.class)[0].getURL();
    }

    @Test
    public void disclaimerNeedsTheBoxTickedThenOpensGuide() {
        startAuth();
        assertTrue(shown(auth, R.id.auth_container) instanceof DisclaimerFragment);
        assertTrue(link(R.id.tv_email).startsWith("mailto:"));
        assertTrue(link(R.id.tv_wevsite).startsWith("https:"));
        // The terms text opens the terms screen, and its OK returns to the disclaimer.
        click(R.id.text_terms_conditiom);
        assertTrue(shown(auth, R.id.auth_container) instanceof TermsInfoFragment);
        click(R.id.button_ok);

        // Next with the box unticked leaves the disclaimer shown and stores nothing.
        click(R.id.button_next);
        assertTrue(shown(auth, R.id.auth_container) instanceof DisclaimerFragment);
        assertFalse(preferences().isAcceptUserRules());

        click(R.id.check_terms_conditions);
        click(R.id.button_next);
        assertTrue(preferences().isAcceptUserRules());
        assertTrue(shown(auth, R.id.auth_container) instanceof GuideFragment);
    }

    @Test
    public void guideNextMarksItReadAndOpensLogin() {
        // Acceptance is set before the build, so the activity starts directly on the guide.
        preferences().setAcceptUserRules(true);
        startAuth();
        assertTrue(shown(auth, R.id.auth_container) instanceof GuideFragment);
        click(R.id.button_next);
        assertTrue(preferences().isReadGuideShown());
        assertTrue(shown(auth, R.id.auth_container) instanceof LoginFragment);
        assertEquals(View.VISIBLE, auth.findViewById(R.id.constrait_layout).getVisibility());
    }
}
