/*
 * Deletes the GCM token created by GcmRegistrationIntentService, using that service's sender id
 * and scope, and then clears the stored registration id. The work runs on the IntentService worker
 * thread.
 */
package com.aldato.thirdparts.gcm;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.iid.InstanceID;
import com.aldato.RoomServiceApp;
import com.aldato.utils.Logger;
import com.aldato.utils.Preferences;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;

public class GcmUnregisterIntentService extends IntentService {

    private static final String TAG = "GcmUnregister";

    @Inject
    @Named("secret")
    Preferences preferences;

    public GcmUnregisterIntentService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RoomServiceApp.instance().appComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            InstanceID.getInstance(this).deleteToken(
                    GcmRegistrationIntentService.SENDER_ID, GcmRegistrationIntentService.SCOPE);
            // Reached only if deleteToken succeeded; on IOException the stored id is kept.
            preferences.removeRegistrationId();
        } catch (IOException e) {
            Logger.d(TAG, "unregistration failed: " + e);
        }
    }
}
