/*
 * Looks up the activity's toolbar, content container, progress bar, list, reservation button and
 * three text views in the given view tree and stores them in the activity's fields, then routes
 * taps on the reservation button to onReservationButtonClicked. unbind undoes all of this and may
 * run only once; a second call throws.
 */
package com.aldato.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldato.R;

public class WaitingRoomBasketActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WaitingRoomBasketActivity target;

  /**
   * Keeps the reservation button so that unbind can still detach its click listener after the
   * activity's field has been cleared.
   */
  private View view2131820733;

  @UiThread
  public WaitingRoomBasketActivity_ViewBinding(WaitingRoomBasketActivity target) {
    // The window's decor view is the search root, so every bound id must be somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitingRoomBasketActivity_ViewBinding(final WaitingRoomBasketActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // that lacks any of these views fails here rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.reservationRoomButton, "field 'reservationRoomButton' and method 'onReservationButtonClicked'");
    target.reservationRoomButton = Utils.castView(view, R.id.reservationRoomButton, "field 'reservationRoomButton'", AppCompatButton.class);
    view2131820733 = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls onReservationButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReservationButtonClicked();
      }
    });
    target.changeFragmentCredit = Utils.findRequiredViewAsType(source, R.id.change_fragment_credit, "field 'changeFragmentCredit'", TextView.class);
    target.buttonDv = Utils.findRequiredViewAsType(source, R.id.button_dv, "field 'buttonDv'", TextView.class);
    target.buttonSpm = Utils.findRequiredViewAsType(source, R.id.button_spm, "field 'buttonSpm'", TextView.class);
  }

  @Override
  public void unbind() {
    WaitingRoomBasketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the check above instead of
    // releasing the views twice.
    this.target = null;

    target.toolbar = null;
    target.contentView = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.reservationRoomButton = null;
    target.changeFragmentCredit = null;
    target.buttonDv = null;
    target.buttonSpm = null;

    view2131820733.setOnClickListener(null);
    view2131820733 = null;

    super.unbind();
  }
}
