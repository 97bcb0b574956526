/*
 * Connects the fragment's @BindView fields to views inside the inflated layout and routes clicks
 * on the confirm button and the credit text to the fragment's handlers. The constructor looks up
 * each id in source and fails with a message naming the field when a view is missing or has the
 * wrong type. unbind reverses this by nulling the fields and removing the two click listeners it
 * stored.
 */
package com.aldato.fragments;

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

public class ReservationCalendarRoomServiceFragment_ViewBinding
  implements Unbinder
{
  private ReservationCalendarRoomServiceFragment target;
  /**
   * These hold the two views that carry click listeners, so unbind can detach them.
   */
  private View view2131820853;
  private View view2131820897;
  
  @UiThread
  public ReservationCalendarRoomServiceFragment_ViewBinding(final ReservationCalendarRoomServiceFragment target, View source)
  {
    this.target = target;
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.events_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // This lookup is done as an untyped find followed by castView, so the same view can serve both
    // as the field value and as the click target.
    View view = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onConfirmButtonClicked'");
    target.confirmButton = Utils.castView(view, R.id.confirm_button, "field 'confirmButton'", AppCompatButton.class);
    this.view2131820853 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. It works alongside the clickable
    // check in onConfirmButtonClicked.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onConfirmButtonClicked();
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.change_fragment_credit, "field 'changeFragmentCredit' and method 'onChangeFragmentClicked'");
    target.changeFragmentCredit = Utils.castView(view, R.id.change_fragment_credit, "field 'changeFragmentCredit'", TextView.class);
    this.view2131820897 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onChangeFragmentClicked();
      }
    });
    target.buttonDv = Utils.findRequiredViewAsType(source, R.id.button_dv, "field 'buttonDv'", TextView.class);
    target.buttonSpm = Utils.findRequiredViewAsType(source, R.id.button_spm, "field 'buttonSpm'", TextView.class);
  }
  
  @CallSuper
  public void unbind()
  {
    ReservationCalendarRoomServiceFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call. onDestroyView calls it
    // once for each bind made in onCreateView.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.contentView = null;
    target.recyclerView = null;
    target.confirmButton = null;
    target.emptyView = null;
    target.progressBar = null;
    target.changeFragmentCredit = null;
    target.buttonDv = null;
    target.buttonSpm = null;
    // Removing the listeners drops the anonymous classes' references to the fragment along with
    // the views.
    this.view2131820853.setOnClickListener(null);
    this.view2131820853 = null;
    this.view2131820897.setOnClickListener(null);
    this.view2131820897 = null;
  }
}
