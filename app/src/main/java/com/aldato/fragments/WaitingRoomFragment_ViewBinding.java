/*
 * Binds the fragment's eight view fields to views found by id in the inflated layout, and unbind
 * sets them back to null. ButterKnife.bind in onCreateView returns this object as the Unbinder
 * that onDestroyView later calls.
 */
package com.aldato.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldato.R;

public class WaitingRoomFragment_ViewBinding implements Unbinder {
  private WaitingRoomFragment target;

  @UiThread
  public WaitingRoomFragment_ViewBinding(WaitingRoomFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is of another type, and
    // the quoted field name appears in the error message.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.freeWaitingRooms = Utils.findRequiredViewAsType(source, R.id.freeWaitingRooms, "field 'freeWaitingRooms'", RecyclerView.class);
    target.freeWaitingRoomsContainer = Utils.findRequiredViewAsType(source, R.id.freeWaitingRoomsContainer, "field 'freeWaitingRoomsContainer'", LinearLayout.class);
    target.reservedWaitingRooms = Utils.findRequiredViewAsType(source, R.id.reservedWaitingRooms, "field 'reservedWaitingRooms'", RecyclerView.class);
    target.reservedWaitingRoomsContainer = Utils.findRequiredViewAsType(source, R.id.reservedWaitingRoomsContainer, "field 'reservedWaitingRoomsContainer'", LinearLayout.class);
    target.lSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.lSwipeRefresh, "field 'lSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second call to unbind throws IllegalStateException
    // instead of running again.
    WaitingRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null keeps the fragment from holding references to the destroyed view
    // hierarchy.
    target.contentView = null;
    target.emptyView = null;
    target.progressBar = null;
    target.freeWaitingRooms = null;
    target.freeWaitingRoomsContainer = null;
    target.reservedWaitingRooms = null;
    target.reservedWaitingRoomsContainer = null;
    target.lSwipeRefresh = null;
  }
}
