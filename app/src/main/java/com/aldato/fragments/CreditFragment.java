/*
 * Screen for topping up credit: it shows the current credit from CreditFragmentPresenter, passes
 * each typed amount to the presenter, and asks the presenter to start a charge on pay. The
 * presenter answers through the CreditFragmentView callbacks, and a successful charge opens
 * PaymentGatewayActivity with the presenter's amount and payment URL. The pay button's clickable
 * flag guards against repeated charge requests. It is cleared when a charge starts and set again
 * by onChargeSuccess, onChargeError, both validation callbacks and any text change.
 */
package com.aldato.fragments;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.aldato.R;
import com.aldato.RoomServiceApp;
import com.aldato.activities.PaymentGatewayActivity;
import com.aldato.events.RefreshMessagesEvent;
import com.aldato.presenters.CreditFragmentPresenter;
import com.aldato.utils.Analytics;
import com.aldato.utils.DomainUtils;
import com.aldato.views.CreditFragmentView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CreditFragment
        extends BaseFragment
        implements CreditFragmentView {

    /**
     * Request code handed to PaymentGatewayActivity.start in onChargeSuccess.
     */
    private static final int REQUEST_CODE_PAY = 18;
    private static final int NO_RESULT = 4661;

    @BindView(R.id.actualCreditTextView) TextView actualCreditTextView;
    @BindView(R.id.creditTextInputLayout) TextInputLayout creditTextInputLayout;
    @BindView(R.id.creditEditText) TextInputEditText creditEditText;
    @BindView(R.id.payButton) AppCompatButton payButton;

    @Inject CreditFragmentPresenter presenter;
    @Inject Analytics analytics;

    public Unbinder unbinder;
    /**
     * Default EventBus; this fragment is unregistered in onStop and onDestroy when registered.
     */
    public EventBus bus = EventBus.getDefault();

    public CreditFragment() { }

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static CreditFragment newInstance() {
        CreditFragment fragment = new CreditFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Injecting here makes presenter and analytics available before any view callback uses
        // them.
        setupComponent();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.onAttach(this);
    }

    protected void setupComponent() {
        RoomServiceApp.instance().loginComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_credit, container, false);
        // Views are bound first; the presenter is then injected and attached so the current credit
        // can be read and shown immediately.
        unbinder = ButterKnife.bind(this, view);

        setupComponent();
        presenter.onAttach(this);

        actualCreditTextView.setText(DomainUtils.formatPrice(presenter.getActualCredit()));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings; the bound view fields are null from here on.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onAttach(this);
        // Each resume reattaches the presenter and requests fresh credit; the answer arrives in
        // onCreditResponseSuccess or onCreditResponseError.
        presenter.getActualCreditRequest();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onAttach(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onDetach(this);
        if (bus.isRegistered(this)) { bus.unregister(this); }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenter.onDetach(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bus.isRegistered(this)) { bus.unregister(this); }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onResponseError(Throwable e) {

    }

    @Override
    public void onResponseSuccess() {

    }

    @Override
    public void onChargeError(Throwable e) {
        // Re-enables pay before the dialog. On a timeout the reload button retries the charge;
        // other errors get a plain button, since the standard listener is null.
        payButton.setClickable(true);
        hideLoading();
        detachKeyboard();

        showErrorAlertDialog(
                e,
                (dialogInterface, i) -> presenter.chargeCreditRequest(),
                null
        );
    }

    @Override
    public void onChargeSuccess() {
        payButton.setClickable(true);

        // The presenter's stored amount is converted to an int for the payment screen.
        Integer amount = presenter.getAmount().intValue();
        PaymentGatewayActivity.start(getActivity(), amount, presenter.getPaymentUrl(), REQUEST_CODE_PAY);
    }

    @Override
    public void setAmount(Integer value) {
        presenter.setAmount(value);
    }

    @Override
    public void showNeedMoreThen100Amount() {
        payButton.setClickable(true);
        creditTextInputLayout.setError(activity.getString(R.string.credit_minimum_charge));
    }

    @Override
    public void showEmptyAmount() {
        payButton.setClickable(true);
        creditTextInputLayout.setError(activity.getString(R.string.credit_minimum_charge));
    }

    @OnTextChanged(R.id.creditEditText)
    public void onCreditTextChanged(Editable e) {
        Integer amount;
        // Empty text counts as 0; otherwise the text is parsed with Integer.parseInt, so "250"
        // sets 250. Text that is not a whole number within int range throws NumberFormatException.
        if (e.length() < 1) {
            amount = 0;
        } else {
            amount = Integer.parseInt(e.toString());
        }

        presenter.setAmount(amount);

        // Any edit clears a previous validation error and lets pay be tapped again.
        creditTextInputLayout.setError(null);
        payButton.setClickable(true);
    }

    @OnEditorAction(R.id.creditEditText)
    protected boolean onCreditEditorActionChanged(int actionId) {
        boolean handled = false;
        // Only the Done action starts a charge and is reported as handled; other actions return
        // false, so the default handling runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            presenter.chargeCreditRequest();
            handled = true;
        }
        return handled;
    }

    @Subscribe
    public void onRefreshMessagesEvent(RefreshMessagesEvent e) {
    }

    @Override
    public void onCreditResponseSuccess() {
        actualCreditTextView.setText(DomainUtils.formatPrice(presenter.getActualCredit()));
    }

    @Override
    public void onCreditResponseError(Throwable e) {
        // On a failed request the label still shows the presenter's current credit value.
        actualCreditTextView.setText(DomainUtils.formatPrice(presenter.getActualCredit()));
    }

    @OnClick(R.id.payButton)
    public void onPayButtonClicked() {
        // Taps are dropped while a charge request is outstanding; the flag comes back through the
        // charge callbacks.
        if (payButton.isClickable()) {
            payButton.setClickable(false);
            presenter.chargeCreditRequest();
        }
    }

    @Override
    public void onPayActionAllowed() {
        Integer amount = presenter.getAmount().intValue();
    }
}
