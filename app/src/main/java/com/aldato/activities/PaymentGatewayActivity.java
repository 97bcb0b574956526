/*
 * Screen that loads a payment page in a WebView and waits for the page to navigate to the app's
 * API host. The first such navigation is stopped, and its URL is sent through the presenter as the
 * credit-recharge response. On success the screen closes with RESULT_OK; on error it shows a
 * dialog that closes the screen. The presenter is attached in onCreate and detached in onDestroy.
 */
package com.aldato.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.aldato.R;
import com.aldato.RoomServiceApp;
import com.aldato.network.api.RoomServiceAPI;
import com.aldato.presenters.PaymentGatewayActivityPresenter;
import com.aldato.utils.Preferences;
import com.aldato.views.PaymentGatewayView;

import javax.inject.Inject;
import javax.inject.Named;

public class PaymentGatewayActivity extends BaseActivity implements PaymentGatewayView {

    /**
     * Intent extra holding the page address that onCreate loads.
     */
    private static final String EXTRA_URL = "url";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Inject
    PaymentGatewayActivityPresenter presenter;
    @Inject
    @Named("secret")
    Preferences preferences;

    /**
     * Guards against sending the response twice, because shouldOverrideUrlLoading and
     * onPageStarted can both see the same redirect URL.
     */
    private boolean responseSent;

    /**
     * The caller gets RESULT_OK back through onActivityResult under requestCode once the response
     * is accepted.
     */
    public static void start(Activity activity, Integer amount, String url, int requestCode) {
        Intent intent = new Intent(activity, PaymentGatewayActivity.class);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set first so that views are bound before super.onCreate runs injection and
        // the code below uses them.
        setContentView(R.layout.activity_payment_gateway);
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        presenter.onAttach(this);
        // The host to watch comes from the roomservice.api.url system property when it is set, and
        // otherwise from RoomServiceAPI.BASE_URL.
        final String serverHost = Uri.parse(System.getProperty("roomservice.api.url", RoomServiceAPI.BASE_URL)).getHost();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading a URL on the API host, so the app
                // handles that URL instead.
                return isResponse(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (isResponse(url)) {
                    view.stopLoading();
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }

            private boolean isResponse(String url) {
                // Any other host, including a URL with no host at all, is left to the WebView.
                if (!serverHost.equals(Uri.parse(url).getHost())) {
                    return false;
                }
                if (!responseSent) {
                    responseSent = true;
                    showLoading();
                    presenter.sendCreditRechargeResponse(url);
                }
                return true;
            }
        });
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    protected void onDestroy() {
        presenter.onDetach(this);
        super.onDestroy();
    }

    @Override
    protected void setupComponent() {
        RoomServiceApp.instance().loginComponent().inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResponseSuccess() {
        hideLoading();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onResponseError(String error) {
        hideLoading();
        makeDialog(null, error, (dialog, which) -> close(), getString(R.string.button_postive), null, null, dialog -> close());
    }

    @Override
    public void onResponseError(Throwable error) {
        onResponseError(error.getLocalizedMessage());
    }
}
