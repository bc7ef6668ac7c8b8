/*
 * Copies the given presenter into the presenter field of the ProfileFragment instance.
 */
package com.nordenor.ui.auth.profile;

public final class ProfileFragment_MembersInjector {
  public static void injectPresenter(ProfileFragment instance, ProfilePresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
