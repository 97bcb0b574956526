/*
 * Binds VerificationActivity's annotated view fields by looking each id up under a root view, and
 * wires the verification button to onVerificationClicked. unbind clears every field and listener
 * it set, and then lets the base binding clear its own.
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

public class VerificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VerificationActivity target;

  /**
   * The button view is kept here so that unbind can remove its click listener.
   */
  private View buttonVerificationView;

  @UiThread
  public VerificationActivity_ViewBinding(VerificationActivity target) {
    // The window's decor view serves as the root under which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing from the layout or the view has another type.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.midInputLayout = Utils.findRequiredViewAsType(source, R.id.midInputLayout, "field 'midInputLayout'", TextInputLayout.class);
    target.nidInputLayout = Utils.findRequiredViewAsType(source, R.id.nidInputLayout, "field 'nidInputLayout'", TextInputLayout.class);
    target.midEditText = Utils.findRequiredViewAsType(source, R.id.midEditText, "field 'midEditText'", TextInputEditText.class);
    target.nidEditText = Utils.findRequiredViewAsType(source, R.id.nidEditText, "field 'nidEditText'", TextInputEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.buttonVerification, "field 'buttonVerification' and method 'onVerificationClicked'");
    target.buttonVerification = Utils.castView(view, R.id.buttonVerification, "field 'buttonVerification'", AppCompatButton.class);
    buttonVerificationView = view;
    // DebouncingOnClickListener drops repeated clicks until the main thread has run its posted
    // reset, which damps double taps ahead of the activity's own clickable guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerificationClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VerificationActivity target = this.target;
    // A second unbind throws, because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.progressBar = null;
    target.midInputLayout = null;
    target.nidInputLayout = null;
    target.midEditText = null;
    target.nidEditText = null;
    target.buttonVerification = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    buttonVerificationView.setOnClickListener(null);
    buttonVerificationView = null;

    super.unbind();
  }
}
