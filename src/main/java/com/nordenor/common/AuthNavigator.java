/*
 * Swaps the screens of the sign-in flow inside one container view of the auth activity, and
 * launches other activities with intents. Each show method builds a new fragment and replaces
 * whatever is in the container. Only the restore-password and terms screens are added to the back
 * stack, so popBackStack can return from those two, while the other swaps leave nothing to pop.
 * Moves to another activity go through startActivity, and the new-task plus clear-task flags wipe
 * the current task when the main or auth activity is restarted.
 */
package com.nordenor.common;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.nordenor.R;
import com.nordenor.ui.ContainerActivity;
import com.nordenor.ui.auth.AuthContainerActivity;
import com.nordenor.ui.auth.login.LoginFragment;
import com.nordenor.ui.auth.profile.ProfileFragment;
import com.nordenor.ui.auth.restore.NewPasswordFragment;
import com.nordenor.ui.auth.restore.RestorePasswordFragment;
import com.nordenor.ui.auth.signup.RegistrationFragment;
import com.nordenor.ui.auth.terms.DisclaimerFragment;
import com.nordenor.ui.auth.terms.GuideFragment;
import com.nordenor.ui.auth.terms.TermsInfoFragment;

public class AuthNavigator {

    /**
     * Every transaction in this class targets this view id, so the auth activity's layout has to
     * contain it.
     */
    private final int containerId = R.id.auth_container;
    private final AuthContainerActivity activity;
    private final FragmentManager fragmentManager;

    public AuthNavigator(AuthContainerActivity activity) {
        this.fragmentManager = activity.getSupportFragmentManager();
        this.activity = activity;
    }

    public void showLogin() {
        LoginFragment fragment = new LoginFragment();
        // The four animations are enter, exit, pop-enter and pop-exit. The outgoing screen uses
        // R.anim.stay while the new one animates in, and on a pop the reverse pairing applies.
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter_animation, R.anim.stay, R.anim.stay, R.anim.exit_animation)
                .replace(containerId, fragment).commit();
    }

    public void showProfile() {
        ProfileFragment fragment = ProfileFragment.newInstance("backstack_type_auth_container");
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter_animation, R.anim.stay, R.anim.stay, R.anim.exit_animation)
                .replace(containerId, fragment).commit();
    }

    public void showRegistration() {
        RegistrationFragment fragment = new RegistrationFragment();
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter_animation, R.anim.stay, R.anim.stay, R.anim.exit_animation)
                .replace(containerId, fragment).commit();
    }

    public void showRestorePassword() {
        RestorePasswordFragment fragment = new RestorePasswordFragment();
        // The entry is named after the fragment class, and popping it restores the screen that
        // this transaction replaced.
        fragmentManager.beginTransaction()
                .addToBackStack(RestorePasswordFragment.class.getName())
                .setCustomAnimations(R.anim.enter_animation, R.anim.stay, R.anim.stay, R.anim.exit_animation)
                .replace(containerId, fragment).commit();
    }

    public void showNewPassword(String email) {
        NewPasswordFragment fragment = NewPasswordFragment.newInstance(email);
        // No animation and no back-stack entry are set here, so this swap shows instantly.
        fragmentManager.beginTransaction().replace(containerId, fragment).commit();
    }

    public void showTerms() {
        TermsInfoFragment fragment = new TermsInfoFragment();
        fragmentManager.beginTransaction()
                .addToBackStack(TermsInfoFragment.class.getName())
                .setCustomAnimations(R.anim.enter_animation, R.anim.stay, R.anim.stay, R.anim.exit_animation)
                .replace(containerId, fragment).commit();
    }

    /**
     * Passing true skips setCustomAnimations, so the guide appears with no transition; for
     * example, showGuide(false) animates the same way showLogin does.
     */
    public void showGuide(boolean isAlreadyAnimated) {
        GuideFragment fragment = new GuideFragment();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (!isAlreadyAnimated) {
            transaction.setCustomAnimations(R.anim.enter_animation, R.anim.stay, R.anim.stay, R.anim.exit_animation);
        }

        transaction.replace(containerId, fragment).commit();
    }

    public void showDisclaimer() {
        DisclaimerFragment fragment = new DisclaimerFragment();
        fragmentManager.beginTransaction().replace(containerId, fragment).commit();
    }

    public void openMainActivity() {
        startMainActivity(true);
    }

    public void openMainActivityClearTask() {
        startMainActivity(false);
    }

    /**
     * Flags are set only when the argument is false. With true, the intent carries no flags, so
     * ContainerActivity opens on top of the current task and this activity stays beneath it.
     */
    public void startMainActivity(boolean isNewTaskToBeCreated) {
        Intent i = new Intent(activity, ContainerActivity.class);
        if (!isNewTaskToBeCreated) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        activity.startActivity(i);
    }

    /**
     * Clearing the task removes every activity in it, so the fresh AuthContainerActivity becomes
     * the only one and back leaves the app.
     */
    public void restartAuthActivity() {
        Intent restartIntent = new Intent(activity, AuthContainerActivity.class);
        restartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(restartIntent);
    }

    /**
     * This call is asynchronous, and it only undoes transactions added with addToBackStack, which
     * here are restore password and terms.
     */
    public void popBackStack() {
        fragmentManager.popBackStack();
    }
}
