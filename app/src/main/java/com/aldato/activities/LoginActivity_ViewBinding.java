/*
 * Binds LoginActivity's layout views to its fields and routes clicks on the login and
 * password-recovery buttons to its handler methods. unbind() undoes all of this. The base binding
 * is built first, then each view is looked up by id with findRequiredView or
 * findRequiredViewAsType. These fail with a message naming the field when a view is missing or of
 * the wrong type.
 */
package com.aldato.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldato.R;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View view2131820910;

  private View view2131820911;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.pinInputLayout = Utils.findRequiredViewAsType(source, R.id.pinInputLayout, "field 'pinInputLayout'", TextInputLayout.class);
    target.pinEditText = Utils.findRequiredViewAsType(source, R.id.pinEditText, "field 'pinEditText'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.buttonLogin, "field 'buttonLogin' and method 'onButtonLoginClicked'");
    target.buttonLogin = Utils.castView(view, R.id.buttonLogin, "field 'buttonLogin'", AppCompatButton.class);
    // The button view is kept so unbind can remove its click listener even after the activity
    // field is nulled.
    view2131820910 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before the handler runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPasswordRecovery, "field 'buttonPasswordRecovery' and method 'onButtonPasswordRecoveryClicked'");
    target.buttonPasswordRecovery = Utils.castView(view, R.id.buttonPasswordRecovery, "field 'buttonPasswordRecovery'", AppCompatButton.class);
    view2131820911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonPasswordRecoveryClicked();
      }
    });
    target.rememberPinCheckBox = Utils.findRequiredViewAsType(source, R.id.rememberPinCheckBox, "field 'rememberPinCheckBox'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.contentView = null;
    target.progressBar = null;
    target.pinInputLayout = null;
    target.pinEditText = null;
    target.buttonLogin = null;
    target.buttonPasswordRecovery = null;
    target.rememberPinCheckBox = null;

    // Removing the listeners stops the views from calling back into the released activity.
    view2131820910.setOnClickListener(null);
    view2131820910 = null;
    view2131820911.setOnClickListener(null);
    view2131820911 = null;

    // Base-class bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
