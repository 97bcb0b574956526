/*
 * Binds the calendar fragment's four view fields (progress bar, calendar, recycler list and
 * empty-state text) to views looked up by id in the given root view, and clears them in unbind.
 * Each lookup uses findRequiredViewAsType, so a layout that lacks one of these ids, or holds a
 * different view type under it, fails at bind time rather than later.
 */
package com.aldato.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldato.R;

public class ReservationCalendarFragment_ViewBinding implements Unbinder {
  private ReservationCalendarFragment target;

  @UiThread
  public ReservationCalendarFragment_ViewBinding(ReservationCalendarFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationCalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before nulling the fields means a second unbind call hits the check
    // above and throws, instead of silently clearing twice.
    this.target = null;

    target.progressBar = null;
    target.calendarView = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
