/*
 * Sends debounced clicks on the OK button to buttonOk and removes that listener on unbind, which
 * may run only once.
 */
package com.nordenor.ui.auth.terms;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenor.R;

public class TermsInfoFragment_ViewBinding implements Unbinder {
  private TermsInfoFragment target;

  private View viewButtonOk;

  public TermsInfoFragment_ViewBinding(final TermsInfoFragment target, View source) {
    this.target = target;

    View view;
    // No fragment field holds this view, since only its click is bound; the raw view is kept here
    // so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'buttonOk'");
    viewButtonOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonOk();
      }
    });
  }

  @Override
  public void unbind() {
    TermsInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewButtonOk.setOnClickListener(null);
    viewButtonOk = null;
  }
}
