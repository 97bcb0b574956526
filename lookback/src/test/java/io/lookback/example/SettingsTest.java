/*
 * Changes every recording setting through the settings screen, then checks the stored values and
 * what the next recording does with them. Face recording ends on; voice, Wi-Fi-only and
 * stop-when-screen-off end off; screen quality is set to low. A recording is then made on a mobile
 * network. The test checks its info file and session trace, confirms that it survives the screen
 * going off, and waits until it uploads without Wi-Fi.
 */
package io.lookback.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;

import io.lookback.sdk.R;
import io.lookback.sdk.app.GlobalState;
import io.lookback.sdk.experience.FileType;
import io.lookback.sdk.experience.ProcessingState;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.record.RecordingThread;
import io.lookback.sdk.record.info.InfoFileStorage;
import io.lookback.sdk.record.screen.QualityPreset;
import io.lookback.sdk.ui.AppSettings;
import io.lookback.sdk.ui.SettingsActivity;
import io.lookback.sdk.ui.dashboard.RecordingsActivity;
import io.lookback.sdk.upload.rest.RecordingInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class SettingsTest extends HostTest {

    @Test
    public void storedSettingsChangeTheNextRecordingAndUpload() throws Exception {
        // A front camera must exist for face recording to have a camera to use.
        addFrontCamera();
        openRecorder().findViewById(R.id.lookback_moreButton).performClick();
        shadowOf(follow(RecordingsActivity.class)).clickMenuItem(R.id.lookback_action_settings);
        SettingsActivity settings = follow(SettingsActivity.class);
        // Each click flips its setting. The assertions below expect face on and voice, Wi-Fi-only
        // and stop-when-screen-off off.
        settings.findViewById(R.id.lookbackRecordFace).performClick();
        settings.findViewById(R.id.lookbackRecordVoiceSwitch).performClick();
        settings.findViewById(R.id.lookbackUseWifiOnly).performClick();
        settings.findViewById(R.id.lookbackStopWhenScreenOf).performClick();
        settings.findViewById(R.id.lookbackScreenvideoQuality).performClick();
        // The third entry of the quality dialog is expected to be two steps below the device's
        // preset (getLower twice), labelled "Low".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);

        AppSettings stored = GlobalState.getInstance().getUiState();
        assertTrue(stored.isRecordFace() && ((Switch) settings.findViewById(R.id.lookbackRecordFaceSwitch)).isChecked());
        assertFalse(stored.isRecordVoice() || stored.isUseWifiOnly() || stored.isStopWhenScreenOff());
        QualityPreset low = QualityPreset.of(app).getLower().getLower();
        assertEquals("Low (" + low.label + ")",
                ((TextView) settings.findViewById(R.id.lookbackScreenvideoQualityValue)).getText().toString());

        // The network is mobile, and Wi-Fi-only was turned off, so the upload awaited at the end
        // must go ahead anyway.
        setNetwork(ConnectivityManager.TYPE_MOBILE);
        Recording recording = record(openRecorder());
        RecordingInfo info = InfoFileStorage.load(recording);
        // A camera size in the info file shows that the face camera recorded.
        assertNotNull(info.cameraSize);
        assertEquals(low.size, info.screenSize);
        assertTrue(read(recording.getFile(FileType.SESSION_TRACE)).contains("recordVoice=false"));
        // After the screen-off broadcast, both the main looper and the recording thread are idled,
        // so any reaction has run. The recording is still going because stop-when-screen-off was
        // turned off.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        RecordingThread.idle();
        assertTrue(GlobalState.getInstance().getRecordingController().isRecording());
        stop();
        await(recording, ProcessingState.ALL_UPLOADED);
    }
}
