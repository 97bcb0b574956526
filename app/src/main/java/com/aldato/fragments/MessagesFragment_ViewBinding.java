/*
 * ButterKnife binding for MessagesFragment. It looks up the content view and progress bar as
 * optional views, and the list, swipe refresher and floating action button as required views. It
 * also wires the button's clicks to onFabClicked and reads the isTablet resource. unbind nulls
 * every view field and removes the click listener, and it can run only once. Unlike the activity
 * bindings, it implements Unbinder directly with no base binding.
 */
package com.aldato.fragments;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldato.R;

public class MessagesFragment_ViewBinding implements Unbinder {
  private MessagesFragment target;

  private View fabButtonView;

  @UiThread
  public MessagesFragment_ViewBinding(final MessagesFragment target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave the field null when the layout lacks the id, so the fragment must
    // check these two before using them; required lookups throw instead.
    target.contentView = Utils.findOptionalViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresher = Utils.findRequiredViewAsType(source, R.id.swipeToRefreshLayout, "field 'mRefresher'", SwipeRefreshLayout.class);
    // The view is looked up once and used both for the typed field and the listener. It is kept so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fabButton' and method 'onFabClicked'");
    target.fabButton = Utils.castView(view, R.id.fab, "field 'fabButton'", FloatingActionButton.class);
    fabButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a rapid double tap calls onFabClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClicked();
      }
    });

    Context context = source.getContext();
    target.isTablet = context.getResources().getBoolean(R.bool.isTablet);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.progressBar = null;
    target.mRecyclerView = null;
    target.mRefresher = null;
    target.fabButton = null;

    // Clearing the listener drops the anonymous class's reference to the fragment.
    fabButtonView.setOnClickListener(null);
    fabButtonView = null;
  }
}
