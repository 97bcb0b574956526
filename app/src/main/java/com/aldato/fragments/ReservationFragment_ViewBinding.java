/*
 * Binds the views of a ReservationFragment's layout to its fields and routes clicks on six of them
 * to the fragment's handler methods. The constructor looks up each view in the source hierarchy
 * and casts it to the field's type. It also keeps each clickable view in one of the view fields so
 * that unbind can later remove its listener, and it reads a boolean resource into isTablet. unbind
 * then sets every bound field to null and removes every listener, and it may run only once per
 * instance.
 */
package com.aldato.fragments;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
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

/**
 * Holds the target fragment and the six clickable views from binding until unbinding; a null
 * target marks the binding as cleared.
 */
public class ReservationFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; this field being null is what makes a second
   * unbind throw.
   */
  private ReservationFragment target;

  /**
   * Each of these six view fields keeps one view that received a click listener. unbind must reach
   * the view itself to remove the listener, because by then the fragment's matching field has
   * already been set to null.
   */
  private View view2131820829;

  private View view2131820819;

  private View view2131820784;

  private View view2131820816;

  private View view2131820823;

  private View view2131820827;

  /**
   * Must run on the UI thread. If a required id is missing from source, or a view has the wrong
   * type, Utils throws and names the field and method from the description string. So a layout
   * that drops one of these ids fails here rather than later with a null field.
   */
  @UiThread
  public ReservationFragment_ViewBinding(final ReservationFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    View view;
    // For clickable views the lookup and the cast are split: findRequiredView fetches the raw view
    // once, and that view is both cast into the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.searchButton, "field 'mSearchButton' and method 'onSearchButtonClicked'");
    target.mSearchButton = Utils.castView(view, R.id.searchButton, "field 'mSearchButton'", AppCompatButton.class);
    view2131820829 = view;
    // A DebouncingOnClickListener passes a click on to doClick only if no other debouncing click
    // was handled in the same main-thread cycle. A fast double tap therefore runs
    // onSearchButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.roomTypesTextView, "field 'mRoomTypesTextView' and method 'onRoomTypesTextViewClicked'");
    target.mRoomTypesTextView = Utils.castView(view, R.id.roomTypesTextView, "field 'mRoomTypesTextView'", TextInputEditText.class);
    view2131820819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoomTypesTextViewClicked();
      }
    });
    target.roomTypesTextInputLayout = Utils.findRequiredViewAsType(source, R.id.roomTypesTextInputLayout, "field 'roomTypesTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.departmentTextView, "field 'mDepartmentTextView' and method 'onDepartmentTextViewClicked'");
    target.mDepartmentTextView = Utils.castView(view, R.id.departmentTextView, "field 'mDepartmentTextView'", TextInputEditText.class);
    view2131820784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDepartmentTextViewClicked();
      }
    });
    target.departmentTextInputLayout = Utils.findRequiredViewAsType(source, R.id.departmentTextInputLayout, "field 'departmentTextInputLayout'", TextInputLayout.class);
    target.resrvationTypesContainer = Utils.findRequiredViewAsType(source, R.id.resrvationTypesContainer, "field 'resrvationTypesContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.reservationTypesTextView, "field 'reservationTypesTextView' and method 'onReservationTypesTextViewClicked'");
    target.reservationTypesTextView = Utils.castView(view, R.id.reservationTypesTextView, "field 'reservationTypesTextView'", TextInputEditText.class);
    view2131820816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReservationTypesTextViewClicked();
      }
    });
    target.reservationTypesTextInputLayout = Utils.findRequiredViewAsType(source, R.id.reservationTypesTextInputLayout, "field 'reservationTypesTextInputLayout'", TextInputLayout.class);
    target.datesContainer = Utils.findRequiredViewAsType(source, R.id.datesContainer, "field 'datesContainer'", LinearLayout.class);
    // The date-from and date-to fields call onServiceDateFromTextViewClicked and
    // onServiceDateToTextViewClicked, whose names do not follow the field names.
    view = Utils.findRequiredView(source, R.id.roomSizesDateFromTextView, "field 'roomSizesDateFromTextView' and method 'onServiceDateFromTextViewClicked'");
    target.roomSizesDateFromTextView = Utils.castView(view, R.id.roomSizesDateFromTextView, "field 'roomSizesDateFromTextView'", TextInputEditText.class);
    view2131820823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceDateFromTextViewClicked();
      }
    });
    target.roomSizesDateFromTextInputLayout = Utils.findRequiredViewAsType(source, R.id.roomSizesDateFromTextInputLayout, "field 'roomSizesDateFromTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.roomSizesDateToTextView, "field 'roomSizesDateToTextView' and method 'onServiceDateToTextViewClicked'");
    target.roomSizesDateToTextView = Utils.castView(view, R.id.roomSizesDateToTextView, "field 'roomSizesDateToTextView'", TextInputEditText.class);
    view2131820827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceDateToTextViewClicked();
      }
    });
    target.roomSizesDateToTextInputLayout = Utils.findRequiredViewAsType(source, R.id.roomSizesDateToTextInputLayout, "field 'roomSizesDateToTextInputLayout'", TextInputLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
    target.changeFragmentCredit = Utils.findRequiredViewAsType(source, R.id.change_fragment_credit, "field 'changeFragmentCredit'", TextView.class);
    target.buttonDv = Utils.findRequiredViewAsType(source, R.id.button_dv, "field 'buttonDv'", TextView.class);
    target.buttonSpm = Utils.findRequiredViewAsType(source, R.id.button_spm, "field 'buttonSpm'", TextView.class);
    // isTablet comes from a boolean resource, so its value follows the resource qualifiers of the
    // source view's context, not the layout that was bound.
    Context context = source.getContext();
    target.isTablet = context.getResources().getBoolean(R.bool.isTablet);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and setting the field to null before clearing makes a second
    // call throw IllegalStateException instead of touching a fragment that was already released.
    ReservationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.contentView = null;
    target.mSearchButton = null;
    target.mRoomTypesTextView = null;
    target.roomTypesTextInputLayout = null;
    target.mDepartmentTextView = null;
    target.departmentTextInputLayout = null;
    target.resrvationTypesContainer = null;
    target.reservationTypesTextView = null;
    target.reservationTypesTextInputLayout = null;
    target.datesContainer = null;
    target.roomSizesDateFromTextView = null;
    target.roomSizesDateFromTextInputLayout = null;
    target.roomSizesDateToTextView = null;
    target.roomSizesDateToTextInputLayout = null;
    target.bottomBar = null;
    target.changeFragmentCredit = null;
    target.buttonDv = null;
    target.buttonSpm = null;

    // Listeners are removed from the kept views so that those views no longer hold anonymous
    // listeners that reference the fragment.
    view2131820829.setOnClickListener(null);
    view2131820829 = null;
    view2131820819.setOnClickListener(null);
    view2131820819 = null;
    view2131820784.setOnClickListener(null);
    view2131820784 = null;
    view2131820816.setOnClickListener(null);
    view2131820816 = null;
    view2131820823.setOnClickListener(null);
    view2131820823 = null;
    view2131820827.setOnClickListener(null);
    view2131820827 = null;
  }
}
