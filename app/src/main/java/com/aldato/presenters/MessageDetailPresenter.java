/*
 * Drives one conversation screen: it loads the messages for the current stack id, sends replies
 * into that conversation, and marks it as read. The owner must call setContext before onAttach,
 * because attach and detach use that context to register and unregister a local receiver for
 * "new_message_broadcast", whose callback reloads the feed without a loading indicator. A
 * successful feed load stores the returned list, tells the view, and then chains markAsRead, whose
 * success posts a RefreshMessagesEvent on the default EventBus. All three requests assign the same
 * subscription field, so onDetach unsubscribes whichever request was started last. User id, token
 * and device id are read from Preferences each time a request is built.
 */
package com.aldato.presenters;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.aldato.components.LoginManager;
import com.aldato.events.RefreshMessagesEvent;
import com.aldato.models.request.MarkAsReedRequest;
import com.aldato.models.request.MessagesFeedRequest;
import com.aldato.models.request.SendMessageRequest;
import com.aldato.models.response.SimpleResponse;
import com.aldato.models.response.messagesdetail.Message;
import com.aldato.models.response.messagesdetail.MessageDetail;
import com.aldato.usecases.ChatzoneMarkAsReadUsecase;
import com.aldato.usecases.MessagesFeedUsecase;
import com.aldato.usecases.SendMessageUsecase;
import com.aldato.utils.Broadcasts.MessagesBroadcast;
import com.aldato.utils.Logger;
import com.aldato.utils.Preferences;
import com.aldato.utils.Presenter;
import com.aldato.views.MessageDetailView;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.Subscription;

public class MessageDetailPresenter implements Presenter<MessageDetailView>{

    private MessageDetailView mView;
    private Subscription subscription;
    private Context context;

    /**
     * Null until the first successful feed response, so getMessages returns null before then; a
     * response replaces the whole list.
     */
    private List<Message> vMessages;
    private String messageText;
    private String username;
    private String stackId;
    /**
     * Page size sent with every feed request; callers can change it with setLimit before the next
     * load.
     */
    private Integer limit = 20;
    private Integer offset = 0;
    /**
     * Set only through setUserId and kept apart from getCurrentUserId, which reads the logged-in
     * id from Preferences.
     */
    private Integer userId;
    private Preferences preferences;
    private LoginManager loginManager;

    /**
     * Built once with the presenter, so the same receiver object is registered in onAttach and
     * unregistered in onDetach; the callback passes false so refreshes started by a broadcast show
     * no spinner.
     */
    private BroadcastReceiver newMessageBoradcastReceiver = MessagesBroadcast.getMessageBroadCastReviver(new Runnable() {
        @Override
        public void run() {
            getFeedMessages(false);
        }
    });

    /**
     * No context is taken here; setContext must supply a non-null one before onAttach or onDetach,
     * as both pass it to LocalBroadcastManager.getInstance.
     */
    public MessageDetailPresenter(Preferences preferences, LoginManager loginManager) {
        this.preferences = preferences;
        this.loginManager = loginManager;
    }

    public void setContext(Context context){
        this.context = context;
    }



    @Override
    public void onAttach(MessageDetailView view) {
        this.mView = view;
        // Registering on attach means broadcast-driven reloads happen only while a view is bound.
        LocalBroadcastManager.getInstance(context).registerReceiver(newMessageBoradcastReceiver,
                new IntentFilter("new_message_broadcast"));
    }


    @Override
    public void onDetach(MessageDetailView view) {

        // Skips a null subscription (no request yet) and one that has already finished or been
        // cancelled.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        // Unregistered before the view is cleared, so no broadcast can start a reload for a
        // detached screen after this point.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(newMessageBoradcastReceiver);
        this.mView = null;
    }


