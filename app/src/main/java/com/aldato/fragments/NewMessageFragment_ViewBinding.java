/*
 * Wires a NewMessageFragment to its inflated layout. The constructor finds the fab and
 * textEditText views in the source view, stores them in the fragment's fields and sends clicks on
 * the fab to onFabClicked. unbind later clears those fields and the listener, and the fragment
 * must not use the fields before construction or after unbind.
 */
package com.aldato.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldato.R;

public class NewMessageFragment_ViewBinding implements Unbinder {
  private NewMessageFragment target;

  /**
   * Kept apart from target.fabSend so unbind can still remove the click listener after the
   * fragment's field is nulled.
   */
  private View fabSendView;

  @UiThread
  public NewMessageFragment_ViewBinding(final NewMessageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fab, "field 'fabSend' and method 'onFabClicked'");
    target.fabSend = Utils.castView(view, R.id.fab, "field 'fabSend'", FloatingActionButton.class);
    fabSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClicked();
      }
    });
    target.textEditText = Utils.findRequiredViewAsType(source, R.id.textEditText, "field 'textEditText'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMessageFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabSend = null;
    target.textEditText = null;

    fabSendView.setOnClickListener(null);
    fabSendView = null;
  }
}
