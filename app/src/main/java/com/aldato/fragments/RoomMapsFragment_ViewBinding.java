/*
 * Binds RoomMapsFragment's view pager and tab layout from a given root view, and nulls both in
 * unbind(), which may run only once.
 */
package com.aldato.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldato.R;

public class RoomMapsFragment_ViewBinding implements Unbinder {
  private RoomMapsFragment target;

  /**
   * The source is the root to search; both lookups are required, so a layout without view_pager or
   * tabs makes binding fail.
   */
  @UiThread
  public RoomMapsFragment_ViewBinding(RoomMapsFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomMapsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
