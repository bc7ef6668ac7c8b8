/*
 * Connects EventHostFragment's six text views and two buttons to the inflated layout and routes
 * the buttons' clicks to showListParticipants and deleteEvent. unbind clears those fields and
 * listeners and may run only once.
 */
package com.nordenor.ui.event;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenor.R;

public class EventHostFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is what makes a second unbind throw.
   */
  private EventHostFragment target;

  /**
   * The two button views are kept so their listeners can be removed in unbind.
   */
  private View viewButtonListParticipants;

  private View viewButtonDeleteEvent;

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type.
   */
  public EventHostFragment_ViewBinding(final EventHostFragment target, View source) {
    this.target = target;

    View view;
    target.textEventName = Utils.findRequiredViewAsType(source, R.id.text_event_name, "field 'textEventName'", TextView.class);
    target.textCategory = Utils.findRequiredViewAsType(source, R.id.text_category, "field 'textCategory'", TextView.class);
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'textLocation'", TextView.class);
    target.textStartTime = Utils.findRequiredViewAsType(source, R.id.text_start_time, "field 'textStartTime'", TextView.class);
    target.textEndTime = Utils.findRequiredViewAsType(source, R.id.text_end_time, "field 'textEndTime'", TextView.class);
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'textDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_list_participants, "field 'buttonListParticipants' and method 'showListParticipants'");
    target.buttonListParticipants = Utils.castView(view, R.id.button_list_participants, "field 'buttonListParticipants'", Button.class);
    viewButtonListParticipants = view;
    // Debounced, so a rapid double tap opens the participant list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showListParticipants();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_delete_event, "field 'buttonDeleteEvent' and method 'deleteEvent'");
    target.buttonDeleteEvent = Utils.castView(view, R.id.button_delete_event, "field 'buttonDeleteEvent'", Button.class);
    viewButtonDeleteEvent = view;
    // Debounced, so a quick double tap does not stack two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteEvent();
      }
    });
  }

  /**
   * Nulls the target's fields before detaching the button listeners, leaving no reference from the
   * views back to the fragment.
   */
  @Override
  public void unbind() {
    EventHostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textEventName = null;
    target.textCategory = null;
    target.textLocation = null;
    target.textStartTime = null;
    target.textEndTime = null;
    target.textDescription = null;
    target.buttonListParticipants = null;
    target.buttonDeleteEvent = null;

    viewButtonListParticipants.setOnClickListener(null);
    viewButtonListParticipants = null;
    viewButtonDeleteEvent.setOnClickListener(null);
    viewButtonDeleteEvent = null;
  }
}
