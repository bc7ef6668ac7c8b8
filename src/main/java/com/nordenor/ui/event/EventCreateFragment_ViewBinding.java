/*
 * Connects EventCreateFragment's view fields to the views of the inflated layout and routes four
 * views' clicks to its handlers: the category image to openCategory, the start time text to
 * setupStartTime, and the confirm and cancel buttons to eventConfirm and eventCancel. The
 * constructor does every lookup and sets up the listeners, and unbind undoes both; unbind may run
 * only once.
 */
package com.nordenor.ui.event;

import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenor.R;
import com.nordenor.common.view.CustomTextInputLayout;

/**
 * Keeps the target and the four clickable views so unbind can remove their listeners after
 * clearing the target's fields.
 */
public class EventCreateFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already released.
   */
  private EventCreateFragment target;

  private View viewImageCategory;

  private View viewTextStartTime;

  private View viewButtonConfirm;

  private View viewButtonCancel;

  /**
   * Each required lookup throws if the id is missing or the view has another type, and the
   * description string names the field in that message.
   */
  public EventCreateFragment_ViewBinding(final EventCreateFragment target, View source) {
    this.target = target;

    View view;
    target.eventNameInputLayout = Utils.findRequiredViewAsType(source, R.id.event_name_input_layout, "field 'eventNameInputLayout'", CustomTextInputLayout.class);
    target.eventShortDescrInputLayout = Utils.findRequiredViewAsType(source, R.id.event_short_descr_input_layout, "field 'eventShortDescrInputLayout'", CustomTextInputLayout.class);
    target.phoneInputLayout = Utils.findRequiredViewAsType(source, R.id.phone_input_layout, "field 'phoneInputLayout'", CustomTextInputLayout.class);
    target.locationInputLayout = Utils.findRequiredViewAsType(source, R.id.location_input_layout, "field 'locationInputLayout'", CustomTextInputLayout.class);
    target.editTextEventShortDescr = Utils.findRequiredViewAsType(source, R.id.edit_text_event_short_descr, "field 'editTextEventShortDescr'", TextInputEditText.class);
    target.locationEditText = Utils.findRequiredViewAsType(source, R.id.location_edit_text, "field 'locationEditText'", AutoCompleteTextView.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.edit_text_phone, "field 'editTextPhone'", TextInputEditText.class);
    // The view is looked up once, then cast into imageCategory and also stored, because the same
    // view needs its listener removed in unbind.
    view = Utils.findRequiredView(source, R.id.image_category, "field 'imageCategory' and method 'openCategory'");
    target.imageCategory = Utils.castView(view, R.id.image_category, "field 'imageCategory'", ImageView.class);
    viewImageCategory = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap opens the category
    // dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openCategory();
      }
    });
    // Tapping the start time text opens the time picker through setupStartTime.
    view = Utils.findRequiredView(source, R.id.text_start_time, "field 'textStartTime' and method 'setupStartTime'");
    target.textStartTime = Utils.castView(view, R.id.text_start_time, "field 'textStartTime'", TextView.class);
    viewTextStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setupStartTime();
      }
    });
    target.textEventDescSize = Utils.findRequiredViewAsType(source, R.id.text_event_desc_size, "field 'textEventDescSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm' and method 'eventConfirm'");
    target.buttonConfirm = Utils.castView(view, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
    viewButtonConfirm = view;
    // Confirm is debounced like the other handlers, so one quick double tap does not build and
    // send the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.eventConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "field 'buttonCancel' and method 'eventCancel'");
    target.buttonCancel = Utils.castView(view, R.id.button_cancel, "field 'buttonCancel'", Button.class);
    viewButtonCancel = view;
    // Cancel closes the screen through eventCancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.eventCancel();
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.spEventDuration = Utils.findRequiredViewAsType(source, R.id.sp_event_duration, "field 'spEventDuration'", Spinner.class);
  }

  /**
   * Clears the target's fields first, then detaches the four click listeners so those views no
   * longer hold the target, and finally drops the stored views.
   */
  @Override
  public void unbind() {
    EventCreateFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventNameInputLayout = null;
    target.eventShortDescrInputLayout = null;
    target.phoneInputLayout = null;
    target.locationInputLayout = null;
    target.editTextEventShortDescr = null;
    target.locationEditText = null;
    target.editTextPhone = null;
    target.imageCategory = null;
    target.textStartTime = null;
    target.textEventDescSize = null;
    target.buttonConfirm = null;
    target.buttonCancel = null;
    target.recycleView = null;
    target.spEventDuration = null;

    viewImageCategory.setOnClickListener(null);
    viewImageCategory = null;
    viewTextStartTime.setOnClickListener(null);
    viewTextStartTime = null;
    viewButtonConfirm.setOnClickListener(null);
    viewButtonConfirm = null;
    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
  }
}
