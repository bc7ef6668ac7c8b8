/*
 * Fills the renderer's cluster-size TextView from the inflated cluster view and clears it on
 * unbind. The view must exist in that layout.
 */
package com.nordenor.common.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenor.R;

public class EventClusterRenderer_ViewBinding implements Unbinder {
  private EventClusterRenderer target;

  public EventClusterRenderer_ViewBinding(EventClusterRenderer target, View source) {
    this.target = target;

    // Throws if the id is missing from the source or the view isn't a TextView.
    target.textClusterSize = Utils.findRequiredViewAsType(source, R.id.text_cluster_size, "field 'textClusterSize'", TextView.class);
  }

  @Override
  public void unbind() {
    EventClusterRenderer target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textClusterSize = null;
  }
}
