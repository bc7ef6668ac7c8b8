/*
 * Finds the dialog's recycler view, two buttons and empty view in the inflated root and stores
 * them in the fragment. It attaches debounced click listeners that call selectAllCategories and
 * setButtonOk. unbind nulls the fields, detaches both listeners and throws on a second call.
 */
package com.nordenor.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenor.R;

public class EventCategoryDialogFragment_ViewBinding implements Unbinder {
  private EventCategoryDialogFragment target;

  private View viewButtonSelectAll;

  private View viewButtonOk;

  public EventCategoryDialogFragment_ViewBinding(final EventCategoryDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_select_all, "field 'buttonSelectAll' and method 'selectAllCategories'");
    target.buttonSelectAll = Utils.castView(view, R.id.button_select_all, "field 'buttonSelectAll'", Button.class);
    viewButtonSelectAll = view;
    // The debouncing listener ignores a rapid repeat click, so a quick double tap on select all
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAllCategories();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'setButtonOk'");
    target.buttonOk = Utils.castView(view, R.id.button_ok, "field 'buttonOk'", Button.class);
    viewButtonOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setButtonOk();
      }
    });
    // emptyView is declared as a plain View, so no cast is needed.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    EventCategoryDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.buttonSelectAll = null;
    target.buttonOk = null;
    target.emptyView = null;

    // Detaching the listeners leaves the views with no reference to the fragment.
    viewButtonSelectAll.setOnClickListener(null);
    viewButtonSelectAll = null;
    viewButtonOk.setOnClickListener(null);
    viewButtonOk = null;
  }
}
