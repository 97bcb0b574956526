/*
 * Connects the fragment to its inflated layout: the constructor finds each view by id in the root
 * view, stores it in the matching fragment field, wires the reserve button's click to
 * setReservationRoomButtonClicked and reads isTablet from resources. unbind undoes this by
 * clearing every view field and the click listener. The fragment keeps this object from
 * ButterKnife.bind and calls unbind from onDestroyView.
 */
package com.aldato.fragments;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldato.R;

public class ReservationUpdateFilterFragment_ViewBinding implements Unbinder {
  private ReservationUpdateFilterFragment target;

  /**
   * Holds the reserve button view so unbind can still remove its click listener after the
   * fragment's field has been cleared.
   */
  private View view2131820733;

  @UiThread
  public ReservationUpdateFilterFragment_ViewBinding(final ReservationUpdateFilterFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted description
    // names the field in that error message.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    target.emptyViewtitleTextView = Utils.findRequiredViewAsType(source, R.id.emptyViewtitleTextView, "field 'emptyViewtitleTextView'", TextView.class);
    // The button is looked up once and used both for the field and for the click binding, so the
    // description mentions both.
    view = Utils.findRequiredView(source, R.id.reservationRoomButton, "field 'reservationRoomButton' and method 'setReservationRoomButtonClicked'");
    target.reservationRoomButton = Utils.castView(view, R.id.reservationRoomButton, "field 'reservationRoomButton'", AppCompatButton.class);
    view2131820733 = view;
    // The debouncing listener drops a rapid repeat click, so a double tap does not start the
    // confirmation screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setReservationRoomButtonClicked();
      }
    });
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
    target.changeFragmentCredit = Utils.findRequiredViewAsType(source, R.id.change_fragment_credit, "field 'changeFragmentCredit'", TextView.class);
    target.buttonDv = Utils.findRequiredViewAsType(source, R.id.button_dv, "field 'buttonDv'", TextView.class);
    target.buttonSpm = Utils.findRequiredViewAsType(source, R.id.button_spm, "field 'buttonSpm'", TextView.class);
    Context context = source.getContext();
    // Resolved through the view's context, so the value follows the device's resource
    // configuration.
    target.isTablet = context.getResources().getBoolean(R.bool.isTablet);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationUpdateFilterFragment target = this.target;
    // A second unbind throws; clearing target first is what makes this guard work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.emptyViewtitleTextView = null;
    target.reservationRoomButton = null;
    target.bottomBar = null;
    target.changeFragmentCredit = null;
    target.buttonDv = null;
    target.buttonSpm = null;

    // Removing the listener stops the button from keeping a reference to the fragment.
    view2131820733.setOnClickListener(null);
    view2131820733 = null;
  }
}
