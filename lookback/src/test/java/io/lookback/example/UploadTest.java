/*
 * Checks what happens after a draft upload when the user chooses in the preview.
 * recordUploadedDraft leaves a recording at ALL_UPLOADED. Accept or Discard then takes it to DONE.
 * The tests compare the files, calls and group state that the test server saw. Further tests cover
 * a failed PUT that is retried and an upload that waits for Wi-Fi.
 */
package io.lookback.example;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;

import io.lookback.sdk.R;
import io.lookback.sdk.app.GlobalState;
import io.lookback.sdk.experience.FileType;
import io.lookback.sdk.experience.ProcessingState;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.ui.preview.PreviewActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubs.lookback.UploadServer;

public class UploadTest extends HostTest {

    private Recording recordUploadedDraft() throws Exception {
        Recording recording = record(openRecorder());
        stop();
        await(recording, ProcessingState.ALL_UPLOADED);
        return recording;
    }

    /**
     * Follows the preview that was opened and taps one of its buttons.
     */
    private void choose(int button) {
        follow(PreviewActivity.class).findViewById(button).performClick();
    }

    @Test
    public void uploadsAnAcceptedRecordingInOrderAndDeletesItsFiles() throws Exception {
        addFrontCamera();
        GlobalState.getInstance().getUiState().setRecordFace(true);
        Recording recording = recordUploadedDraft();
        List<byte[]> local = new ArrayList<>();
        for (FileType type : new FileType[]{FileType.SCREEN, FileType.CAMERA, FileType.INFO, FileType.SESSION_TRACE}) {
            local.add(Files.readAllBytes(recording.getFile(type).toPath()));
        }
        choose(R.id.lookback_accept);
        await(recording, ProcessingState.DONE);

        UploadServer.Group group = server.group(recording.getId());
        // The names are in the same order as the file types read above, so each server file is
        // compared with its own local bytes.
        String[] names = {"screen.m4v", "camera.m4v", "info.json", "session-trace.log"};
        for (int i = 0; i < names.length; i++) {
            assertArrayEquals(names[i], local.get(i), group.file(names[i]));
        }
        assertTrue(new String(group.file("info.json"), "UTF-8").contains("\"screenVideoMd5sum\""));
        List<String> calls = server.calls();
        // Index 1 is the second call made to the server, which must be the preflight.
        assertEquals("POST /api/2/preflight", calls.get(1));
        // The first PUT of the screen video must come before the first PUT of the camera video.
        assertTrue(calls.indexOf("PUT /upload/" + recording.getId() + "/1/screen.m4v")
                < calls.indexOf("PUT /upload/" + recording.getId() + "/1/camera.m4v"));
        // The last three calls must be exactly these, in this order.
        assertEquals("[POST /api/2/group/part/uploaded, POST /api/2/group/submit, POST /api/2/group/review]",
                calls.subList(calls.size() - 3, calls.size()).toString());
        assertTrue(group.submitted && group.reviewed && !group.discarded);
        assertFalse(recording.getFile(FileType.SCREEN).exists() || recording.getFile(FileType.INFO).exists());
        assertEquals("Uploaded", recording.getStatus());
    }

    @Test
    public void discardsADiscardedRecordingOnTheServer() throws Exception {
        Recording recording = recordUploadedDraft();
        choose(R.id.lookback_discard);
        await(recording, ProcessingState.DONE);

        UploadServer.Group group = server.group(recording.getId());
        assertTrue(group.discarded);
        assertFalse(group.submitted);
        assertFalse(recording.getFile(FileType.SCREEN).exists());
    }

    @Test
    public void retriesAFailedCallAndThenCompletes() throws Exception {
        Recording recording = record(openRecorder());
        String screen = "/upload/" + recording.getId() + "/1/screen.m4v";
        // The next PUT to the screen file is answered with status 500.
        server.failNext(screen, 500);
        stop();
        // The first attempt must fail visibly in the status before the retry is awaited.
        await("the upload fails", () -> String.valueOf(recording.getStatus()).startsWith("Error connecting to server: 500"));
        // The longer wait given here leaves time for the retry to happen.
        await("the upload is retried", 40, () -> recording.getProcessingState() == ProcessingState.ALL_UPLOADED);
        choose(R.id.lookback_accept);
        await(recording, ProcessingState.DONE);

        List<String> calls = server.calls();
        // A later last index than first index means the screen PUT was sent at least twice.
        assertTrue("the PUT is sent again", calls.lastIndexOf("PUT " + screen) > calls.indexOf("PUT " + screen));
        assertTrue(server.group(recording.getId()).reviewed);
    }

    @Test
    public void waitsForWifiWhenUploadingOnWifiOnly() throws Exception {
        // Wi-Fi-only keeps the value it starts with; the status below shows that the upload waits
        // on a mobile network.
        setNetwork(ConnectivityManager.TYPE_MOBILE);
        Recording recording = record(openRecorder());
        stop();
        await("the upload waits", () -> String.valueOf(recording.getStatus()).startsWith("No Wi-Fi."));
        // While waiting, not a single PUT has been sent.
        assertFalse(server.calls().toString().contains("PUT"));

        setNetwork(ConnectivityManager.TYPE_WIFI);
        // The connectivity broadcast after switching to Wi-Fi is what lets the waiting upload
        // continue.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(recording, ProcessingState.ALL_UPLOADED);
    }
}
