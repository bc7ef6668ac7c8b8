/*
 * Static setters that fill ContainerActivity's package-private dependency fields, one field each.
 * They must all run before onCreate, which reads preferences, presenter and navigator at once.
 */
package com.nordenor.ui;

import android.support.v4.app.Fragment;

import com.nordenor.common.MainNavigator;
import com.nordenor.utils.UserPreferences;

import dagger.android.DispatchingAndroidInjector;

public final class ContainerActivityInjector {
  public static void injectFragmentInjector(ContainerActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectNavigator(ContainerActivity instance, MainNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * This is the same presenter instance that createPresenter later returns.
   */
  public static void injectPresenter(ContainerActivity instance, ContainerPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferences(ContainerActivity instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }
}
