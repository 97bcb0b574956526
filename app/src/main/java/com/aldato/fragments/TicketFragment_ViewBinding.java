/*
 * Connects the fragment's view fields and handlers to the inflated layout. The constructor finds
 * each required view by id, casts it and assigns it to the fragment. It then attaches listeners
 * that forward text edits and clicks to the fragment's methods. It keeps its own references to the
 * views that carry listeners, so unbind can detach them and null every field; unbind works only
 * once.
 */
package com.aldato.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldato.R;

public class TicketFragment_ViewBinding implements Unbinder {
  private TicketFragment target;

  private View textEditTextView;
  private TextWatcher textEditTextWatcher;
  private View categorySpinnerView;
  private View roomSpinnerView;

  @UiThread
  public TicketFragment_ViewBinding(final TicketFragment target, View source) {
    this.target = target;

    // Throws with the given description if the id is missing from the layout or the view is not of
    // the expected type.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.textEditText, "field 'textEditText' and method 'onTextEditTextChanged'");
    target.textEditText = Utils.castView(view, R.id.textEditText, "field 'textEditText'", AppCompatEditText.class);
    // Kept so that unbind can remove this exact watcher.
    textEditTextView = view;
    textEditTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged is forwarded; the CharSequence is cast to Editable, and castParam
        // reports which parameter failed if that cast is impossible.
        target.onTextEditTextChanged((Editable) Utils.castParam(p0, "onTextChanged", 0, "onTextEditTextChanged", 0));
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(textEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.categorySpinner, "field 'categorySpinner' and method 'onCategorySpinnerClicked'");
    target.categorySpinner = Utils.castView(view, R.id.categorySpinner, "field 'categorySpinner'", AppCompatTextView.class);
    categorySpinnerView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategorySpinnerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.roomSpinner, "field 'roomSpinner' and method 'showRoomDialogClicked'");
    target.roomSpinner = Utils.castView(view, R.id.roomSpinner, "field 'roomSpinner'", AppCompatTextView.class);
    roomSpinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRoomDialogClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketFragment target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing target first marks these bindings as released.
    this.target = null;

    target.contentView = null;
    target.progressBar = null;
    target.textEditText = null;
    target.categorySpinner = null;
    target.roomSpinner = null;

    ((TextView) textEditTextView).removeTextChangedListener(textEditTextWatcher);
    textEditTextWatcher = null;
    textEditTextView = null;

    // Removing the listeners drops the views' references to the fragment held through these
    // anonymous classes.
    categorySpinnerView.setOnClickListener(null);
    categorySpinnerView = null;
    roomSpinnerView.setOnClickListener(null);
    roomSpinnerView = null;
  }
}
