/*
 * Binds the detail fragment's views. The constructor looks up each id in the inflated source view
 * and stores the cast result in the matching package-visible field of the fragment, and unbind
 * later nulls those same fields. The constructor has to run before showEvent touches any view, and
 * unbind may run only once per binding.
 */
package com.nordenor.ui.event;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenor.R;

public class EventInfoDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value marks the binding as already released.
   */
  private EventInfoDetailFragment target;

  public EventInfoDetailFragment_ViewBinding(EventInfoDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // the view is not of the stated class. A layout change therefore fails at bind time rather
    // than as a later null dereference.
    target.textEventStatus = Utils.findRequiredViewAsType(source, R.id.text_event_status, "field 'textEventStatus'", TextView.class);
    target.textEventName = Utils.findRequiredViewAsType(source, R.id.text_event_name, "field 'textEventName'", TextView.class);
    target.textCategory = Utils.findRequiredViewAsType(source, R.id.text_category, "field 'textCategory'", TextView.class);
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'textLocation'", TextView.class);
    target.textStartTime = Utils.findRequiredViewAsType(source, R.id.text_start_time, "field 'textStartTime'", TextView.class);
    target.textEndTime = Utils.findRequiredViewAsType(source, R.id.text_end_time, "field 'textEndTime'", TextView.class);
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'textDescription'", TextView.class);
    target.textHostName = Utils.findRequiredViewAsType(source, R.id.text_host_name, "field 'textHostName'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    target.textPersitLoaction = Utils.findRequiredViewAsType(source, R.id.text_persit_loaction, "field 'textPersitLoaction'", TextView.class);
    target.textListOfParticipantsTitle = Utils.findRequiredViewAsType(source, R.id.text_list_of_participants_title, "field 'textListOfParticipantsTitle'", TextView.class);
    target.textPhoneTitle = Utils.findRequiredViewAsType(source, R.id.text_phone_number, "field 'textPhoneTitle'", TextView.class);
    target.textLocationPersistTitle = Utils.findRequiredViewAsType(source, R.id.text_location_persist_title, "field 'textLocationPersistTitle'", TextView.class);
    target.textUserInfoTitle = Utils.findRequiredViewAsType(source, R.id.text_user_info_title, "field 'textUserInfoTitle'", TextView.class);
    target.imageHost = Utils.findRequiredViewAsType(source, R.id.image_host, "field 'imageHost'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and clears the field first, so a second call hits the null
    // check and throws instead of clearing twice.
    EventInfoDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the old view tree; any view access
    // after this point dereferences null.
    target.textEventStatus = null;
    target.textEventName = null;
    target.textCategory = null;
    target.textLocation = null;
    target.textStartTime = null;
    target.textEndTime = null;
    target.textDescription = null;
    target.textHostName = null;
    target.textPhone = null;
    target.textPersitLoaction = null;
    target.textListOfParticipantsTitle = null;
    target.textPhoneTitle = null;
    target.textLocationPersistTitle = null;
    target.textUserInfoTitle = null;
    target.imageHost = null;
    target.recyclerView = null;
  }
}
