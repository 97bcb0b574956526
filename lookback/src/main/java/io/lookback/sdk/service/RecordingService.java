package io.lookback.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import io.lookback.sdk.R;
import io.lookback.sdk.app.GlobalState;
import io.lookback.sdk.record.base.Step;
import io.lookback.sdk.util.NotificationFactory;

/**
 * Keeps the app alive while it records: started with the SDK, it goes into the foreground, with a
 * notification that stops the recording, for as long as a recording runs.
 */
public class RecordingService extends Service {
    private static final int NOTIFICATION_ID = 1;

    public static Step createStep() {
        final RecordingService service = GlobalState.getInstance().getServiceManager().getService();
        service.startForeground(NOTIFICATION_ID, NotificationFactory.createServiceNotification(
                "Recording", "Tap to stop recording.", R.drawable.lookback_record, service));
        return new Step() {
            @Override
            public void stop() {
                service.stopForeground(true);
            }
        };
    }

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalState.getInstance().getServiceManager().setService(this);
    }

    @Override
    public void onDestroy() {
        GlobalState.getInstance().getServiceManager().setService(null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
