/*
 * Binds the views of an events map layout to fields of an EventsMapFragment and routes clicks on
 * four buttons to its methods, then undoes both on unbind. The constructor looks up every view by
 * id under the given root, casts it to the field's type and stores it in the fragment; the
 * description strings name the field and method concerned if a lookup or cast fails. Unbind must
 * be called at most once, after the constructor, and it clears the fragment's fields before
 * detaching the click listeners.
 */
package com.nordenor.ui.map;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenor.R;
import com.nordenor.common.view.CustomTextInputLayout;

/**
 * Keeps the target and the four clickable views, because unbind still needs them after it has
 * nulled the fragment's own fields.
 */
public class EventsMapFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private EventsMapFragment target;

  /**
   * Held separately from target.buttonAddEvent so the listener can still be removed once unbind
   * has nulled that field.
   */
  private View addEventView;

  private View confirmButtonView;

  private View joinButtonView;

  private View showMoreButtonView;

  /**
   * Every lookup here is required, so a layout under source that lacks any of these ids, or has
   * one of the wrong type, fails during construction rather than on first use.
   */
  public EventsMapFragment_ViewBinding(final EventsMapFragment target, View source) {
    this.target = target;

    View view;
    // The lookup is split from the cast so the one view can both fill the field and receive the
    // click listener, and the description names both uses.
    view = Utils.findRequiredView(source, R.id.button_add_event, "field 'buttonAddEvent' and method 'addEvent'");
    target.buttonAddEvent = Utils.castView(view, R.id.button_add_event, "field 'buttonAddEvent'", FloatingActionButton.class);
    addEventView = view;
    // The debouncing listener filters out rapid repeat clicks before it calls doClick, so addEvent
    // is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This calls the constructor's final parameter rather than this.target, so it would still
        // reach the fragment after unbind; removing the listener in unbind is what stops that.
        target.addEvent();
      }
    });
    target.bottomSheetCreateEvent = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_create_event, "field 'bottomSheetCreateEvent'", NestedScrollView.class);
    target.bottomSheetEvent = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_event, "field 'bottomSheetEvent'", NestedScrollView.class);
    target.constraintLayoutEvent = Utils.findRequiredViewAsType(source, R.id.constraint_layout_event, "field 'constraintLayoutEvent'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.editTextLocation = Utils.findRequiredViewAsType(source, R.id.edit_text_location, "field 'editTextLocation'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm' and method 'confirmCreateButton'");
    target.buttonConfirm = Utils.castView(view, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmCreateButton();
      }
    });
    target.locationInputLayout = Utils.findRequiredViewAsType(source, R.id.location_input_layout, "field 'locationInputLayout'", CustomTextInputLayout.class);
    target.textEventDescription = Utils.findRequiredViewAsType(source, R.id.text_event_description, "field 'textEventDescription'", TextView.class);
    target.textEventName = Utils.findRequiredViewAsType(source, R.id.text_event_name, "field 'textEventName'", TextView.class);
    target.textCategory = Utils.findRequiredViewAsType(source, R.id.text_category, "field 'textCategory'", TextView.class);
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'textLocation'", TextView.class);
    target.textStartTime = Utils.findRequiredViewAsType(source, R.id.text_start_time, "field 'textStartTime'", TextView.class);
    target.textEndTime = Utils.findRequiredViewAsType(source, R.id.text_end_time, "field 'textEndTime'", TextView.class);
    target.textHostTitle = Utils.findRequiredViewAsType(source, R.id.text_host_title, "field 'textHostTitle'", TextView.class);
    target.textListOfParticipantsTitle = Utils.findRequiredViewAsType(source, R.id.text_list_of_participants_title, "field 'textListOfParticipantsTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_join, "field 'buttonJoin' and method 'joinToEventButton'");
    target.buttonJoin = Utils.castView(view, R.id.button_join, "field 'buttonJoin'", Button.class);
    joinButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.joinToEventButton();
      }
    });
    target.imageHost = Utils.findRequiredViewAsType(source, R.id.image_host, "field 'imageHost'", ImageView.class);
    target.textHostName = Utils.findRequiredViewAsType(source, R.id.text_host_name, "field 'textHostName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_show_more, "field 'buttonShowMore' and method 'showMoreInfoEventBottomSheet'");
    target.buttonShowMore = Utils.castView(view, R.id.button_show_more, "field 'buttonShowMore'", ImageButton.class);
    showMoreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showMoreInfoEventBottomSheet();
      }
    });
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    EventsMapFragment target = this.target;
    // A second unbind throws here instead of failing later on the already-null click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonAddEvent = null;
    target.bottomSheetCreateEvent = null;
    target.bottomSheetEvent = null;
    target.constraintLayoutEvent = null;
    target.recyclerView = null;
    target.editTextLocation = null;
    target.buttonConfirm = null;
    target.locationInputLayout = null;
    target.textEventDescription = null;
    target.textEventName = null;
    target.textCategory = null;
    target.textLocation = null;
    target.textStartTime = null;
    target.textEndTime = null;
    target.textHostTitle = null;
    target.textListOfParticipantsTitle = null;
    target.buttonJoin = null;
    target.imageHost = null;
    target.textHostName = null;
    target.buttonShowMore = null;
    target.coordinatorLayout = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, so the
    // views no longer keep it reachable.
    addEventView.setOnClickListener(null);
    addEventView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    joinButtonView.setOnClickListener(null);
    joinButtonView = null;
    showMoreButtonView.setOnClickListener(null);
    showMoreButtonView = null;
  }
}
