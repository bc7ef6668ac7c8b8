/*
 * Butter Knife binding that fills the fragment's two input layouts and routes confirm clicks to
 * onButtonConfirm through a debouncing listener that drops rapid repeat clicks; unbind undoes all
 * of it.
 */
package com.nordenor.ui.auth.restore;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenor.R;
import com.nordenor.common.view.CustomTextInputLayout;

public class NewPasswordFragment_ViewBinding implements Unbinder {
  private NewPasswordFragment target;

  private View confirmButton;

  public NewPasswordFragment_ViewBinding(final NewPasswordFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing from the inflated layout, so the layout
    // must contain all three views.
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.password_input_layout, "field 'passwordInputLayout'", CustomTextInputLayout.class);
    target.repeatPasswordInputLayout = Utils.findRequiredViewAsType(source, R.id.repeat_password_input_layout, "field 'repeatPasswordInputLayout'", CustomTextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'onButtonConfirm'");
    confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    NewPasswordFragment target = this.target;
    // A second unbind throws; the fields and the click listener are nulled so the binding keeps no
    // references to the fragment or its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordInputLayout = null;
    target.repeatPasswordInputLayout = null;

    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
