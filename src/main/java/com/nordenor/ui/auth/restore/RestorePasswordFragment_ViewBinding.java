/*
 * Butter Knife binding that fills the email input layout and sends restore-button clicks to
 * restorePassword through a debouncing listener that ignores rapid repeats.
 */
package com.nordenor.ui.auth.restore;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenor.R;
import com.nordenor.common.view.CustomTextInputLayout;

public class RestorePasswordFragment_ViewBinding implements Unbinder {
  private RestorePasswordFragment target;

  private View restorePasswordButton;

  public RestorePasswordFragment_ViewBinding(final RestorePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.loginInputLayout = Utils.findRequiredViewAsType(source, R.id.login_input_layout, "field 'loginInputLayout'", CustomTextInputLayout.class);
    // Throws when the id is absent from the layout, so binding fails at once rather than at click
    // time.
    view = Utils.findRequiredView(source, R.id.button_restore_password, "method 'restorePassword'");
    restorePasswordButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.restorePassword();
      }
    });
  }

  @Override
  public void unbind() {
    RestorePasswordFragment target = this.target;
    // Unbinding twice throws; otherwise the layout field and the click listener are cleared so
    // neither outlives the binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginInputLayout = null;

    restorePasswordButton.setOnClickListener(null);
    restorePasswordButton = null;
  }
}
