/*
 * Binds ContainerActivity's layout. The constructor finds the toolbar, drawer and buttons in
 * source, stores them in the activity's fields and wires debounced clicks on the profile, events
 * and exit buttons to showProfile, showUserEvents and buttonLogout. unbind undoes all of it by
 * nulling the fields and removing the listeners, and it can succeed only once.
 */
package com.nordenor.ui;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenor.R;

public class ContainerActivity_ViewBinding implements Unbinder {
  private ContainerActivity target;

  private View viewButtonProfile;

  private View viewButtonEvents;

  /**
   * The exit button has no activity field, so this reference is how unbind reaches its listener.
   */
  private View viewButtonExit;

  public ContainerActivity_ViewBinding(final ContainerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field or method, when the view is missing
    // from the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.button_profile, "field 'buttonProfile' and method 'showProfile'");
    target.buttonProfile = Utils.castView(view, R.id.button_profile, "field 'buttonProfile'", Button.class);
    viewButtonProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_events, "field 'buttonEvents' and method 'showUserEvents'");
    target.buttonEvents = Utils.castView(view, R.id.button_events, "field 'buttonEvents'", Button.class);
    viewButtonEvents = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showUserEvents();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_exit, "method 'buttonLogout'");
    viewButtonExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonLogout();
      }
    });
  }

  @Override
  public void unbind() {
    ContainerActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.drawerLayout = null;
    target.buttonProfile = null;
    target.buttonEvents = null;

    viewButtonProfile.setOnClickListener(null);
    viewButtonProfile = null;
    viewButtonEvents.setOnClickListener(null);
    viewButtonEvents = null;
    viewButtonExit.setOnClickListener(null);
    viewButtonExit = null;
  }
}
