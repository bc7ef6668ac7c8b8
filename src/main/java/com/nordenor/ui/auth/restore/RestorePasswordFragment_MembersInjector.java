/*
 * Static setters writing the fragment's package-private navigator and presenter fields; nothing
 * enforces an order between the two calls.
 */
package com.nordenor.ui.auth.restore;

import com.nordenor.common.AuthNavigator;

public final class RestorePasswordFragment_MembersInjector {
  public static void injectNavigator(RestorePasswordFragment instance, AuthNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(RestorePasswordFragment instance,
      RestorePasswordPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
