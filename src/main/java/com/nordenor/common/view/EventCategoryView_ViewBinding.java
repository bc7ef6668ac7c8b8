/*
 * Wires EventCategoryView to its inflated layout by looking up the four views by id, with
 * type-checked casts. It also attaches a debounced click listener that calls onEventCheck. unbind
 * undoes both and may be called only once.
 */
package com.nordenor.common.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenor.R;

public class EventCategoryView_ViewBinding implements Unbinder {
  private EventCategoryView target;

  private View layoutEventView;

  public EventCategoryView_ViewBinding(final EventCategoryView target, View source) {
    this.target = target;

    View view;
    target.imageCategory = Utils.findRequiredViewAsType(source, R.id.image_category, "field 'imageCategory'", ImageView.class);
    target.textCategory = Utils.findRequiredViewAsType(source, R.id.text_category, "field 'textCategory'", TextView.class);
    target.imageCheck = Utils.findRequiredViewAsType(source, R.id.image_check, "field 'imageCheck'", ImageView.class);
    // The same lookup serves both the field and the click handler, so the reference is kept in
    // layoutEventView to remove the listener later.
    view = Utils.findRequiredView(source, R.id.layout_event, "field 'layoutEvent' and method 'onEventCheck'");
    target.layoutEvent = Utils.castView(view, R.id.layout_event, "field 'layoutEvent'", RelativeLayout.class);
    layoutEventView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap toggles the
    // check once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEventCheck();
      }
    });
  }

  @Override
  public void unbind() {
    EventCategoryView target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageCategory = null;
    target.textCategory = null;
    target.imageCheck = null;
    target.layoutEvent = null;

    // Detaches the listener so the anonymous class no longer holds the target.
    layoutEventView.setOnClickListener(null);
    layoutEventView = null;
  }
}
