/*
 * ButterKnife binding for ReservationUpdateConfirmActivity. After the base binding runs, it looks
 * up the required toolbar in the given root view and assigns it. unbind nulls it before deferring
 * to the base unbind.
 */
package com.aldato.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.aldato.R;

public class ReservationUpdateConfirmActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReservationUpdateConfirmActivity target;

  @UiThread
  public ReservationUpdateConfirmActivity_ViewBinding(ReservationUpdateConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationUpdateConfirmActivity_ViewBinding(ReservationUpdateConfirmActivity target, View source) {
    // The base binding is built from the same target and the source view's context, so inherited
    // fields are bound before the toolbar.
    super(target, source.getContext());

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ReservationUpdateConfirmActivity target = this.target;
    // Nulling target first makes any repeated call hit the exception above instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    super.unbind();
  }
}
