/*
 * Binds the report form's views to the activity's fields by id and sends clicks on the send button
 * to onButtonSendReportClicked. Construction searches the given root, by default the window's
 * decor view, and fails on the first missing or wrongly typed view. unbind reverses this: it nulls
 * every field, removes the click listener and then calls the base unbind.
 */
package com.aldato.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldato.R;

public class ReportProblemActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReportProblemActivity target;

  /**
   * Held so that unbind can detach the listener, which refers back to the activity.
   */
  private View buttonSendReportView;

  @UiThread
  public ReportProblemActivity_ViewBinding(ReportProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportProblemActivity_ViewBinding(final ReportProblemActivity target, View source) {
    // The base binding reads the shared labels from the root view's context.
    super(target, source.getContext());

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.emailInputLayout, "field 'emailInputLayout'", TextInputLayout.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", TextInputEditText.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    target.textEditText = Utils.findRequiredViewAsType(source, R.id.textEditText, "field 'textEditText'", TextInputEditText.class);
    // One lookup serves both the field and the click handler, so the error message names both if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.buttonSendReport, "field 'buttonSendReport' and method 'onButtonSendReportClicked'");
    target.buttonSendReport = Utils.castView(view, R.id.buttonSendReport, "field 'buttonSendReport'", AppCompatButton.class);
    buttonSendReportView = view;
    // Debouncing ignores further clicks until a posted reset runs; this comes on top of the
    // activity's own clickable check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonSendReportClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReportProblemActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.contentView = null;
    target.progressBar = null;
    target.emailInputLayout = null;
    target.emailEditText = null;
    target.textInputLayout = null;
    target.textEditText = null;
    target.buttonSendReport = null;

    buttonSendReportView.setOnClickListener(null);
    buttonSendReportView = null;

    super.unbind();
  }
}
