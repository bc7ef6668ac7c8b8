/*
 * Wires the four views of an approve-participant row to the matching fields of
 * EventApproveParticipantAdapter.ViewHolder and clears them again on unbind. The constructor looks
 * each view up by id in the source view and casts it to the field's type. unbind drops the stored
 * holder before nulling its fields, so a second unbind call throws.
 */
package com.nordenor.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenor.R;

public class EventApproveParticipantAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EventApproveParticipantAdapter.ViewHolder target;

  public EventApproveParticipantAdapter$ViewHolder_ViewBinding(
      EventApproveParticipantAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the row
    // layout or the view has another type.
    target.imageParticipant = Utils.findRequiredViewAsType(source, R.id.image_participant, "field 'imageParticipant'", ImageView.class);
    target.textParticipantName = Utils.findRequiredViewAsType(source, R.id.text_participant_name, "field 'textParticipantName'", TextView.class);
    target.imageApprove = Utils.findRequiredViewAsType(source, R.id.image_approve, "field 'imageApprove'", ImageView.class);
    target.imageDecline = Utils.findRequiredViewAsType(source, R.id.image_decline, "field 'imageDecline'", ImageView.class);
  }

  @Override
  public void unbind() {
    EventApproveParticipantAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageParticipant = null;
    target.textParticipantName = null;
    target.imageApprove = null;
    target.imageDecline = null;
  }
}
