/*
 * Connects a MessageDetailFragment to its inflated layout: the constructor finds each required
 * view by id, casts it into the matching fragment field and routes send-button clicks to
 * onMessageSendButtonClicked, and unbind undoes all of it.
 */
package com.aldato.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldato.R;

public class MessageDetailFragment_ViewBinding implements Unbinder {
  private MessageDetailFragment target;

  /**
   * Kept apart from the fragment field so unbind can still remove the click listener after that
   * field is nulled.
   */
  private View messageSendButtonView;

  @UiThread
  public MessageDetailFragment_ViewBinding(final MessageDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or the view has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.messageSendButton, "field 'messageSendButton' and method 'onMessageSendButtonClicked'");
    target.messageSendButton = Utils.castView(view, R.id.messageSendButton, "field 'messageSendButton'", ImageButton.class);
    messageSendButtonView = view;
    // The debouncing listener ignores repeat clicks until the main thread has handled the first,
    // before the fragment's own clickable check is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageSendButtonClicked();
      }
    });
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.messageEditText, "field 'messageEditText'", AppCompatEditText.class);
    target.messageBox = Utils.findRequiredViewAsType(source, R.id.messageBox, "field 'messageBox'", RelativeLayout.class);
    target.lSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.lSwipeRefresh, "field 'lSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.contentView = null;
    target.progressBar = null;
    target.messageSendButton = null;
    target.messageEditText = null;
    target.messageBox = null;
    target.lSwipeRefresh = null;

    // Clears the listener so the button no longer holds a reference back to the fragment.
    messageSendButtonView.setOnClickListener(null);
    messageSendButtonView = null;
  }
}
