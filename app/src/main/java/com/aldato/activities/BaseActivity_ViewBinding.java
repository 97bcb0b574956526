/*
 * Binds BaseActivity's two button labels from string resources; it binds no views, so unbinding
 * has nothing to release.
 */
package com.aldato.activities;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.aldato.R;

public class BaseActivity_ViewBinding implements Unbinder {
  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // The activity itself serves as the Context for the resource lookup.
    this(target, target);
  }

  /**
   * @deprecated Use {@link #BaseActivity_ViewBinding(BaseActivity, Context)} for direct creation.
   *     Only present for runtime invocation through {@code ButterKnife.bind()}.
   */
  @Deprecated
  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, Context context) {
    // Only resources are read, so subclasses can pass their root view's context instead of the
    // activity.
    Resources res = context.getResources();
    target.buttonPositive = res.getString(R.string.button_postive);
    target.reload = res.getString(R.string.reload);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
