/*
 * Loads the first 20 conversations of the logged-in user and exposes them to the view, plus an
 * unread count that is mirrored into Preferences. getMessages starts the request and shows the
 * loading indicator, so a view must be attached first; the response replaces vMessages and the
 * view is told to refresh. onDetach cancels the pending request and drops the view reference.
 */
package com.aldato.presenters;

import com.aldato.components.LoginManager;
import com.aldato.models.request.MessagesInitialRequest;
import com.aldato.models.response.messages.ChatMessage;
import com.aldato.models.response.messages.Message;
import com.aldato.usecases.MessagesUsecase;
import com.aldato.utils.Logger;
import com.aldato.utils.Preferences;
import com.aldato.utils.Presenter;
import com.aldato.views.MessageFragmentView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;

public class MessageFragmentPresenter implements Presenter<MessageFragmentView> {

    private MessageFragmentView mView;
    private Subscription subscription;
    /**
     * Starts empty rather than null, so getvMessages and getUnreadCount work before the first
     * load.
     */
    public List<Message> vMessages = new ArrayList<>();

    private String vText;
    private Integer vCategory = 0;
    private Preferences preferences;
    private LoginManager loginManager;
    private String deviceId;

    public MessageFragmentPresenter(LoginManager loginManager, Preferences preferences) {
        this.preferences = preferences;
        this.loginManager = loginManager;
        this.deviceId = getDeviceId();
    }

    public String getDeviceId(){
        return Preferences.getDeviceId();
    }

    public void getMessages() {
        // The page size is fixed at 20 here; token and device id are added through setters.
        MessagesInitialRequest data = new MessagesInitialRequest(preferences.getId(), 20);
        data.setToken(preferences.getToken());
        data.setDeviceId(Preferences.getDeviceId());

        MessagesUsecase request = new MessagesUsecase(this.loginManager, data);
        subscription = request.execute(new Observer<ChatMessage>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.d("DDDDD", e.getLocalizedMessage());
                if (mView != null) {
                    mView.hideLoading();
                    mView.onResponseError(e);
                }
            }

            @Override
            public void onNext(ChatMessage response) {
                if (mView != null) {
                    // Replaced before onResponseSuccess so the view sees the new list in that
                    // callback.
                    vMessages = response.getMessages();
                    mView.hideLoading();
                    mView.onResponseSuccess();
                }
            }
        });

        // Needs an attached view, unlike the callbacks above, which check for null.
        mView.showLoading();
    }


    @Override
    public void onAttach(MessageFragmentView view) {
        this.mView = view;
    }

    @Override
    public void onDetach(MessageFragmentView view) {

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        this.mView = null;
    }

    public List<Message> getvMessages() {
        Logger.d("X", String.format("GET V MESSAGES %s", vMessages.size()));
        return vMessages;
    }

    public void setvMessages(List<Message> vMessages) {
        this.vMessages = vMessages;
    }

    /**
     * Counts entries whose nested message status equals "unread" exactly, case-sensitive: statuses
     * unread, read, unread give 2, stored as "2"; a count of zero removes the stored value
     * instead, so the saved count always matches the latest call.
     */
    public Integer getUnreadCount(){
        Integer cnt = 0;

        for (Message item : vMessages) {
            if (item.getMessage().getStatus().equals("unread")) {
                cnt++;
            }
        }

        if (cnt>0) {
            preferences.putUnreadCount(String.valueOf(cnt));
        } else {
            preferences.removeUnreadCountn();
        }

        return cnt;
    }
}
