/*
 * Connects the confirmation fragment's view fields and its search button click handler to views in
 * a given root, and undoes both on unbind. The constructor resolves every required id and throws
 * an IllegalStateException naming the field if a view is missing or of the wrong type. It keeps
 * the search button so that its listener can be removed later. Clicks go through a debouncing
 * listener into onSearchButtonClicked, so the fragment's own clickable check is a second layer.
 * unbind is valid exactly once.
 */
package com.aldato.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldato.R;

public class ReservationUpdateConfirmFragment_ViewBinding implements Unbinder {
  /**
   * Held for unbind; it is null after unbind, which marks the binding as cleared.
   */
  private ReservationUpdateConfirmFragment target;

  /**
   * Kept as a plain View because unbind needs it to remove the click listener after the fragment's
   * field has been nulled.
   */
  private View searchButtonView;

  @UiThread
  public ReservationUpdateConfirmFragment_ViewBinding(
      final ReservationUpdateConfirmFragment target, View source) {
    this.target = target;

    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    View view;
    // The button is looked up once and then cast, because the same View is needed both for the
    // field and for the listener.
    view = Utils.findRequiredView(source, R.id.searchButton, "field 'searchButton' and method 'onSearchButtonClicked'");
    target.searchButton = Utils.castView(view, R.id.searchButton, "field 'searchButton'", AppCompatButton.class);
    searchButtonView = view;
    // ButterKnife's debouncing listener drops further clicks until its reset runs on the main
    // thread, so one burst of taps reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final target parameter rather than the field, so clicks still reach the
        // fragment after the field is nulled on unbind; for that reason unbind removes this
        // listener.
        target.onSearchButtonClicked();
      }
    });
    target.currentDatePanel = Utils.findRequiredViewAsType(source, R.id.currentDatePanel, "field 'currentDatePanel'", LinearLayout.class);
    target.currentDatePanelDay = Utils.findRequiredViewAsType(source, R.id.currentDatePanelDay, "field 'currentDatePanelDay'", TextView.class);
    target.currentDatePanelMonth = Utils.findRequiredViewAsType(source, R.id.currentDatePanelMonth, "field 'currentDatePanelMonth'", TextView.class);
    target.currentRoomTitle = Utils.findRequiredViewAsType(source, R.id.currentRoomTitle, "field 'currentRoomTitle'", TextView.class);
    target.currentRoomInfo = Utils.findRequiredViewAsType(source, R.id.currentRoomInfo, "field 'currentRoomInfo'", TextView.class);
    target.newDatePanel = Utils.findRequiredViewAsType(source, R.id.newDatePanel, "field 'newDatePanel'", LinearLayout.class);
    target.newDatePanelDay = Utils.findRequiredViewAsType(source, R.id.newDatePanelDay, "field 'newDatePanelDay'", TextView.class);
    target.newDatePanelMonth = Utils.findRequiredViewAsType(source, R.id.newDatePanelMonth, "field 'newDatePanelMonth'", TextView.class);
    target.newRoomTitle = Utils.findRequiredViewAsType(source, R.id.newRoomTitle, "field 'newRoomTitle'", TextView.class);
    target.newRoomInfo = Utils.findRequiredViewAsType(source, R.id.newRoomInfo, "field 'newRoomInfo'", TextView.class);
    target.summaryPrice = Utils.findRequiredViewAsType(source, R.id.summaryPrice, "field 'summaryPrice'", TextView.class);
    target.summaryBox = Utils.findRequiredViewAsType(source, R.id.summaryBox, "field 'summaryBox'", RelativeLayout.class);
    target.changeFragmentCredit = Utils.findRequiredViewAsType(source, R.id.change_fragment_credit, "field 'changeFragmentCredit'", TextView.class);
    target.buttonDv = Utils.findRequiredViewAsType(source, R.id.button_dv, "field 'buttonDv'", TextView.class);
    target.buttonSpm = Utils.findRequiredViewAsType(source, R.id.button_spm, "field 'buttonSpm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationUpdateConfirmFragment target = this.target;
    // Calling unbind twice fails here instead of dereferencing a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.progressBar = null;
    target.searchButton = null;
    target.currentDatePanel = null;
    target.currentDatePanelDay = null;
    target.currentDatePanelMonth = null;
    target.currentRoomTitle = null;
    target.currentRoomInfo = null;
    target.newDatePanel = null;
    target.newDatePanelDay = null;
    target.newDatePanelMonth = null;
    target.newRoomTitle = null;
    target.newRoomInfo = null;
    target.summaryPrice = null;
    target.summaryBox = null;
    target.changeFragmentCredit = null;
    target.buttonDv = null;
    target.buttonSpm = null;

    // Detaching the listener stops the button view from holding a reference to the fragment
    // through the callback.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
