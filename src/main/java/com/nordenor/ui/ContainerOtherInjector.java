/*
 * Static setters that assign ContainerOtherActivity's fragment injector and navigator; the
 * navigator must be set before onCreate uses it.
 */
package com.nordenor.ui;

import android.support.v4.app.Fragment;

import com.nordenor.common.OtherNavigator;

import dagger.android.DispatchingAndroidInjector;

public final class ContainerOtherInjector {
  public static void injectFragmentInjector(ContainerOtherActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectNavigator(ContainerOtherActivity instance, OtherNavigator navigator) {
    instance.navigator = navigator;
  }
}
