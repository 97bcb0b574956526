/*
 * Finds FirstLoginActivity's views by id under a root view, checks their types and stores them in
 * the activity's fields. It also routes clicks on the create button to onButtonCreatePinClicked
 * through a debouncing listener. The one-argument constructor uses the window's decor view as the
 * root. unbind reverses this once: it clears the fields and the click listener, then unbinds the
 * base class.
 */
package com.aldato.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldato.R;

public class FirstLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private FirstLoginActivity target;

  /**
   * Kept as a plain View so unbind can detach the click listener after the typed field is nulled.
   */
  private View buttonCreatePinView;

  @UiThread
  public FirstLoginActivity_ViewBinding(FirstLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstLoginActivity_ViewBinding(FirstLoginActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // the wrong type.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.pin1InputLayout = Utils.findRequiredViewAsType(source, R.id.pin1InputLayout, "field 'pin1InputLayout'", TextInputLayout.class);
    target.pin2InputLayout = Utils.findRequiredViewAsType(source, R.id.pin2InputLayout, "field 'pin2InputLayout'", TextInputLayout.class);
    target.pin1EditText = Utils.findRequiredViewAsType(source, R.id.pin1EditText, "field 'pin1EditText'", TextInputEditText.class);
    target.pin2EditText = Utils.findRequiredViewAsType(source, R.id.pin2EditText, "field 'pin2EditText'", TextInputEditText.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.buttonCreatePin, "field 'buttonCreatePin' and method 'onButtonCreatePinClicked'");
    target.buttonCreatePin = Utils.castView(view, R.id.buttonCreatePin, "field 'buttonCreatePin'", AppCompatButton.class);
    buttonCreatePinView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCreatePinClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FirstLoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.contentView = null;
    target.progressBar = null;
    target.pin1InputLayout = null;
    target.pin2InputLayout = null;
    target.pin1EditText = null;
    target.pin2EditText = null;
    target.buttonCreatePin = null;

    buttonCreatePinView.setOnClickListener(null);
    buttonCreatePinView = null;

    // The base class is unbound last, after this class's fields and listener are cleared.
    super.unbind();
  }
}
