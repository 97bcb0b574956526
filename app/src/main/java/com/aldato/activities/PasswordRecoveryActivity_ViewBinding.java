/*
 * Binds the activity's view fields from a root view and wires the two buttons' clicks to the
 * activity's handlers. Every lookup is required, so a missing or wrongly typed view fails at bind
 * time with a message naming the field. unbind reverses the work, nulling the fields and removing
 * the click listeners before the base binding cleans up, and may run only once.
 */
package com.aldato.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldato.R;

public class PasswordRecoveryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PasswordRecoveryActivity target;

  /**
   * Kept so unbind can remove the listener after the target's button field has been nulled.
   */
  private View sendPinView;

  private View contactAdminView;

  @UiThread
  public PasswordRecoveryActivity_ViewBinding(PasswordRecoveryActivity target) {
    // The window's decor view is the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordRecoveryActivity_ViewBinding(final PasswordRecoveryActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.emailInputLayout, "field 'emailInputLayout'", TextInputLayout.class);
    target.phoneInputLayout = Utils.findRequiredViewAsType(source, R.id.phoneInputLayout, "field 'phoneInputLayout'", TextInputLayout.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", TextInputEditText.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phoneEditText, "field 'phoneEditText'", TextInputEditText.class);
    // Found as a plain View and then cast, because the same view is kept for the listener while
    // the field needs the button type.
    view = Utils.findRequiredView(source, R.id.buttonSendPin, "field 'buttonSendPin' and method 'onButtonSendPinClicked'");
    target.buttonSendPin = Utils.castView(view, R.id.buttonSendPin, "field 'buttonSendPin'", AppCompatButton.class);
    sendPinView = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, on top of the
    // activity's own clickable guards.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonSendPinClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonContactAdmin, "field 'buttonContactAdmin' and method 'onButtonContactAdminClicked'");
    target.buttonContactAdmin = Utils.castView(view, R.id.buttonContactAdmin, "field 'buttonContactAdmin'", AppCompatButton.class);
    contactAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonContactAdminClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PasswordRecoveryActivity target = this.target;
    // A second call throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.contentView = null;
    target.progressBar = null;
    target.emailInputLayout = null;
    target.phoneInputLayout = null;
    target.emailEditText = null;
    target.phoneEditText = null;
    target.buttonSendPin = null;
    target.buttonContactAdmin = null;

    // Removing the listeners drops their captured reference to the target, so the buttons no
    // longer keep the activity reachable.
    sendPinView.setOnClickListener(null);
    sendPinView = null;
    contactAdminView.setOnClickListener(null);
    contactAdminView = null;

    super.unbind();
  }
}
