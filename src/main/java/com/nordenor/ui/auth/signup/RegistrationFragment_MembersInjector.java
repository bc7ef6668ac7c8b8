/*
 * Writes the injected navigator and presenter straight into RegistrationFragment's package-private
 * fields, which is why those fields are not private.
 */
package com.nordenor.ui.auth.signup;

import com.nordenor.common.AuthNavigator;

public final class RegistrationFragment_MembersInjector {
  public static void injectNavigator(RegistrationFragment registrationFragment,
      AuthNavigator navigator) {
    registrationFragment.navigator = navigator;
  }

  public static void injectPresenter(RegistrationFragment registrationFragment,
      RegistrationPresenterImpl presenter) {
    registrationFragment.presenter = presenter;
  }
}
