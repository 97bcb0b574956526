/*
 * Connects the fragment's annotated fields to views in the inflated layout and wires two click
 * handlers; the fragment keeps this object as its Unbinder. The constructor looks up each id in
 * source, and ButterKnife's Utils throws if a view is missing or of the wrong type. It keeps the
 * two clickable views so unbind can remove their listeners. unbind nulls every field and listener
 * once, and a second call throws.
 */
package com.aldato.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldato.R;

public class ReservationWaitingRoomFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks this binding as already cleared.
   */
  private ReservationWaitingRoomFragment target;

  /**
   * Held only so unbind can detach the click listeners; both are found in the constructor.
   */
  private View reservationTypesView;
  private View confirmButtonView;

  @UiThread
  public ReservationWaitingRoomFragment_ViewBinding(ReservationWaitingRoomFragment target,
      View source) {
    this.target = target;

    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mRoomTypesTextView = Utils.findRequiredViewAsType(source, R.id.roomTypesTextView, "field 'mRoomTypesTextView'", AppCompatEditText.class);
    target.roomTypesTextInputLayout = Utils.findRequiredViewAsType(source, R.id.roomTypesTextInputLayout, "field 'roomTypesTextInputLayout'", TextInputLayout.class);
    target.mDepartmentTextView = Utils.findRequiredViewAsType(source, R.id.departmentTextView, "field 'mDepartmentTextView'", AppCompatEditText.class);
    target.departmentTextInputLayout = Utils.findRequiredViewAsType(source, R.id.departmentTextInputLayout, "field 'departmentTextInputLayout'", TextInputLayout.class);
    target.resrvationTypesContainer = Utils.findRequiredViewAsType(source, R.id.resrvationTypesContainer, "field 'resrvationTypesContainer'", RelativeLayout.class);
    // One lookup serves both the field and the click method, and the description string names both
    // so a missing-view error points at either use.
    View view = Utils.findRequiredView(source, R.id.reservationTypesTextView, "field 'reservationTypesTextView' and method 'onReservationTypesTextViewClicked'");
    target.reservationTypesTextView = Utils.castView(view, R.id.reservationTypesTextView, "field 'reservationTypesTextView'", AppCompatEditText.class);
    reservationTypesView = view;
    // ButterKnife's debouncing listener ignores further clicks until a reset it posts to the main
    // thread runs, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler itself returns early while no reservation types are loaded.
        target.onReservationTypesTextViewClicked();
      }
    });
    target.reservationTypesTextInputLayout = Utils.findRequiredViewAsType(source, R.id.reservationTypesTextInputLayout, "field 'reservationTypesTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.confirmButton, "field 'confirmButton' and method 'onConfirmButtonClicked'");
    target.confirmButton = Utils.castView(view, R.id.confirmButton, "field 'confirmButton'", AppCompatButton.class);
    confirmButtonView = view;
    // This debounce sits in front of the isClickable lock in onConfirmButtonClicked, giving two
    // layers against double submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmButtonClicked();
      }
    });
    target.currentDatePanel = Utils.findRequiredViewAsType(source, R.id.currentDatePanel, "field 'currentDatePanel'", LinearLayout.class);
    target.currentDatePanelDay = Utils.findRequiredViewAsType(source, R.id.currentDatePanelDay, "field 'currentDatePanelDay'", TextView.class);
    target.currentDatePanelMonth = Utils.findRequiredViewAsType(source, R.id.currentDatePanelMonth, "field 'currentDatePanelMonth'", TextView.class);
    target.currentRoomTitle = Utils.findRequiredViewAsType(source, R.id.currentRoomTitle, "field 'currentRoomTitle'", TextView.class);
    target.currentRoomInfo = Utils.findRequiredViewAsType(source, R.id.currentRoomInfo, "field 'currentRoomInfo'", TextView.class);
    target.summaryBox = Utils.findRequiredViewAsType(source, R.id.summaryBox, "field 'summaryBox'", RelativeLayout.class);
    target.summaryPrice = Utils.findRequiredViewAsType(source, R.id.summaryPrice, "field 'summaryPrice'", TextView.class);
    target.priceProgressBar = Utils.findRequiredViewAsType(source, R.id.priceProgressBar, "field 'priceProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationWaitingRoomFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the cleared state is recorded even if a later step fails.
    this.target = null;

    target.contentView = null;
    target.progressBar = null;
    target.mRoomTypesTextView = null;
    target.roomTypesTextInputLayout = null;
    target.mDepartmentTextView = null;
    target.departmentTextInputLayout = null;
    target.resrvationTypesContainer = null;
    target.reservationTypesTextView = null;
    target.reservationTypesTextInputLayout = null;
    target.confirmButton = null;
    target.currentDatePanel = null;
    target.currentDatePanelDay = null;
    target.currentDatePanelMonth = null;
    target.currentRoomTitle = null;
    target.currentRoomInfo = null;
    target.summaryBox = null;
    target.summaryPrice = null;
    target.priceProgressBar = null;

    // Each anonymous listener captures the fragment, so removing it stops the view from keeping
    // the fragment reachable.
    reservationTypesView.setOnClickListener(null);
    reservationTypesView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
