/*
 * Static setters for the guide fragment's navigator and preferences fields; repeated calls
 * overwrite the earlier value.
 */
package com.nordenor.ui.auth.terms;

import com.nordenor.common.AuthNavigator;
import com.nordenor.utils.UserPreferences;

public final class GuideFragment_MembersInjector {
  public static void injectNavigator(GuideFragment instance, AuthNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPreferences(GuideFragment instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }
}
