/*
 * Form screen for sending a problem report. It copies the email and text fields into the presenter
 * as the user types and sends the report when the button is tapped. The presenter answers through
 * the view methods: field errors, a loading state that swaps the form for a progress bar, a
 * success dialog that finishes the screen, or an error dialog offering a retry. Text watchers and
 * the presenter attachment start in onResume and end in onStop.
 */
package com.aldato.activities;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.aldato.R;
import com.aldato.RoomServiceApp;
import com.aldato.presenters.ReportProblemPresenter;
import com.aldato.utils.Analytics;
import com.aldato.views.ReportProblemView;

import javax.inject.Inject;

import rx.Subscription;

public class ReportProblemActivity extends BaseActivity implements ReportProblemView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.contentView)
    LinearLayout contentView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.emailInputLayout)
    TextInputLayout emailInputLayout;
    @BindView(R.id.emailEditText)
    TextInputEditText emailEditText;
    @BindView(R.id.textInputLayout)
    TextInputLayout textInputLayout;
    @BindView(R.id.textEditText)
    TextInputEditText textEditText;
    @BindView(R.id.buttonSendReport)
    AppCompatButton buttonSendReport;

    @Inject
    ReportProblemPresenter presenter;
    @Inject
    Analytics analytics;

    /**
     * Live text-change subscriptions, created in onResume and released in onStop.
     */
    private Subscription emailSubscription;
    private Subscription textSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_report_problem);
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onAttach(this);
        // RxTextView emits the current text when subscribed, so the presenter receives the field
        // values again every time the screen resumes.
        emailSubscription = RxTextView.textChanges(emailEditText).subscribe(charSequence -> {
            presenter.setEmail(charSequence.toString());
            // Editing clears that field's error and re-enables the send button, which a failed
            // validation or a pending send may have left disabled.
            emailInputLayout.setError(null);
            buttonSendReport.setClickable(true);
        });
        textSubscription = RxTextView.textChanges(textEditText).subscribe(charSequence -> {
            presenter.setText(charSequence.toString());
            textInputLayout.setError(null);
            buttonSendReport.setClickable(true);
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onDetach(this);
        // Pairs with the subscribe calls in onResume, so watchers do not pile up across resumes.
        emailSubscription.unsubscribe();
        textSubscription.unsubscribe();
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

    @OnClick(R.id.buttonSendReport)
    public void onButtonSendReportClicked() {
        // Clickable doubles as an in-flight flag: it is cleared before sending and set again by
        // every result method, so a tap during a send is ignored.
        if (buttonSendReport.isClickable()) {
            buttonSendReport.setClickable(false);
            detachKeyboard();
            presenter.sendProblemReport();
        }
    }

    @Override
    public void setEmail(String email) {
        emailEditText.setText(email);
    }

    @Override
    public void setPhone(String phone) {
        // The phone number is not shown on screen; it is handed straight back to the presenter for
        // the report.
        presenter.setPhone(phone);
    }

    @Override
    public void showEmptyEmail() {
        buttonSendReport.setClickable(true);
        // The error stays on the input layout until the user edits that field.
        emailInputLayout.setError(getString(R.string.passwordrecovery_error_empty));
    }

    @Override
    public void showInvalidEmail() {
        buttonSendReport.setClickable(true);
        emailInputLayout.setError(getString(R.string.error_invalid_email));
    }

    @Override
    public void showEmptyText() {
        buttonSendReport.setClickable(true);
        textInputLayout.setError(getString(R.string.reportproblem_error_text_empty));
    }

    @Override
    public void showLoading() {
        // Loading hides the form and shows the progress bar, instead of using the base class's
        // dialog.
        contentView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReportProblemSuccess() {
        buttonSendReport.setClickable(true);
        makeDialog(
                null,
                getString(R.string.reportproblem_success),
                (dialog, which) -> finish(),
                getString(R.string.button_postive),
                null,
                null,
                dialog -> finish()
        );
    }

    @Override
    public void onReportProblemError(Throwable error) {
        buttonSendReport.setClickable(true);
        // For a connection timeout, the positive button resends the same report; any other error
        // gets a plain OK button with no action.
        showErrorAlertDialog(error, (dialog, which) -> presenter.sendProblemReport(), null);
    }

    @Override
    public void onResponseError(Throwable error) {
        onReportProblemError(error);
    }

    @Override
    public void onResponseSuccess() {
        onReportProblemSuccess();
    }
}