    /**
     * With showLoading true the view is used without a null check, so the presenter must be
     * attached; a background refresh passes false and only touches the view inside the
     * null-checked callbacks.
     */
    public void getFeedMessages(boolean showLoading){

        if (showLoading) {
            mView.showLoading();
        }

        Logger.d("getFeedMessages", String.format("stackid: %s, status: %s userid: %s" , getStackId(), getLimit(), preferences.getId()));

        // Argument order is user id, stack id, page limit, token, device id; stack id comes from
        // setStackId and is null if never set.
        MessagesFeedRequest post = new MessagesFeedRequest(
                preferences.getId(),
                getStackId(),
                getLimit(),
                preferences.getToken(),
                Preferences.getDeviceId());

        MessagesFeedUsecase request = new MessagesFeedUsecase(this.loginManager, post);

        // The new Subscription overwrites any earlier one held in the field.
        subscription = request.execute(new Observer<MessageDetail>() {
            @Override
            public void onCompleted() {
                Logger.d("ON COMPLETE", "ON COMPLETE");
            }

            @Override
            public void onError(Throwable e) {
                Logger.d("DDDDD", e.getLocalizedMessage());
                // The view may have been detached before the response arrives; the error is then
                // only logged.
                if (mView != null) {
                    // Exceptions from the view callbacks are swallowed, so if onResponseError
                    // throws, hideLoading is skipped.
                    try {
                        mView.onResponseError(e);
                        mView.hideLoading();
                    }
                    catch (Throwable t) {
                        // do nothing
                    }

                }
            }

            @Override
            public void onNext(MessageDetail response) {

                Logger.d("MESSAGES", String.format("MESSAGES %s" , response.getMessages().size()));

                if (mView != null) {
                    try {
                        // The list is stored before onResponseSuccess so the view can read it
                        // through getMessages inside that callback.
                        vMessages = response.getMessages();
                        mView.onResponseSuccess();
                        mView.hideLoading();
                        // Runs only after a successful load while a view is attached, and its
                        // request replaces this one in the subscription field.
                        markAsRead();

                    } catch (Throwable t) {
                        // do nothing
                    }

                }
            }
        });

    }


    /**
     * Needs an attached view; null or empty text only calls showEmptyText and sends nothing.
     */
    public void answerToMessage() {
                if (TextUtils.isEmpty(messageText)) {
                    mView.showEmptyText();
                }
                else {
                    // The escaped text overwrites messageText, e.g. He said "hi" becomes He said
                    // \"hi\"; calling again without a new setMessageText escapes the already
                    // escaped value a second time.
                    messageText = StringEscapeUtils.escapeJava(messageText);

                    // The current stack id ties the reply to this conversation.
                    SendMessageRequest requestData = new SendMessageRequest(
                            preferences.getId(),
                            messageText,
                            getStackId(),
                            preferences.getToken(),
                            Preferences.getDeviceId());

                    SendMessageUsecase request = new SendMessageUsecase(loginManager, requestData);

                    subscription = request.execute(new Observer<SimpleResponse>() {
                        @Override
                        public void onCompleted() {
                            Logger.d("tag", "onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // When detached, a failed send is dropped silently.
                            if (mView != null) {
                                mView.hideLoading();
                                mView.onSendMessageResponseError(e);
                            }
                        }

                        @Override
                        public void onNext(SimpleResponse simpleResponse) {
                            if (mView != null) {
                                Logger.d("RESPONSE", simpleResponse.toString());
                                mView.onSendMessageResponseSuccess();
                                mView.hideLoading();
                            }
                        }
                    });

                    // The spinner is shown after the request has been started, not before.
                    mView.showLoading();
                }
    }


    /**
     * Also public, so callers may mark the current stack as read without a feed load; it uses the
     * same stack id, token and device id.
     */
    public void markAsRead() {

        MarkAsReedRequest requestData = new MarkAsReedRequest(
                preferences.getId(),
                getStackId(),
                preferences.getToken(),
                Preferences.getDeviceId());

        ChatzoneMarkAsReadUsecase request = new ChatzoneMarkAsReadUsecase(loginManager, requestData);

        subscription = request.execute(new Observer<SimpleResponse>() {
            @Override
            public void onCompleted() {
                Logger.d("tag", "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                // Failures to mark as read are ignored apart from this empty check.
                if (mView != null) {

                }
            }

            @Override
            public void onNext(SimpleResponse simpleResponse) {
                if (mView != null) {
                    Logger.d("RESPONSE", simpleResponse.toString());

                    // Posted only while a view is attached, letting other EventBus subscribers of
                    // RefreshMessagesEvent reload their lists.
                    EventBus.getDefault().post(new RefreshMessagesEvent());
                }
            }
        });

    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public List<Message> getMessages(){
        return vMessages;
    }

    public void setvMessages(List<Message> vMessages) {
        this.vMessages = vMessages;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getStackId() {
        return stackId;
    }

    public void setStackId(String stackId) {
        this.stackId = stackId;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    /**
     * Read from Preferences on each call, so it follows the logged-in user rather than the stored
     * userId.
     */
    public Integer getCurrentUserId(){
        return preferences.getId();
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
