/*
 * Covers the ways a recording ends: from the notification, on screen off, on shutdown, on low free
 * space, and when stopped before the face camera is ready. The helpers check that the controller
 * has stopped, that the recording reached ALL_UPLOADED, and that its info file matches the
 * recording. broadcast runs the main looper, then the recording thread, then the main looper
 * again. The last pass lets results posted back from the recording thread reach the screen.
 */
package io.lookback.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;

import io.lookback.sdk.R;
import io.lookback.sdk.app.GlobalState;
import io.lookback.sdk.experience.ProcessingState;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.record.RecordingController;
import io.lookback.sdk.record.RecordingThread;
import io.lookback.sdk.record.info.InfoFileStorage;
import io.lookback.sdk.service.RecordingService;
import io.lookback.sdk.ui.preview.PreviewActivity;
import io.lookback.sdk.ui.recording.RecordingActivity;
import io.lookback.sdk.upload.rest.RecordingInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StopTest extends HostTest {
    /**
     * The controller is read from GlobalState when the test object is built, and the same one is
     * checked throughout each test.
     */
    private final RecordingController controller = GlobalState.getInstance().getRecordingController();

    /**
     * Checks both the stored info file and the recording: startedAt equals the recording time,
     * duration is positive, and totalDuration is the recording's milliseconds in seconds (for
     * example, 2500 becomes 2.5), compared with no tolerance.
     */
    private void assertFinished(Recording recording) throws Exception {
        assertFalse(controller.isRecording());
        await(recording, ProcessingState.ALL_UPLOADED);
        RecordingInfo info = InfoFileStorage.load(recording);
        assertEquals(recording.getRecordingTime(), info.startedAt);
        assertTrue(info.duration > 0);
        assertEquals(recording.getRecordingDuration() / 1000.0, info.totalDuration, 0.0);
    }

    private void assertPreviewOpens(Recording recording) {
        PreviewActivity preview = follow(PreviewActivity.class);
        assertEquals(recording.getId(), preview.getIntent().getStringExtra(PreviewActivity.EXPERIENCE_ID));
    }

    /**
     * Gives the drawable resource that the record button's image was created from: lookback_stop
     * while recording, lookback_record otherwise.
     */
    private static int recordButtonImage(RecordingActivity recorder) {
        return shadowOf(((ImageButton) recorder.findViewById(R.id.lookback_recordButton)).getDrawable()).getCreatedFromResId();
    }

    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        RecordingThread.idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stopsFromTheNotification() throws Exception {
        Recording recording = record(openRecorder());
        // The service is captured before stopping, so its foreground state can still be checked
        // after the stop.
        RecordingService service = GlobalState.getInstance().getServiceManager().getService();
        stop();

        assertFinished(recording);
        assertTrue(shadowOf(service).isForegroundStopped());
        assertPreviewOpens(recording);
    }

    @Test
    public void stopsWhenTheScreenGoesOff() throws Exception {
        Recording recording = record(openRecorder());
        // A second recorder screen is opened while recording; its button must show the stop image
        // and later switch back.
        RecordingActivity recorder = openRecorder();
        assertEquals(R.drawable.lookback_stop, recordButtonImage(recorder));
        // The pause before the broadcast gives the recording some length, since assertFinished
        // needs a positive duration.
        Thread.sleep(10);
        broadcast(Intent.ACTION_SCREEN_OFF);

        assertFinished(recording);
        assertEquals(R.drawable.lookback_record, recordButtonImage(recorder));
        assertPreviewOpens(recording);
    }

    @Test
    public void stopsWhenTheDeviceShutsDown() throws Exception {
        Recording recording = record(openRecorder());
        RecordingActivity recorder = openRecorder();
        Thread.sleep(10);
        broadcast(Intent.ACTION_SHUTDOWN);

        assertFinished(recording);
        assertEquals(R.drawable.lookback_record, recordButtonImage(recorder));
    }

    @Test
    public void stopsWhenTheScreenGoesOffBeforeTheCameraOpens() throws Exception {
        addFrontCamera();
        GlobalState.getInstance().getUiState().setRecordFace(true);
        // Pausing the recording thread queues what the record tap posts, so the screen-off
        // broadcast arrives before the camera opens. broadcast then idles the thread and runs the
        // queued work.
        RecordingThread.pause();
        tapRecord(openRecorder());
        broadcast(Intent.ACTION_SCREEN_OFF);

        assertFalse(controller.isRecording());
        // capturing holds the camera devices whose capture session was created and not closed, so
        // an empty set means the camera was closed.
        assertTrue("the camera is closed", ShadowCameraDeviceOnItsLooper.capturing.isEmpty());
    }

    @Test
    public void stopsFromTheNotificationBeforeTheCameraIsReady() throws Exception {
        addFrontCamera();
        GlobalState.getInstance().getUiState().setRecordFace(true);
        RecordingThread.pause();
        tapRecord(openRecorder());
        // Exactly one queued task is run, so the stop lands partway through starting the camera.
        RecordingThread.runOneTask();
        stop();

        assertFalse(controller.isRecording());
        assertTrue("the camera is closed", ShadowCameraDeviceOnItsLooper.capturing.isEmpty());
    }

    @Test
    public void stopsWhenFreeSpaceRunsLow() throws Exception {
        Recording recording = record(openRecorder());
        // Lowering the free space while recording must stop it; the await also waits until the
        // recording's size has been measured.
        setFreeSpace(50);
        await("the recording stops and is measured", () -> !controller.isRecording() && recording.getTotalSize() > 0);

        assertFinished(recording);
        // The toast text is polled as well, because the message to the user may arrive after the
        // stop.
        await("the user is told why", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Storage space is too low"));
    }
}
