/*
 * Screen for writing and sending a message. Every text change is copied into NewMessagePresenter
 * and clears any error on the field, and the send button hides the keyboard and asks the presenter
 * to send. The presenter is attached on resume and detached on stop, and it reports back through
 * the view methods. Loading disables the button and field, an empty text shows an error, success
 * clears the field and pops the back stack, and an error offers a retry that sends again.
 */
package com.aldato.fragments;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.aldato.R;
import com.aldato.RoomServiceApp;
import com.aldato.presenters.NewMessagePresenter;
import com.aldato.views.NewMessageView;

import javax.inject.Inject;

import rx.Subscription;

public class NewMessageFragment extends BaseFragment implements NewMessageView {

    @BindView(R.id.fab)
    FloatingActionButton fabSend;
    @BindView(R.id.textEditText)
    AppCompatEditText textEditText;

    @Inject
    NewMessagePresenter presenter;

    private Unbinder unbinder;
    private Subscription textSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before onCreateView, so the presenter already exists when
        // the text subscription first calls it.
        setupComponent();
    }

    protected void setupComponent() {
        RoomServiceApp.instance().loginComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_message, container, false);
        unbinder = ButterKnife.bind(this, view);
        // RxTextView emits the current text as soon as it is subscribed, so the presenter holds
        // the field's text from the start, even before any typing.
        textSubscription = RxTextView.textChanges(textEditText).subscribe(charSequence -> {
            presenter.setMessageText(charSequence.toString());
            textEditText.setError(null);
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onAttach(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onDetach(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The subscription is ended before unbinding, so no text event reaches the field after it
        // is nulled.
        textSubscription.unsubscribe();
        unbinder.unbind();
    }

    @OnClick(R.id.fab)
    public void onFabClicked() {
        // Clickability doubles as the busy flag: showLoading turns it off, so a tap while a
        // message is being sent does nothing.
        if (fabSend.isClickable()) {
            detachKeyboard();
            presenter.sendMessage();
        }
    }

    @Override
    public void showLoading() {
        // The field is disabled along with the button, so the text the presenter is sending cannot
        // change mid-request.
        fabSend.setClickable(false);
        textEditText.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        fabSend.setClickable(true);
        textEditText.setEnabled(true);
    }

    @Override
    public void showEmptyText() {
        textEditText.setError(getString(R.string.reportproblem_error_text_empty));
    }

    @Override
    public void onResponseSuccess() {
        // Clearing the text also pushes an empty string to the presenter through the text
        // subscription, so no old text remains for a later send.
        textEditText.setText("");
        getFragmentManager().popBackStack();
    }

    @Override
    public void onResponseError(Throwable e) {
        // The retry button resends the text the presenter already holds, and no handler is given
        // for dismissal.
        showErrorAlertDialog(e, (dialog, which) -> presenter.sendMessage(), null);
    }
}
