/*
 * Connects the five views of a user-event row to UserEventAdapter.ViewHolder by id: the
 * constrait_layout container and the event name, host name, date and status texts. Each lookup
 * throws an exception naming the field when its view is missing or has a different type. unbind
 * drops the holder first and then nulls the five fields, so it can run only once before it throws
 * IllegalStateException.
 */
package com.nordenor.ui.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenor.R;

public class UserEventAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserEventAdapter.ViewHolder target;

  public UserEventAdapter$ViewHolder_ViewBinding(UserEventAdapter.ViewHolder target, View source) {
    this.target = target;

    target.constraitLayout = Utils.findRequiredViewAsType(source, R.id.constrait_layout, "field 'constraitLayout'", ConstraintLayout.class);
    target.textEventName = Utils.findRequiredViewAsType(source, R.id.text_event_name, "field 'textEventName'", TextView.class);
    target.textHostName = Utils.findRequiredViewAsType(source, R.id.text_host_name, "field 'textHostName'", TextView.class);
    target.textEventDate = Utils.findRequiredViewAsType(source, R.id.text_event_date, "field 'textEventDate'", TextView.class);
    target.textEventStatus = Utils.findRequiredViewAsType(source, R.id.text_event_status, "field 'textEventStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    UserEventAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraitLayout = null;
    target.textEventName = null;
    target.textHostName = null;
    target.textEventDate = null;
    target.textEventStatus = null;
  }
}
