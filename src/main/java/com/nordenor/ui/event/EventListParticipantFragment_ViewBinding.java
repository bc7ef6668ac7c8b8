/*
 * Binds the participant fragment's views and wires the save button. The constructor resolves each
 * id, stores the views in the fragment's fields and attaches a click listener that calls save.
 * unbind nulls those fields and detaches the listener, and a second unbind call throws.
 */
package com.nordenor.ui.event;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenor.R;

public class EventListParticipantFragment_ViewBinding implements Unbinder {
  private EventListParticipantFragment target;

  /**
   * Kept so unbind can remove the click listener; the listener captures the fragment, so leaving
   * it attached would keep the fragment reachable from the button.
   */
  private View saveButtonView;

  public EventListParticipantFragment_ViewBinding(final EventListParticipantFragment target,
      View source) {
    this.target = target;

    // Bound as a plain View, so the only check is that the id is present in the layout.
    target.separatorView = Utils.findRequiredView(source, R.id.separator_view, "field 'separatorView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewApprove = Utils.findRequiredViewAsType(source, R.id.recycler_view_approve, "field 'recyclerViewApprove'", RecyclerView.class);
    // Looked up once as a plain View so the same instance can be cast for the field and also
    // receive the listener; a view that is not a Button fails in castView.
    View view = Utils.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'save'");
    target.buttonSave = Utils.castView(view, R.id.button_save, "field 'buttonSave'", Button.class);
    saveButtonView = view;
    // ButterKnife's debouncing listener drops clicks that arrive right after an accepted one, so a
    // rapid double tap calls save only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
    target.textListParticipantsTitle = Utils.findRequiredViewAsType(source, R.id.text_list_participants_title, "field 'textListParticipantsTitle'", TextView.class);
    target.textApproveTitle = Utils.findRequiredViewAsType(source, R.id.text_approve_title, "field 'textApproveTitle'", TextView.class);
    target.textDeclineTitle = Utils.findRequiredViewAsType(source, R.id.text_decline_title, "field 'textDeclineTitle'", TextView.class);
    target.textApprovedParticipants = Utils.findRequiredViewAsType(source, R.id.text_approved_participants, "field 'textApprovedParticipants'", TextView.class);
  }

  @Override
  public void unbind() {
    EventListParticipantFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.separatorView = null;
    target.recyclerView = null;
    target.recyclerViewApprove = null;
    target.buttonSave = null;
    target.textListParticipantsTitle = null;
    target.textApproveTitle = null;
    target.textDeclineTitle = null;
    target.textApprovedParticipants = null;

    // Detaching here stops a late click from calling save on a fragment whose view fields are
    // already null.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
