/*
 * Binds RegistrationFragment's layout. The constructor looks up each required view by id, stores
 * it in the fragment's fields and attaches debounced click listeners that call
 * cheakTermsCondition, singUp, facebookSignUp and openTemsInfo. The clickable views are also kept
 * here so that unbind can remove their listeners. Construction and unbind pair one to one: unbind
 * nulls the fragment's view fields and throws if it is called a second time.
 */
package com.nordenor.ui.auth.signup;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenor.R;
import com.nordenor.common.view.CustomTextInputLayout;

public class RegistrationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null also marks the binding as already cleared.
   */
  private RegistrationFragment target;

  /**
   * Kept only so unbind can clear this view's listener; the fragment's own fields are nulled
   * separately.
   */
  private View checkTermsConditionsView;

  private View buttonOkView;

  private View buttonSignUpFacebookView;

  /**
   * The terms text has no fragment field, so this is its only reference, held for unbind.
   */
  private View textTermsConditionView;

  public RegistrationFragment_ViewBinding(final RegistrationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.repeatPasswordInputLayout = Utils.findRequiredViewAsType(source, R.id.repeat_password_input_layout, "field 'repeatPasswordInputLayout'", CustomTextInputLayout.class);
    target.loginInputLayout = Utils.findRequiredViewAsType(source, R.id.login_input_layout, "field 'loginInputLayout'", CustomTextInputLayout.class);
    target.firstNameInputLayout = Utils.findRequiredViewAsType(source, R.id.first_name_input_layout, "field 'firstNameInputLayout'", CustomTextInputLayout.class);
    target.lastNameInputLayout = Utils.findRequiredViewAsType(source, R.id.last_name_input_layout, "field 'lastNameInputLayout'", CustomTextInputLayout.class);
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.password_input_layout, "field 'passwordInputLayout'", CustomTextInputLayout.class);
    // The checkbox is both a field and a click target, so it is found once, cast, and then given
    // its listener.
    view = Utils.findRequiredView(source, R.id.check_terms_conditions, "field 'checkTermsConditions' and method 'cheakTermsCondition'");
    target.checkTermsConditions = Utils.castView(view, R.id.check_terms_conditions, "field 'checkTermsConditions'", CheckBox.class);
    checkTermsConditionsView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap reaches the fragment method
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cheakTermsCondition();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'singUp'");
    target.buttonOk = Utils.castView(view, R.id.button_ok, "field 'buttonOk'", Button.class);
    buttonOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.singUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sign_up_facebook, "field 'buttonSignUpFacebook' and method 'facebookSignUp'");
    target.buttonSignUpFacebook = Utils.castView(view, R.id.button_sign_up_facebook, "field 'buttonSignUpFacebook'", Button.class);
    buttonSignUpFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebookSignUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_terms_conditiom, "method 'openTemsInfo'");
    textTermsConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTemsInfo();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationFragment target = this.target;
    // A second unbind fails here instead of reaching the already-nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repeatPasswordInputLayout = null;
    target.loginInputLayout = null;
    target.firstNameInputLayout = null;
    target.lastNameInputLayout = null;
    target.passwordInputLayout = null;
    target.checkTermsConditions = null;
    target.buttonOk = null;
    target.buttonSignUpFacebook = null;

    // Removing the listeners releases the anonymous classes' hold on the fragment, so a view that
    // outlives the fragment does not keep it reachable.
    checkTermsConditionsView.setOnClickListener(null);
    checkTermsConditionsView = null;
    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
    buttonSignUpFacebookView.setOnClickListener(null);
    buttonSignUpFacebookView = null;
    textTermsConditionView.setOnClickListener(null);
    textTermsConditionView = null;
  }
}
