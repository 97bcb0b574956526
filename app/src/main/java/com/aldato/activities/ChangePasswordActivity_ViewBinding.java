/*
 * Wires the change-password screen's views into its fields and routes update-button clicks to
 * onUpdateButtonClicked, on top of the base label binding. Lookups run against the decor view
 * unless another root is given. A missing or wrongly typed view throws at once, with the field
 * named in the message. unbind clears every field, detaches the click listener and then lets the
 * base release its part.
 */
package com.aldato.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldato.R;

public class ChangePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePasswordActivity target;

  /**
   * Kept so that unbind can remove the click listener, which holds the activity.
   */
  private View updateButtonView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    // The base constructor fills the shared string labels from this context before the views below
    // are looked up.
    super(target, source.getContext());

    this.target = target;

    View view;
    target.originalPinEditText = Utils.findRequiredViewAsType(source, R.id.originalPinEditText, "field 'originalPinEditText'", AppCompatEditText.class);
    target.newPinEditText = Utils.findRequiredViewAsType(source, R.id.newPinEditText, "field 'newPinEditText'", AppCompatEditText.class);
    target.originalPinTextInputLayout = Utils.findRequiredViewAsType(source, R.id.originalPinTextInputLayout, "field 'originalPinTextInputLayout'", TextInputLayout.class);
    target.newPinTextInputLayout = Utils.findRequiredViewAsType(source, R.id.newPinTextInputLayout, "field 'newPinTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.updateButton, "field 'updateButton' and method 'onUpdateButtonClicked'");
    target.updateButton = Utils.castView(view, R.id.updateButton, "field 'updateButton'", AppCompatButton.class);
    updateButtonView = view;
    // The debouncing listener ignores further clicks until a posted reset runs on the main thread,
    // so a fast double tap calls onUpdateButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateButtonClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.originalPinEditText = null;
    target.newPinEditText = null;
    target.originalPinTextInputLayout = null;
    target.newPinTextInputLayout = null;
    target.updateButton = null;
    target.toolbar = null;
    target.progressBar = null;
    target.contentView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;

    super.unbind();
  }
}
