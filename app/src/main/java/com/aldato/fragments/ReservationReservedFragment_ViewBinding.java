/*
 * Binds the reservation list fragment's nine view fields to views found in a given root, and
 * clears them again on unbind. The constructor looks up each id and casts it. ButterKnife's
 * required lookups throw an IllegalStateException naming the field if a view is absent or of
 * another type, so the layout must contain all nine ids. unbind may run only once per binding.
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
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldato.R;

public class ReservationReservedFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment; it is set to null on unbind, which also marks the
   * binding as already cleared.
   */
  private ReservationReservedFragment target;

  @UiThread
  public ReservationReservedFragment_ViewBinding(ReservationReservedFragment target, View source) {
    this.target = target;

    // The quoted text is used only in the exception message when the lookup fails.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    target.notifyContainer = Utils.findRequiredViewAsType(source, R.id.notifyContainer, "field 'notifyContainer'", LinearLayout.class);
    target.notifyTextView = Utils.findRequiredViewAsType(source, R.id.notifyTextView, "field 'notifyTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.lSwipeRefresh, "field 'lSwipeRefresh'", SwipeRefreshLayout.class);
    target.sizeSpinner = Utils.findRequiredViewAsType(source, R.id.sizeSpinner, "field 'sizeSpinner'", Spinner.class);
    // The layout id is departmentSpinner while the fragment field is named departmentSipnner, so a
    // rename must touch both the id and the field.
    target.departmentSipnner = Utils.findRequiredViewAsType(source, R.id.departmentSpinner, "field 'departmentSipnner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationReservedFragment target = this.target;
    // A second unbind fails fast here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the destroyed view hierarchy be collected while the
    // fragment instance lives on.
    target.contentView = null;
    target.emptyView = null;
    target.notifyContainer = null;
    target.notifyTextView = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.lSwipeRefresh = null;
    target.sizeSpinner = null;
    target.departmentSipnner = null;
  }
}
