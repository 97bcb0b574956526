/*
 * Looks up the payment screen's toolbar, web view and progress bar by id and stores them in the
 * activity's fields, after the base has set the shared labels. unbind sets them back to null.
 */
package com.aldato.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.aldato.R;

public class PaymentGatewayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaymentGatewayActivity target;

  @UiThread
  public PaymentGatewayActivity_ViewBinding(PaymentGatewayActivity target) {
    // When only the activity is given, views are searched from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentGatewayActivity_ViewBinding(PaymentGatewayActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    // Each lookup throws if the id is absent or has another type, naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PaymentGatewayActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
    target.progressBar = null;

    super.unbind();
  }
}
