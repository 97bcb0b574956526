/*
 * Attaches the room map fragment's minus and plus buttons and its image view to views found by id
 * in the source view, and releases all three in unbind.
 */
package com.aldato.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldato.R;
import com.aldato.utils.TouchImageView;

public class RoomMapFragment_ViewBinding implements Unbinder {
  private RoomMapFragment target;

  @UiThread
  public RoomMapFragment_ViewBinding(RoomMapFragment target, View source) {
    this.target = target;

    target.buttonMinus = Utils.findRequiredViewAsType(source, R.id.buttonMinus, "field 'buttonMinus'", AppCompatButton.class);
    target.buttonPlus = Utils.findRequiredViewAsType(source, R.id.buttonPlus, "field 'buttonPlus'", AppCompatButton.class);
    // The field is typed to the app's TouchImageView, so the layout must declare that class under
    // this id; a plain ImageView there fails the typed lookup.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", TouchImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonMinus = null;
    target.buttonPlus = null;
    target.imageView = null;
  }
}
