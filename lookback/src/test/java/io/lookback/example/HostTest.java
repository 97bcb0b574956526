/*
 * Base for end-to-end tests that run the example app under Robolectric. Before each test it starts
 * an upload server, passes the server's port to the example endpoint through a system property,
 * sets 1024 MB of free space and a Wi-Fi network, and creates the RecordingService that the app
 * asked to start. After each test it stops the server and clears the SDK's static instance. The
 * helpers carry out the user's actions (open the recorder, tap record, stop from the notification)
 * and play the system's part: a front camera, consent to screen capture through Mockito mocks, and
 * the video files the encoders would write. await() polls a condition while it runs the main
 * looper, since some work happens on other threads.
 */
package io.lookback.example;

import static org.junit.Assert.assertNotNull;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.util.Size;

import io.lookback.sdk.R;
import io.lookback.sdk.app.GlobalState;
import io.lookback.sdk.experience.FileType;
import io.lookback.sdk.experience.ProcessingState;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.record.RecordingThread;
import io.lookback.sdk.service.RecordingService;
import io.lookback.sdk.ui.recording.RecordingActivity;
import io.lookback.sdk.ui.recording.StopRecordingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.lookback.UploadServer;

/**
 * Runs the example host in Robolectric, as the device, against the upload server stand-in; plays the
 * user's and the system's parts (the camera, screen-capture consent, files the encoders write).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCameraDeviceOnItsLooper.class)
public abstract class HostTest {
    protected ExampleApp app;
    protected UploadServer server;

    @Before
    public void startHost() throws IOException {
        server = UploadServer.start(0);
        // The endpoint reads this property on each call, so setting it after the application was
        // created still takes effect.
        System.setProperty("lookback.example.port", server.url().substring(server.url().lastIndexOf(':') + 1));
        app = (ExampleApp) RuntimeEnvironment.getApplication();
        setFreeSpace(1024);
        setNetwork(ConnectivityManager.TYPE_WIFI);
        // Creating the service runs its onCreate, which registers it with the ServiceManager;
        // without that, RecordingService.createStep would get a null service.
        Robolectric.buildService(RecordingService.class, shadowOf(app).peekNextStartedService()).create();
    }

    @After
    public void stopHost() throws Exception {
        server.stop();
        // GlobalState is static and outlives the test, so it is cleared or the next test would
        // reuse this test's SDK state.
        forgetGlobalState();
    }

    /** The host app starts again, as after a restart of its process. */
    protected void restartHost() throws Exception {
        forgetGlobalState();
        // Calling onCreate again runs GlobalState.initialize on a cleared instance, as a new
        // process would.
        app.onCreate();
    }

    /** The SDK's state ends with its process. */
    private static void forgetGlobalState() throws ReflectiveOperationException {
        // The singleton is kept in a private static field named "instance", reached here by
        // reflection.
        Field instance = GlobalState.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    protected void setNetwork(int type) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    protected static void setFreeSpace(int megaBytes) {
        // The megabytes are turned into blocks; with a block size of 4096 bytes, 1 MB is 256
        // blocks and 1024 MB is 262144. The same count is registered as total, free and available
        // space.
        int blocks = megaBytes * (1024 * 1024 / ShadowStatFs.BLOCK_SIZE);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), blocks, blocks, blocks);
    }

    protected void await(String what, BooleanSupplier condition) throws InterruptedException {
        await(what, 20, condition);
    }

    protected void await(String what, int seconds, BooleanSupplier condition) throws InterruptedException {
        // Computed in long arithmetic, so a large number of seconds cannot overflow int.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting until " + what);
            // Robolectric does not run tasks posted to the main looper while the test thread
            // waits, so they are run here; otherwise main-thread callbacks the condition depends
            // on would never happen.
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives background threads time to make progress between checks.
            Thread.sleep(20);
        }
    }

    /** The next started activity of the type, as the system would start it; others before it are passed by. */
    protected <T extends Activity> T follow(Class<T> type) {
        Intent intent;
        do {
            // Each call takes an intent off the queue, so intents passed over here are gone for
            // later calls.
            intent = shadowOf(app).getNextStartedActivity();
        } while (intent != null && !type.getName().equals(intent.getComponent().getClassName()));
        assertNotNull(type.getName() + " is started", intent);
        // setup() takes the activity through create, start and resume, as if the system had shown
        // it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected void addFrontCamera() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        StreamConfigurationMap map = mock(StreamConfigurationMap.class);
        // 1280x720 is listed first; RecordTest expects the recording to use a camera width of
        // 1280.
        when(map.getOutputSizes(MediaRecorder.class)).thenReturn(new Size[]{new Size(1280, 720), new Size(640, 480)});
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map);
        // The camera is registered under the id "1" with the front-facing characteristics set
        // above.
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("1", characteristics);
    }

    /** Opens the recorder from the host, the privacy policy accepted before. */
    protected RecordingActivity openRecorder() {
        // With the policy accepted, ExampleApp.openRecorder opens RecordingActivity and not
        // AcceptPolicyActivity.
        GlobalState.getInstance().getUiState().setPrivacyPolicyAccepted(true);
        ExampleApp.openRecorder(app);
        return follow(RecordingActivity.class);
    }

    /** Taps record on the recorder and lets the screen be captured; the recording thread is yet to start it. */
    protected void tapRecord(RecordingActivity activity) {
        // The projection returns a mocked virtual display, so screen capture can start without a
        // real display.
        MediaProjection projection = mock(MediaProjection.class);
        when(projection.createVirtualDisplay(anyString(), anyInt(), anyInt(), anyInt(), anyInt(), any(), any(), any()))
                .thenReturn(mock(VirtualDisplay.class));
        MediaProjectionManager manager = mock(MediaProjectionManager.class);
        when(manager.createScreenCaptureIntent()).thenReturn(new Intent("android.media.projection.CAPTURE"));
        // Only a RESULT_OK consent yields the projection.
        when(manager.getMediaProjection(eq(Activity.RESULT_OK), any())).thenReturn(projection);
        ((ShadowContextImpl) Shadow.extract(activity.getBaseContext())).setSystemService(Context.MEDIA_PROJECTION_SERVICE, manager);

        activity.findViewById(R.id.lookback_recordButton).performClick();
        // Tapping record asks for screen-capture consent with an activity for result; that request
        // is answered here with RESULT_OK, as if the user had allowed it.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent());
    }

    /** Taps record on the recorder, lets the screen be captured, and writes what the encoders would. */
    protected Recording record(RecordingActivity activity) throws IOException {
        tapRecord(activity);
        RecordingThread.idle();
        List<Recording> recordings = GlobalState.getInstance().getRecordingDb().allRecordings();
        // The last entry of allRecordings is taken as the recording just started.
        Recording recording = recordings.get(recordings.size() - 1);
        writeVideo(recording.getFile(FileType.SCREEN), "screen video of " + recording.getId());
        // A camera file is written only when face recording is on, just as the recorder would have
        // written one.
        if (GlobalState.getInstance().getUiState().isRecordFace()) {
            writeVideo(recording.getFile(FileType.CAMERA), "camera video of " + recording.getId());
        }
        return recording;
    }

    /** Stops the recording from its notification, as the user would. */
    protected void stop() throws Exception {
        Thread.sleep(10);
        RecordingService service = GlobalState.getInstance().getServiceManager().getService();
        // The foreground notification's content intent is the one that opens
        // StopRecordingActivity; Robolectric keeps it as the pending intent's saved intent.
        Intent stop = shadowOf(shadowOf(service).getLastForegroundNotification().contentIntent).getSavedIntent();
        // Building the activity runs its onCreate, which stops the recording and asks for the
        // preview.
        Robolectric.buildActivity(StopRecordingActivity.class, stop).setup();
        RecordingThread.idle();
    }

    protected void await(Recording recording, ProcessingState state) throws InterruptedException {
        // The lambda reads the state on each poll, so it sees changes made by other threads.
        await(recording.getId() + " is " + state, () -> recording.getProcessingState() == state);
    }

    /** Writes a video as its encoder would, and lets the media player play it for 5 s. */
    private static void writeVideo(File file, String content) throws IOException {
        Files.write(file.toPath(), content.getBytes("UTF-8"));
        // MediaInfo(5000, 0) gives the file a length of 5000 ms and no delay before it is
        // prepared; PreviewTest expects the seek bar to reach 5000.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    protected static String read(File file) throws IOException {
        // The bytes are decoded as UTF-8, the same encoding writeVideo uses.
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }
}
