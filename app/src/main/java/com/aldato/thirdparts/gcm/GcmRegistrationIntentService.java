/*
 * Obtains a GCM registration token on the IntentService worker thread and saves it in the secret
 * preferences. SENDER_ID and SCOPE are package-visible so the unregister service deletes the same
 * token.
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

public class GcmRegistrationIntentService extends IntentService {

    private static final String TAG = "GcmRegistration";

    static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
    static final String SCOPE = "GCM";

    @Inject
    @Named("secret")
    Preferences preferences;

    public GcmRegistrationIntentService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection happens in onCreate, before onHandleIntent runs, so preferences is set by the
        // time the token is saved.
        RoomServiceApp.instance().appComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            String token = InstanceID.getInstance(this).getToken(SENDER_ID, SCOPE);
            preferences.putRegistrationId(token);
            Logger.d(TAG, "registered " + token);
        } catch (IOException e) {
            Logger.d(TAG, "registration failed: " + e);
        }
    }
}
