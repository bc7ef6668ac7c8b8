/*
 * Finds the title TextView in the dialog's inflated view and stores it in the fragment. unbind
 * clears that field and throws if the bindings were already cleared.
 */
package com.nordenor.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordenor.R;

public class InformDialogFragment_ViewBinding implements Unbinder {
  private InformDialogFragment target;

  public InformDialogFragment_ViewBinding(InformDialogFragment target, View source) {
    this.target = target;

    // Throws at bind time if text_title is absent or is not a TextView.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    InformDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
  }
}
