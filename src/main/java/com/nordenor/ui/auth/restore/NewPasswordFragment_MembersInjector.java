/*
 * Static setters that write the fragment's navigator and presenter straight into its
 * package-private fields, so those fields must stay non-private.
 */
package com.nordenor.ui.auth.restore;

import com.nordenor.common.AuthNavigator;

public final class NewPasswordFragment_MembersInjector {
  public static void injectNavigator(NewPasswordFragment instance, AuthNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(NewPasswordFragment instance,
      NewPasswordPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
