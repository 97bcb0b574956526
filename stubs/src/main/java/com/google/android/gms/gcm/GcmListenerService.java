// Stand-in for Google Play services' GcmListenerService (play-services-gcm, which no registry serves).
// There is no Google push server here: a push is handed to the app's listener the way Play services hands it
// over, as an intent with the action com.google.android.c2dm.intent.RECEIVE started at the listener service.
// The intent's extras are the push's data.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {

    private static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_RECEIVE.equals(intent.getAction())) {
            onMessageReceived(null, intent.getExtras() == null ? new Bundle() : intent.getExtras());
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /**
     * Called with each push that reaches the app.
     */
    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
