/*
 * Binds the event list fragment's single RecyclerView on construction and nulls it on unbind; a
 * second unbind call throws.
 */
package com.nordenor.ui.event;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenor.R;

public class EventListFragment_ViewBinding implements Unbinder {
  private EventListFragment target;

  public EventListFragment_ViewBinding(EventListFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the layout lacks this id or the view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EventListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
