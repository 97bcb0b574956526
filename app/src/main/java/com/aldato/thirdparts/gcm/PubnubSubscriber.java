/*
 * Receives PubNub real-time messages on the channel stored in preferences. Each message becomes a
 * Message that is saved in preferences and may be shown as a notification. The constructor builds
 * a PNConfiguration. subscribe creates a fresh PubNub client from it, attaches the listener from
 * callback() and joins the channel. unsubscribe leaves the channel on whichever client the pubnub
 * field holds: the one passed to the constructor until subscribe replaces it. Both methods read
 * the channel name from preferences at call time, so it must not change between them, or
 * unsubscribe targets a different channel.
 */
package com.aldato.thirdparts.gcm;

import com.google.gson.Gson;
import com.pubnub.api.PNConfiguration;
import com.pubnub.api.PubNub;
import com.pubnub.api.callbacks.SubscribeCallback;
import com.pubnub.api.enums.PNStatusCategory;
import com.pubnub.api.models.consumer.PNStatus;
import com.pubnub.api.models.consumer.pubsub.PNMessageResult;
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult;
import com.aldato.activities.BaseActivity;
import com.aldato.models.User;
import com.aldato.utils.Logger;
import com.aldato.utils.Preferences;

import java.util.Arrays;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;

import timber.log.Timber;

public class PubnubSubscriber  {

  private final User user;
  private final Preferences preferences;
  private final Gson gson;

  private Subscription subscription;

  private PubNub pubnub;
  private PNConfiguration pnConfiguration;

  public PubnubSubscriber(PubNub pubnub, Preferences preferences, Gson gson, User user) {

    this.pubnub = pubnub;
    this.gson = gson;
    this.preferences = preferences;
    this.user = user;

    final String userChannelName = "roomservice-user-" + preferences.getId();
    this.pnConfiguration = new PNConfiguration();
    pnConfiguration.setSubscribeKey("YOUR_PUBNUB_SUBSCRIBE_KEY");
    pnConfiguration.setPublishKey("YOUR_PUBNUB_PUBLISH_KEY");
    // When the system property roomservice.pubnub.origin is set, the client uses that origin with
    // setSecure(false). Otherwise the configuration's origin setting is left untouched.
    if (System.getProperty("roomservice.pubnub.origin") != null) {
      pnConfiguration.setOrigin(System.getProperty("roomservice.pubnub.origin")).setSecure(false);
    }
  }

  public void subscribe(final Observer<Message> observer) {
    Timber.i("subscribe %s", preferences.getPubnubChannel());
    // Each call replaces the pubnub field with a new client built from pnConfiguration, so a later
    // unsubscribe reaches only the most recent client.
    pubnub = new PubNub(pnConfiguration);
    // The listener is attached before the subscribe request executes, so status and message events
    // for this subscription reach callback().
    pubnub.addListener(callback());
    pubnub.subscribe().channels(Arrays.asList(preferences.getPubnubChannel())).execute();
  }

  public void unsubscribe() {

    final String pubnubChannel = preferences.getPubnubChannel();
    // Checks for a null or already cancelled subscription before cancelling it.
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
    pubnub.unsubscribe().channels(Arrays.asList(pubnubChannel)).execute();
  }

  private final class SubscribeObservable implements Observable.OnSubscribe<Message> {

    private final String channel;

    public SubscribeObservable(final String channel) {
      this.channel = channel;
    }

    @Override
    public void call(Subscriber<? super Message> subscriber) {
    }

  }

  public SubscribeCallback callback() {
    return new SubscribeCallback() {
      @Override
      public void status(PubNub pubnub, PNStatus status) {
        Timber.e("[PUBNUB] 1# subscribeCallback");
        Timber.e("[PUBNUB] 2# allowed %s", preferences.getShowNotification());
        // Of the status categories, only an unexpected disconnect writes an extra debug log; every
        // status is logged above.
        if (status.getCategory() == PNStatusCategory.PNUnexpectedDisconnectCategory) {
          Logger.d("PUBNUB", "connectivity lost");


        } else if (status.getCategory() == PNStatusCategory.PNConnectedCategory) {


        } else if (status.getCategory() == PNStatusCategory.PNReconnectedCategory) {


        } else if (status.getCategory() == PNStatusCategory.PNDecryptionErrorCategory) {

        }
      }

      @Override
      public void message(PubNub pubnub, PNMessageResult pnmessage) {
        Timber.e("[PUBNUB] 3# message allowed %s, %s", preferences.getShowNotification(), new Gson().toJson(pnmessage.getMessage()));


        // Logs the actual channel's message when the library reports one, and otherwise logs the
        // subscribed channel with it.
        if (pnmessage.getActualChannel() != null) {
          Timber.e("[PUBNUB] 4# %s", pnmessage.getMessage().toString());


        } else {
          Timber.e("[PUBNUB] 5# channel: %s, message: %s", pnmessage.getSubscribedChannel(), pnmessage.getMessage().toString());
        }
        // The same timestamp is stored in the Message and passed as the first argument to
        // preferences.putNotification.
        long now = System.currentTimeMillis();


        // path() returns a node even when pn_apns or key is absent, so this lookup does not throw
        // on missing fields.
        String key = pnmessage.getMessage().path("pn_apns").path("key").toString();
        // asText(null) yields null when context_id is missing, so the next line falls back to 0.
        String context_id = pnmessage.getMessage().path("pn_apns").path("context_id").asText(null);
        // A context_id of "42" gives 42. Non-numeric text makes parseInt throw
        // NumberFormatException, which leaves message() before anything is stored.
        int contextId = context_id == null ? 0 : Integer.parseInt(context_id);

        Message message = new Message(
                now,
                "",
                key,
                contextId
        );

        Timber.e("pubnub message: %s", new Gson().toJson(message));


        // Stored before the switch, so every parsed message is saved whether or not a notification
        // is shown.
        preferences.putNotification(now, message);


        // The key is the JSON form of the value, so it keeps its quotes
        switch (message.getKey()) {
          // A "message" key and any unrecognised key share this branch. They are shown only when
          // preferences allow, and any Throwable from showing is caught so the listener keeps
          // running.
          case "\"message\"":
          default:
            try {
              Timber.e("[PUBNUB] 6# SW showMessageNotify %s", preferences.getShowNotification());
              if (preferences.getShowNotification()) {
                BaseActivity.showNotification(message);
              }
            } catch (Throwable e) {
            }
            break;
          // A "room" key is logged but does not call BaseActivity.showNotification.
          case "\"room\"":
            try {
              Timber.e("[PUBNUB] 7# SW showRoomNotify %s", preferences.getShowNotification());
              boolean showRoomNotify = preferences.getShowNotification();
            } catch (Throwable e) {
            }
            break;
        }

        Timber.d("[PUBNUB] 8# MP: Messagetype: %s", message.getKey());

      }

      @Override
      public void presence(PubNub pubnub, PNPresenceEventResult presence) {
        Timber.d("[PUBNUB] 9# presence: state:%s", presence.getState());
      }
    };


  }

  /**
   * Returns at once when preferences report that the user has not enabled push.
   */
  public void enableGCMOnMainChannel() {
    if (!preferences.isPushEnabledByUser()) {
      return;
    }

    final String pubnubChanel = preferences.getPubnubChannel();
    final String registrationId = preferences.getRegistrationId();

  }

  public void disableGCMOnMainChannel() {
    final String pubnubChanel = preferences.getPubnubChannel();
    final String registrationId = preferences.getRegistrationId();

  }

}
