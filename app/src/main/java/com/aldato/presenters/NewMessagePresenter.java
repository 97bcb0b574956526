/*
 * Sends a new message that belongs to no existing conversation: the text set through
 * setMessageText is checked for emptiness, Java-escaped, and sent with a null stack id together
 * with the user id, token and device id from Preferences. A view must be attached when sendMessage
 * is called, since the empty-text path and the loading indicator use it without a null check. The
 * asynchronous callbacks check for a detached view and swallow any exception the view throws.
 * onDetach cancels the pending send and clears the view.
 */
package com.aldato.presenters;

import android.text.TextUtils;

import com.aldato.components.LoginManager;
import com.aldato.models.request.SendMessageRequest;
import com.aldato.models.response.SimpleResponse;
import com.aldato.usecases.SendMessageUsecase;
import com.aldato.utils.Logger;
import com.aldato.utils.Preferences;
import com.aldato.utils.Presenter;
import com.aldato.views.NewMessageView;

import javax.inject.Inject;

import org.apache.commons.lang3.StringEscapeUtils;

import rx.Observer;
import rx.Subscription;

public class NewMessagePresenter implements Presenter<NewMessageView>{

    private NewMessageView mView;
    private Subscription subscription;
    private String messageText;
    private final LoginManager loginManager;
    private final Preferences preferences;

    /**
     * Injected with the login manager and preferences it uses for every send.
     */
    @Inject
    public NewMessagePresenter(LoginManager loginManager, Preferences preferences){
        this.loginManager = loginManager;
        this.preferences = preferences;
    }

    @Override
    public void onAttach(NewMessageView view) {
        this.mView = view;
    }


    @Override
    public void onDetach(NewMessageView view) {

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        this.mView = null;
    }



    public void sendMessage() {

                // Null or empty text shows the empty-text message and sends nothing.
                if (TextUtils.isEmpty(messageText)) {
                        mView.showEmptyText();
                }
                else {
                    // The escaped value replaces messageText, e.g. a line break becomes the two
                    // characters \n; a second call without a new setMessageText escapes the text
                    // again.
                    messageText = StringEscapeUtils.escapeJava(messageText);

                    SendMessageRequest requestData = new SendMessageRequest(
                            preferences.getId(),
                            messageText,
                            null,
                            preferences.getToken(),
                            Preferences.getDeviceId());
                    SendMessageUsecase request = new SendMessageUsecase(loginManager, requestData);

                    // Overwrites any earlier subscription, so onDetach cancels only the latest
                    // send.
                    subscription = request.execute(new Observer<SimpleResponse>() {
                                        @Override
                                        public void onCompleted() {
                                            Logger.d("tag", "onCompleted");
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            if (mView != null) {
                                                try {
                                                    // hideLoading runs first, so the spinner is hidden
                                                    // even if onResponseError then throws.
                                                    mView.hideLoading();
                                                    mView.onResponseError(e);
                                                }
                                                catch (Throwable t) {
                                                    //Do nothing
                                                }
                                            }
                                        }

                                        @Override
                                        public void onNext(SimpleResponse simpleResponse) {
                                            if (mView != null) {
                                                Logger.d("RESPONSE", simpleResponse.toString());
                                                try {
                                                    // Here the order is reversed: if onResponseSuccess
                                                    // throws, hideLoading is skipped and the exception
                                                    // is swallowed.
                                                    mView.onResponseSuccess();
                                                    mView.hideLoading();
                                                }
                                                catch (Throwable t) {

                                                }
                                            }
                                        }
                    });

                    // The loading indicator is shown after the request has been started.
                    mView.showLoading();
                }
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

}
