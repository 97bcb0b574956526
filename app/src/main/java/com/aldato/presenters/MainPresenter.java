/*
 * Presents the main screen: it reads and stores screen and user state in Preferences, listens for
 * push messages on a per-user PubNub channel, and runs two server requests for credit and
 * departments. The view is attached with onAttach and cleared in onDetach, and callbacks only
 * reach it when it is still attached or when their exceptions are swallowed. initPubnub must run
 * before unsubscribePubnub because it creates the client, and setContext should run before
 * messages arrive so the new-message broadcast has a context. Both requests share one Subscription
 * field, so only the most recently started request can be cancelled on detach.
 */
package com.aldato.presenters;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.pubnub.api.PNConfiguration;
import com.pubnub.api.PubNub;
import com.pubnub.api.callbacks.SubscribeCallback;
import com.pubnub.api.enums.PNStatusCategory;
import com.pubnub.api.models.consumer.PNStatus;
import com.pubnub.api.models.consumer.pubsub.PNMessageResult;
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult;
import com.aldato.R;
import com.aldato.components.LoginManager;
import com.aldato.models.request.SimpleUserRequest;
import com.aldato.models.request.UserIdRequest;
import com.aldato.models.response.ActualCreditResponse;
import com.aldato.models.response.departments.DepartmentsResponse;
import com.aldato.models.response.reservation.Department;
import com.aldato.network.exceptions.UpdateRequiredException;
import com.aldato.thirdparts.gcm.Message;
import com.aldato.usecases.CreditActualUsecase;
import com.aldato.usecases.DepartmentsUsecase;
import com.aldato.utils.Broadcasts.MessagesBroadcast;
import com.aldato.utils.DomainUtils;
import com.aldato.utils.Logger;
import com.aldato.utils.Preferences;
import com.aldato.utils.Presenter;
import com.aldato.views.MainView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class MainPresenter implements Presenter<MainView> {
    private Preferences preferences;
    private LoginManager loginManager;
    private MainView mView;
    /**
     * Holds whichever request was started last; each call to getActualCreditRequest or
     * getDepartmentsRequest overwrites it.
     */
    private Subscription subscription;

    /**
     * Filled only by a successful credit response, in addition to the copy written to Preferences.
     */
    private List<Department> departments;

    /**
     * These PubNub fields stay null until initPubnub runs.
     */
    public PubNub pubnub;
    public PNConfiguration pnConfiguration;
    public SubscribeCallback subscribeCallback;
    private Context context;


    public MainPresenter(Preferences preferences, LoginManager loginManager) {
        this.preferences = preferences;
        this.loginManager = loginManager;

    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onAttach(MainView view) {
        mView = view;
    }

    /**
     * Cancels only the last stored request, then drops the view so later callbacks see null and
     * skip UI updates.
     */
    @Override
    public void onDetach(MainView view) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        mView = null;
    }

    /**
     * When nothing is stored yet, this writes menu_reservation and returns 0 for that first call.
     * Later calls return the stored id, for example menu_reservation itself.
     */
    public Integer getMainFragmentId() {
        Integer id = preferences.getMainFragmentId();
        if (id == null) {
            preferences.putMainFragmentId(R.id.menu_reservation);
        } else {
            return preferences.getMainFragmentId();
        }
        return 0;
    }

    public void setMainFragmentId(Integer id) {
        Logger.d("XE", "SetFragmentId" + id);
        preferences.putMainFragmentId(id);
    }

    public Integer getUserId() {
        return preferences.getId();
    }

    /**
     * Any exception thrown while reading the stored name results in an empty string instead of
     * propagating.
     */
    public String getUsername() {
        try {
            return preferences.getUsername();
        } catch (Throwable t) {
        }

        return "";
    }


    public void initPubnub() {
        // Each user listens on a channel named from their stored id, for example id 42 gives
        // roomservice-user-42.
        String CHANNEL = "roomservice-user-" + preferences.getId();
        Timber.e("initPubnub %s - %s", preferences.getPubnubChannel(), CHANNEL);
        pnConfiguration = new PNConfiguration();
        pnConfiguration.setSubscribeKey("YOUR_PUBNUB_SUBSCRIBE_KEY");
        pnConfiguration.setPublishKey("YOUR_PUBNUB_PUBLISH_KEY");
        // A roomservice.pubnub.origin system property redirects the client to another origin and
        // turns off secure connections for it.
        if (System.getProperty("roomservice.pubnub.origin") != null) {
            pnConfiguration.setOrigin(System.getProperty("roomservice.pubnub.origin")).setSecure(false);
        }
        subscribeCallback = new SubscribeCallback() {

            @Override
            public void status(PubNub pubnub, PNStatus status) {
                Timber.e("[PUBNUB] 1# subscribeCallback");
                Timber.e("[PUBNUB] 2# allowed %s", preferences.getShowNotification());
                // Only an unexpected disconnect is logged here; the other categories listed have
                // no action.
                if (status.getCategory() == PNStatusCategory.PNUnexpectedDisconnectCategory) {
                    Logger.d("PUBNUB", "connectivity lost");
                } else if (status.getCategory() == PNStatusCategory.PNConnectedCategory) {
                } else if (status.getCategory() == PNStatusCategory.PNReconnectedCategory) {
                } else if (status.getCategory() == PNStatusCategory.PNDecryptionErrorCategory) { }
            }

            @Override
            public void message(PubNub pubnub, PNMessageResult pnmessage) {
                Timber.e("[PUBNUB] 3# message allowed %s, %s", preferences.getShowNotification(), new Gson().toJson(pnmessage.getMessage()));

                if (pnmessage.getActualChannel() != null) {
                    Timber.e("[PUBNUB] 4# %s", pnmessage.getMessage().toString());

                } else {
                    Timber.e("[PUBNUB] 5# channel: %s, message: %s", pnmessage.getSubscribedChannel(), pnmessage.getMessage().toString());
                }
                // With push disabled by the user, messages are only logged and not stored or
                // shown.
                if(preferences.isPushEnabledByUser()) {
                    long now = System.currentTimeMillis();
                    // The payload must contain pn_apns.key and pn_gcm.data.context_id. The key is
                    // read as its JSON text, and the context id is read as an integer.
                    String key = pnmessage.getMessage()
                            .get("pn_apns")
                            .get("key")
                            .toString();
                    Integer context_id = pnmessage.getMessage().get("pn_gcm").get("data").get("context_id").asInt();
                    Message message = new Message(now, "", key, context_id);
                    Timber.e("pubnub message: %s", new Gson().toJson(message));

                    // The notification is saved under the current timestamp before any display
                    // check, so it is kept even when showing notifications is turned off.
                    preferences.putNotification(now, message);

                    // the key is the JSON text of the node, so it keeps its quotes
                    switch (message.getKey()) {
                        case "\"room\"":
                            try {
                                Timber.e("[PUBNUB] 7# SW showRoomNotify %s", preferences.getShowNotification());
                                if (preferences.getShowNotification()) {
                                    // This runs on the PubNub callback without a null check on the
                                    // view. Any exception here, including from a detached view, is
                                    // swallowed by the surrounding catch.
                                    mView.showRoomNotify(message);
                                }
                            } catch (Throwable t) {
                            }
                            break;
                        case "\"message\"":
                        default:
                            try {
                                Timber.e("[PUBNUB] 6# SW showMessageNotify %s", preferences.getShowNotification());
                                if (preferences.getShowNotification()) {
                                    mView.showMessageNotify(message);
                                    // Tells other components about the new message using the
                                    // context supplied through setContext.
                                    MessagesBroadcast.newMessageBroadCast( MainPresenter.this.context);
                                }
                            } catch (Throwable t) {
                            }
                            break;
                    }

                    Timber.d("[PUBNUB] 8# MP: Messagetype: %s", message.getKey());
                }
            }

            @Override
            public void presence(PubNub pubnub, PNPresenceEventResult presence) {
                Timber.d("[PUBNUB] 9# presence: state:%s", presence.getState());

            }
        };

        // The listener is added before subscribing so the first messages on the channel already
        // reach the callback.
        pubnub = new PubNub(pnConfiguration);
        pubnub.addListener(subscribeCallback);
        pubnub.subscribe().channels(Arrays.asList(CHANNEL)).execute();

    }

    public void unsubscribePubnub() {
        // The channel name is rebuilt from the current stored id. If the id changed since
        // initPubnub, this names a different channel than the one subscribed.
        String CHANNEL = "roomservice-user-" + preferences.getId();
        pubnub.unsubscribe().channels(Arrays.asList(CHANNEL)).execute();
    }


    /**
     * Only auto-login is switched off and other stored data is kept, unlike unpairdevice, which
     * clears all preferences.
     */
    public void logout() {
        try {
            preferences.setAutoLoginEnabled(false);
            mView.onLogoutSuccess();
        } catch (Throwable t) {
        }
    }

    public void unpairdevice() {
        preferences.clear();
            mView.onUnpairSuccess();
    }

    public String getActualCredit() {
        // Uses the last credit amount saved by getActualCreditRequest, formatted for display.
        Float c = preferences.getAmount();
        return DomainUtils.formatPrice(c);
    }

    public Float getCredit() {
        return preferences.getAmount();
    }


    public void getActualCreditRequest() {
        // The request carries the user id, session token and device id taken from Preferences;
        // getDepartmentsRequest builds the same shape.
        SimpleUserRequest requestData = new SimpleUserRequest();
        UserIdRequest userRequestData = new UserIdRequest(preferences.getId());
        requestData.setUser(userRequestData);
        requestData.setToken(preferences.getToken());
        requestData.setDeviceId(Preferences.getDeviceId());
        CreditActualUsecase usecase = new CreditActualUsecase(loginManager, requestData);
        // Assigning here replaces any earlier request, so onDetach can no longer cancel that
        // earlier one.
        subscription = usecase.execute(new Observer<ActualCreditResponse>() {
            @Override
            public void onCompleted() {
                Logger.d("tag", "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                try {
                    if (mView != null) {

                        // An update-required failure gets its own screen, and every other error
                        // goes to the generic credit error handler.
                        if (e instanceof UpdateRequiredException) {
                            mView.showErrorMustUpdate(e);
                        } else {
                            mView.onCreditResponseError(e);
                        }
                    }
                } catch (Throwable throwable) {
                    // If the view call itself throws, the original request error is the one
                    // reported, not the view's exception.
                    Crashlytics.logException(e);
                }

            }

            @Override
            public void onNext(ActualCreditResponse simpleResponse) {

                if (mView != null) {
                    try {
                        Timber.e("actual credti: %s", new Gson().toJson(simpleResponse));
                        // The response updates the cached departments, the stored credit amount
                        // and the stored departments before the view is told of success.
                        departments = simpleResponse.getDepartments();
                        preferences.putAmount(simpleResponse.getUser().getCredit());
                        preferences.putDepartments(simpleResponse.getDepartments());
                        mView.onCreditResponseSuccess();
                    } catch (Throwable e) {
                        Crashlytics.logException(e);

                    }
                }
            }
        });
    }

    public void getDepartmentsRequest() {
        SimpleUserRequest requestData = new SimpleUserRequest();
        UserIdRequest userRequestData = new UserIdRequest(preferences.getId());
        requestData.setUser(userRequestData);
        requestData.setToken(preferences.getToken());
        requestData.setDeviceId(Preferences.getDeviceId());
        DepartmentsUsecase usecase = new DepartmentsUsecase(loginManager, requestData);
        subscription = usecase.execute(new Observer<DepartmentsResponse>() {
            @Override
            public void onCompleted() {
                Logger.d("tag", "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                try {
                    if (mView != null) {
                        // Only update-required errors reach the view. Any other failure of this
                        // request is not shown.
                        if (e instanceof UpdateRequiredException) {
                            mView.showErrorMustUpdate(e);
                        }
                    }
                } catch (Throwable throwable) {
                    Crashlytics.logException(e);

                }

            }

            @Override
            public void onNext(DepartmentsResponse simpleResponse) {

                // The result is stored only while a view is attached, so a response arriving after
                // detach is dropped.
                if (mView != null) {
                    try {
                        ArrayList<Department> tmpList = new ArrayList<>();
                        // The departments are copied into a new ArrayList before being stored.
                        tmpList.addAll(simpleResponse.getDepartments());

                        preferences.putDepartments(tmpList);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        });
    }

    public String messageCount() {
        // Returns the unread count as Preferences keeps it, a string.
        return preferences.getUnreadCount();

    }

    public Preferences getPreferences() {
        return preferences;
    }
}
