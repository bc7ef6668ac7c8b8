/*
 * Looks up the disclaimer fragment's views in the given root by id and stores them in its fields.
 * It attaches debounced click listeners that forward to openTemsInfo and buttonNext. unbind undoes
 * all of this and may run only once.
 */
package com.nordenor.ui.auth.terms;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenor.R;

public class DisclaimerFragment_ViewBinding implements Unbinder {
  private DisclaimerFragment target;

  private View viewTextTermsConditiom;

  private View viewButtonNext;

  public DisclaimerFragment_ViewBinding(final DisclaimerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws at bind time if the id is absent from the layout or has the wrong
    // type, so a layout change shows up here and not as a later null.
    target.checkTermsConditions = Utils.findRequiredViewAsType(source, R.id.check_terms_conditions, "field 'checkTermsConditions'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.text_terms_conditiom, "field 'textTermsConditiom' and method 'openTemsInfo'");
    target.textTermsConditiom = Utils.castView(view, R.id.text_terms_conditiom, "field 'textTermsConditiom'", TextView.class);
    // The raw view is kept so unbind can detach its listener after the fragment field has been
    // cleared.
    viewTextTermsConditiom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openTemsInfo();
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvWebsite = Utils.findRequiredViewAsType(source, R.id.tv_wevsite, "field 'tvWebsite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_next, "method 'buttonNext'");
    viewButtonNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonNext();
      }
    });
  }

  @Override
  public void unbind() {
    DisclaimerFragment target = this.target;
    // target is nulled on the first call, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkTermsConditions = null;
    target.textTermsConditiom = null;
    target.tvEmail = null;
    target.tvWebsite = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    viewTextTermsConditiom.setOnClickListener(null);
    viewTextTermsConditiom = null;
    viewButtonNext.setOnClickListener(null);
    viewButtonNext = null;
  }
}
