/*
 * Binds the notification text and the user image of a notification row to
 * PushListAdapter.ViewHolder by view id, and throws with the field's name if either view is
 * missing or has another type. unbind releases both views and the holder, so a second call throws
 * IllegalStateException.
 */
package com.nordenor.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenor.R;

public class PushListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PushListAdapter.ViewHolder target;

  public PushListAdapter$ViewHolder_ViewBinding(PushListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textNotification = Utils.findRequiredViewAsType(source, R.id.text_notification, "field 'textNotification'", TextView.class);
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", ImageView.class);
  }

  @Override
  public void unbind() {
    PushListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textNotification = null;
    target.imageUser = null;
  }
}
