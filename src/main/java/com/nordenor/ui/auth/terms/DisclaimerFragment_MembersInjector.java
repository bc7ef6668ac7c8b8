/*
 * Static helpers that assign the disclaimer fragment's package-private navigator and preferences
 * fields; they only assign, so a second call replaces the earlier value.
 */
package com.nordenor.ui.auth.terms;

import com.nordenor.common.AuthNavigator;
import com.nordenor.utils.UserPreferences;

public final class DisclaimerFragment_MembersInjector {
  public static void injectNavigator(DisclaimerFragment instance, AuthNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPreferences(DisclaimerFragment instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }
}
