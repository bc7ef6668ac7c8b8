/*
 * Looks up the EventCategoryView with id event_category_view in a category row and stores it in
 * EventCategoryAdapter.ViewHolder. The lookup fails with an exception if that view is absent or
 * has another type. unbind clears the field and the stored holder, so a second unbind throws.
 */
package com.nordenor.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenor.R;
import com.nordenor.common.view.EventCategoryView;

public class EventCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EventCategoryAdapter.ViewHolder target;

  public EventCategoryAdapter$ViewHolder_ViewBinding(EventCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.eventCategoryView = Utils.findRequiredViewAsType(source, R.id.event_category_view, "field 'eventCategoryView'", EventCategoryView.class);
  }

  @Override
  public void unbind() {
    EventCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventCategoryView = null;
  }
}
