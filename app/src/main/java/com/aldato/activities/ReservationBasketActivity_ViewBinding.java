/*
 * ButterKnife binding for ReservationBasketActivity. The base binding handles the inherited views,
 * then the toolbar is looked up in the root view and assigned. unbind clears the toolbar and then
 * runs the base unbind.
 */
package com.aldato.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.aldato.R;

public class ReservationBasketActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReservationBasketActivity target;

  @UiThread
  public ReservationBasketActivity_ViewBinding(ReservationBasketActivity target) {
    // The one-argument form binds against the window's decor view, the root of the whole activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationBasketActivity_ViewBinding(ReservationBasketActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ReservationBasketActivity target = this.target;
    // Because target is nulled below, a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    super.unbind();
  }
}
