/*
 * Assigns the terms fragment's navigator field; a later call replaces the earlier value.
 */
package com.nordenor.ui.auth.terms;

import com.nordenor.common.AuthNavigator;

public final class TermsInfoFragment_MembersInjector {
  public static void injectNavigator(TermsInfoFragment instance, AuthNavigator navigator) {
    instance.navigator = navigator;
  }
}
