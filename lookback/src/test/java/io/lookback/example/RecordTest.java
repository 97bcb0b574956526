/*
 * Checks the start of a recording with the face camera on, from the recorder to the server. After
 * record(), the controller must report recording, the recorder must finish and
 * WeAreRecordingActivity must follow, with the recording's status set to "Recording now". The
 * trace file, the stored info and the foreground notification are checked next. The last check
 * waits for the start report, which is sent on a background thread, to reach the server.
 */
package io.lookback.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import io.lookback.sdk.app.GlobalState;
import io.lookback.sdk.experience.FileType;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.record.info.InfoFileStorage;
import io.lookback.sdk.upload.rest.RecordingInfo;
import io.lookback.sdk.ui.recording.RecordingActivity;
import io.lookback.sdk.ui.recording.WeAreRecordingActivity;

import org.junit.Test;

public class RecordTest extends HostTest {

    @Test
    public void recordsScreenFaceAndVoiceThroughTheRecorderSteps() throws Exception {
        addFrontCamera();
        GlobalState.getInstance().getUiState().setRecordFace(true);
        RecordingActivity recorder = openRecorder();
        Recording recording = record(recorder);

        assertTrue(GlobalState.getInstance().getRecordingController().isRecording());
        assertTrue(recorder.isFinishing());
        follow(WeAreRecordingActivity.class);
        assertEquals("Recording now", recording.getStatus());

        String trace = read(recording.getFile(FileType.SESSION_TRACE));
        assertTrue(trace, trace.contains("ScreenRecorder start(") && trace.contains("onCaptureSessionConfigure"));
        RecordingInfo info = InfoFileStorage.load(recording);
        assertEquals(recording.getRecordingTime(), info.startedAt);
        // 1280 is the width of the first and larger size that addFrontCamera offers.
        assertEquals(1280, info.cameraSize.width);
        assertNotNull(shadowOf(GlobalState.getInstance().getServiceManager().getService()).getLastForegroundNotification());
        // The start report is sent from RecordingStarter's own thread, so the test polls the
        // server rather than asserting at once.
        await("the server is told that the recording started",
                () -> server.group(recording.getId()) != null && server.group(recording.getId()).startedRecordingAt != null);
        // The token is the one returned by the example endpoint's getDefaultToken.
        assertEquals("example-team-token", server.group(recording.getId()).teamToken);
    }
}
