/*
 * Connects a ReservationBasketFragment to its inflated layout. The constructor finds each required
 * view in the source view, casts it to the field's type and stores it in the fragment. It also
 * sends clicks on reservationRoomButton and change_fragment_credit to the fragment's handlers and
 * reads isTablet from resources. unbind undoes this by nulling the view fields and removing both
 * click listeners, and it throws if called twice.
 */
package com.aldato.fragments;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldato.R;

public class ReservationBasketFragment_ViewBinding implements Unbinder {
  private ReservationBasketFragment target;

  /**
   * Each clickable view is also held here so unbind can remove its listener after the fragment's
   * fields are nulled.
   */
  private View reservationRoomButtonView;

  private View changeFragmentCreditView;

  @UiThread
  public ReservationBasketFragment_ViewBinding(final ReservationBasketFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field when the id is absent from the layout or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.summaryPrice = Utils.findRequiredViewAsType(source, R.id.summaryPrice, "field 'summaryPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reservationRoomButton, "field 'reservationRoomButton' and method 'onReservationButtonClicked'");
    target.reservationRoomButton = Utils.castView(view, R.id.reservationRoomButton, "field 'reservationRoomButton'", AppCompatButton.class);
    reservationRoomButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, on top of the fragment's own clickable
    // check before buy.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReservationButtonClicked();
      }
    });
    target.summaryBox = Utils.findRequiredViewAsType(source, R.id.summaryBox, "field 'summaryBox'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.change_fragment_credit, "field 'changeFragmentCredit' and method 'onChangeFragmentClicked'");
    target.changeFragmentCredit = Utils.castView(view, R.id.change_fragment_credit, "field 'changeFragmentCredit'", TextView.class);
    changeFragmentCreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFragmentClicked();
      }
    });
    target.buttonDv = Utils.findRequiredViewAsType(source, R.id.button_dv, "field 'buttonDv'", TextView.class);
    target.buttonSpm = Utils.findRequiredViewAsType(source, R.id.button_spm, "field 'buttonSpm'", TextView.class);

    Context context = source.getContext();
    // Read once at bind time; unbind leaves isTablet as it is.
    target.isTablet = context.getResources().getBoolean(R.bool.isTablet);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationBasketFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.summaryPrice = null;
    target.reservationRoomButton = null;
    target.summaryBox = null;
    target.changeFragmentCredit = null;
    target.buttonDv = null;
    target.buttonSpm = null;

    reservationRoomButtonView.setOnClickListener(null);
    reservationRoomButtonView = null;
    changeFragmentCreditView.setOnClickListener(null);
    changeFragmentCreditView = null;
  }
}
