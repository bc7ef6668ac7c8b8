/*
 * Finds the avatar image, the name text and the linear_layout container of a participant row and
 * assigns them to EventParticipantAdapter.ViewHolder. Each lookup fails with an exception that
 * names the field if the id is missing or the view has another type. unbind nulls the stored
 * holder before clearing its fields, so calling it twice throws IllegalStateException.
 */
package com.nordenor.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenor.R;

public class EventParticipantAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EventParticipantAdapter.ViewHolder target;

  public EventParticipantAdapter$ViewHolder_ViewBinding(EventParticipantAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", ImageView.class);
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'textUserName'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EventParticipantAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUser = null;
    target.textUserName = null;
    target.linearLayout = null;
  }
}
