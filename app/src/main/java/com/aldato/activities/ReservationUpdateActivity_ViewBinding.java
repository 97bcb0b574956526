/*
 * ButterKnife binding for ReservationUpdateActivity. On top of what the base binding sets, it
 * looks up the toolbar from the root view and reads the isTablet boolean resource into the
 * activity. unbind nulls the toolbar but leaves isTablet, which is a plain value, then runs the
 * base unbind; a second call throws.
 */
package com.aldato.activities;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.aldato.R;

public class ReservationUpdateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReservationUpdateActivity target;

  @UiThread
  public ReservationUpdateActivity_ViewBinding(ReservationUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationUpdateActivity_ViewBinding(ReservationUpdateActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    Context context = source.getContext();
    // The value comes from a resource, so it follows the device's resource qualifiers at the
    // moment of binding.
    target.isTablet = context.getResources().getBoolean(R.bool.isTablet);
  }

  @Override
  public void unbind() {
    ReservationUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    super.unbind();
  }
}
