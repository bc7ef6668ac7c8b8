/*
 * Swaps the EditText background between a plain rounded drawable and a red-cornered one to match
 * the error state, while keeping the background's color filter across the change. Each override
 * that may alter error or drawable state follows the same order: update hasError if needed,
 * capture the old background's filter and install the matching drawable, run the superclass logic,
 * then put the captured filter on the new background.
 */
package com.nordenor.common.view;

import android.content.Context;
import android.graphics.ColorFilter;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;

import com.nordenor.R;

public class CustomTextInputLayout extends TextInputLayout {

  /**
   * Selects which drawable the helper installs; only setErrorEnabled and setError change it.
   */
  private boolean hasError = false;
  private boolean pendingState = false;

  public CustomTextInputLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public void setErrorEnabled(boolean enabled) {
    // Set before the swap so the helper picks the drawable for the incoming state, not the
    // previous one.
    hasError = enabled;
    ColorFilter cf = getBackgroundDefaultColorFilter();
    super.setErrorEnabled(enabled);
    applyColorFilter(cf);
  }

  @Override public void setPasswordVisibilityToggleContentDescription(int resId) {
    super.setPasswordVisibilityToggleContentDescription(resId);
  }

  @Override public void setError(CharSequence error) {
    // Only null clears the error state; any non-null text, even an empty one, selects the red
    // background.
    hasError = (error != null);

    ColorFilter cf = getBackgroundDefaultColorFilter();
    super.setError(error);
    applyColorFilter(cf);
  }

  /**
   * Runs on view state changes such as focus, so the matching drawable and filter are restored
   * each time.
   */
  @Override protected void drawableStateChanged() {
    ColorFilter cf = getBackgroundDefaultColorFilter();
    super.drawableStateChanged();
    applyColorFilter(cf);
  }

  private void applyColorFilter(ColorFilter cf) {
    // Before an EditText with a background is attached, both helpers do nothing and the filter is
    // null.
    if (getEditText() != null && getEditText().getBackground() != null) {
      getEditText().getBackground().setColorFilter(cf);
    }
  }

  // Returns the current background filter and swaps in the error or normal background.
  private ColorFilter getBackgroundDefaultColorFilter() {
    ColorFilter bgCf = null;
    if (getEditText() != null && getEditText().getBackground() != null) {
      bgCf = DrawableCompat.getColorFilter(getEditText().getBackground());

      if (hasError) {
        getEditText().setBackground(ContextCompat.getDrawable(getContext(), R.drawable.round_edit_text_red_corner_bg));
      } else {
        getEditText().setBackground(ContextCompat.getDrawable(getContext(), R.drawable.round_edit_text_bg));
      }
    }
    return bgCf;
  }
}
