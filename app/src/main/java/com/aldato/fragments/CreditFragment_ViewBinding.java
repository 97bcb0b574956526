/*
 * Binds CreditFragment's views and handlers to a view hierarchy. The constructor looks up the four
 * views, stores them in the fragment's fields, and wires the editor action, text change and click
 * events to the fragment's methods; unbind reverses all of it. The edit text, its watcher and the
 * button are kept so unbind can remove exactly the listeners added here.
 */
package com.aldato.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldato.R;

public class CreditFragment_ViewBinding implements Unbinder {
  private CreditFragment target;

  private View creditEditTextView;
  private TextWatcher creditEditTextWatcher;
  private View payButtonView;

  @UiThread
  public CreditFragment_ViewBinding(final CreditFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException with the given description when the id is
    // missing or the view has another type.
    target.actualCreditTextView = Utils.findRequiredViewAsType(source, R.id.actualCreditTextView, "field 'actualCreditTextView'", TextView.class);
    target.creditTextInputLayout = Utils.findRequiredViewAsType(source, R.id.creditTextInputLayout, "field 'creditTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.creditEditText, "field 'creditEditText', method 'onCreditEditorActionChanged', and method 'onCreditTextChanged'");
    target.creditEditText = Utils.castView(view, R.id.creditEditText, "field 'creditEditText'", TextInputEditText.class);
    creditEditTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is forwarded; the returned flag tells the framework whether the
        // action was consumed.
        return target.onCreditEditorActionChanged(p1);
      }
    });
    creditEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged is forwarded, and its CharSequence is cast to the Editable that
        // onCreditTextChanged takes.
        target.onCreditTextChanged((Editable) Utils.castParam(p0, "onTextChanged", 0, "onCreditTextChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(creditEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.payButton, "field 'payButton' and method 'onPayButtonClicked'");
    target.payButton = Utils.castView(view, R.id.payButton, "field 'payButton'", AppCompatButton.class);
    payButtonView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, before forwarding to
    // onPayButtonClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and removing the listeners lets the views and the fragment be released
    // independently of each other.
    target.actualCreditTextView = null;
    target.creditTextInputLayout = null;
    target.creditEditText = null;
    target.payButton = null;

    ((TextView) creditEditTextView).setOnEditorActionListener(null);
    ((TextView) creditEditTextView).removeTextChangedListener(creditEditTextWatcher);
    creditEditTextWatcher = null;
    creditEditTextView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
  }
}
