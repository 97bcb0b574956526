/*
 * Shows one conversation's messages in a list and lets the user reply to it. The user id, stack id
 * and username from the arguments go to the injected presenter, which loads the feed and sends
 * replies, then reports back through the view callbacks below to toggle loading, swap in the new
 * list or show an error dialog. The send button's clickable flag guards against a second send
 * while one is in flight: a send clears it, and the send-success, send-error and empty-text
 * callbacks set it again. Typed text is pushed to the presenter as it changes, so a send takes no
 * text argument.
 */
package com.aldato.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.aldato.R;
import com.aldato.RoomServiceApp;
import com.aldato.adapters.MessageDetailRecyclerViewAdapter;
import com.aldato.models.response.messagesdetail.Message;
import com.aldato.presenters.MessageDetailPresenter;
import com.aldato.views.MessageDetailView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class MessageDetailFragment extends BaseFragment implements MessageDetailView {

    private Unbinder unbinder;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.contentView)
    RelativeLayout contentView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.messageSendButton)
    ImageButton messageSendButton;

    @BindView(R.id.messageEditText)
    AppCompatEditText messageEditText;

    @BindView(R.id.messageBox)
    RelativeLayout messageBox;

    @BindView(R.id.lSwipeRefresh)
    SwipeRefreshLayout lSwipeRefresh;

    private MessageDetailRecyclerViewAdapter mAdapter;

    /**
     * Holds whatever list the presenter last returned; onResponseSuccess replaces this reference
     * rather than copying into it, and the responsiveness scan reads it.
     */
    private List<Message> mMessageList = new ArrayList<>();

    @Inject
    MessageDetailPresenter presenter;

    /**
     * Cached in onViewCreated so later callbacks can read the focused view and system services,
     * and onResume can hand it back to the presenter.
     */
    AppCompatActivity activity;

    /**
     * Starts true and is only ever lowered by getIsResponsible; nothing here raises it again, so
     * once any loaded message is marked notresponse this class no longer makes the reply box
     * visible.
     */
    private Boolean isResponsibleMessage = true;

    /**
     * Kept so onDestroyView can stop the text-change stream before the bound views are cleared.
     */
    private Subscription textChangesSubscription;

    /**
     * newInstance, onViewCreated and onSaveInstanceState must all use these same keys for
     * arguments to survive recreation.
     */
    private static String PARAM_USER_ID = "userId";
    private static String PARAM_STACK_ID = "stackId";
    private static String PARAM_USER_NAME = "userName";

    /**
     * putInt unboxes userId, so a null userId throws NullPointerException here.
     */
    public static MessageDetailFragment newInstance(Integer userId, String stackId, String username) {
        MessageDetailFragment fragment = new MessageDetailFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_USER_ID, userId);
        args.putString(PARAM_STACK_ID, stackId);
        args.putString(PARAM_USER_NAME, username);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On first creation there is no saved state, so the arguments are read instead; after
        // recreation the saved Bundle has the same keys because onSaveInstanceState copies the
        // arguments into it.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }

        unbinder = ButterKnife.bind(this, view);

        activity = ((AppCompatActivity) getActivity());

        // Injection sets presenter, so it must run before any presenter call below.
        setupComponent();

        presenter.setContext(getActivity());
        presenter.onAttach(this);

        presenter.setUserId(savedInstanceState.getInt(PARAM_USER_ID));
        presenter.setStackId(savedInstanceState.getString(PARAM_STACK_ID));
        presenter.setUsername(savedInstanceState.getString(PARAM_USER_NAME));

        //setup recycler view
        mAdapter = new MessageDetailRecyclerViewAdapter(mMessageList, presenter.getCurrentUserId());
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);


        // Pull-to-refresh reloads with false; in this class the spinner is stopped only in
        // hideLoading.
        lSwipeRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        presenter.getFeedMessages(false);
                    }
                }
        );

        // First load passes true; the refresh, the error retry and the reload after a send all
        // pass false.
        presenter.getFeedMessages(true);

        listenOnInputs();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copies the original arguments into the saved state so onViewCreated can read them back
        // after recreation.
        outState.putAll(getArguments());
    }

    @Override public void onStop() {
        super.onStop();
        // onResume attaches the presenter again each time the fragment returns to the foreground.
        presenter.onDetach(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribed before unbinding so no text event reaches messageEditText after it is
        // nulled.
        textChangesSubscription.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.setContext(activity);
        presenter.onAttach(this);
    }

    protected void setupComponent() {
        RoomServiceApp.instance()
                .loginComponent()
                .inject(this);
    }

    @Override
    public void showLoading() {
        contentView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        // Re-enables sending after a pending send and stops the pull-to-refresh spinner.
        messageSendButton.setClickable(true);
        lSwipeRefresh.setRefreshing(false);
    }

    /**
     * Lowers isResponsibleMessage if any message's notresponse flag equals true; a null flag
     * throws NullPointerException from equals.
     */
    public void getIsResponsible() {
        for (Message item : mMessageList) {
            if (item.getMessage().getNotresponse().equals(true)) {
                isResponsibleMessage = false;
            }
        }
    }

    @Override
    public void showEmptyText() {
        // The error stays until the next text change, which clears it in listenOnInputs.
        messageEditText.setError(getString(R.string.reportproblem_error_text_empty));
        messageSendButton.setClickable(true);
    }

    @Override
    public void setMessageText(String text) {

    }

    @Override
    public void onSendMessageResponseSuccess() {
        // Reloads the feed and empties the field; setText also pushes an empty string to the
        // presenter through the text-change stream.
        presenter.getFeedMessages(false);
        messageEditText.setText("");
        hideLoading();

        // The keyboard can only be hidden when some view holds focus, since its window token is
        // needed.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onResponseError(Throwable e) {
        showErrorAlertDialog(
                e,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Retry re-requests the feed with false.
                        presenter.getFeedMessages(false);
                    }
                },
                null
        );
    }

    @Override
    public void onResponseSuccess() {
        // The presenter's list becomes the local reference and the adapter's data, then the view
        // jumps to the last item; with 12 messages it scrolls to position 11.
        mMessageList = presenter.getMessages();
        mAdapter.updateItems(mMessageList);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.scrollToPosition(mMessageList.size() - 1);
        // Must follow the list swap so the scan sees the new messages.
        getIsResponsible();

        // The box is only shown here, never hidden.
        if(isResponsibleMessage) {
            messageBox.setVisibility(View.VISIBLE);
        }
        messageSendButton.setClickable(true);
    }

    @Override
    public void onSendMessageResponseError(Throwable e) {
        // Restores content and re-enables the button before the dialog appears.
        hideLoading();
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        showErrorAlertDialog(
                e,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Retry re-sends with whatever text the presenter last received from the
                        // field.
                        presenter.answerToMessage();
                    }
                },
                null
        );

        messageSendButton.setClickable(true);
    }

    @OnClick(R.id.messageSendButton)
    public void onMessageSendButtonClicked() {
        // Both the button and the keyboard Done action pass through this check, so neither can
        // start a second send while one is pending.
        if (messageSendButton.isClickable()) {
            messageSendButton.setClickable(false);
            presenter.answerToMessage();
        }
    }

    /**
     * Sets listeners on the message input
     */
    private void listenOnInputs() {
        // RxTextView emits the current text on subscription and then on every change, so the
        // presenter holds the field's current text.
        textChangesSubscription = RxTextView
                .textChanges(messageEditText)
                .subscribe(
                        new Action1<CharSequence>() {
                            @Override
                            public void call(CharSequence charSequence) {
                                presenter.setMessageText(charSequence.toString());
                                messageEditText.setError(null);
                            }
                        }
                );



        messageEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only Done sends; other actions return false so the system handles them.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onMessageSendButtonClicked();
                    handled = true;
                }
                return handled;
            }
        });
    }

}
