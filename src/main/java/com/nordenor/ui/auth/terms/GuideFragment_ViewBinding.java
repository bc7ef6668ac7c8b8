/*
 * Binds the guide text view and routes debounced clicks on the next button to buttonNext. unbind
 * clears the field and the listener, and it may run only once.
 */
package com.nordenor.ui.auth.terms;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenor.R;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  private View viewButtonNext;

  public GuideFragment_ViewBinding(final GuideFragment target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if text_guide is missing from the layout or is not a TextView.
    target.textGuide = Utils.findRequiredViewAsType(source, R.id.text_guide, "field 'textGuide'", TextView.class);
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
    GuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textGuide = null;

    // Detaching the listener drops the anonymous class's reference to the fragment.
    viewButtonNext.setOnClickListener(null);
    viewButtonNext = null;
  }
}
