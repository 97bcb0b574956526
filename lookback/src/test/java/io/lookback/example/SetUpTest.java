/*
 * Checks host start-up. The recording service is started first. A recording left under
 * files/experiences by an earlier run is picked up when the host restarts and is uploaded with the
 * team token stored in its local state.
 */
package io.lookback.example;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import io.lookback.sdk.app.GlobalState;
import io.lookback.sdk.experience.ProcessingState;
import io.lookback.sdk.experience.RecordingDb;
import io.lookback.sdk.experience.RecordingState;
import io.lookback.sdk.service.RecordingService;
import io.lookback.sdk.util.JsonFiles;

import org.junit.Test;

import java.io.File;

public class SetUpTest extends HostTest {

    @Test
    public void startsTheServiceAndPicksUpRecordingsLeftFromBefore() throws Exception {
        // The first started service must be RecordingService.
        assertEquals(RecordingService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The folder name is the recording's id, the same id that the recording database and the
        // server's group are looked up by below.
        File left = new File(app.getFilesDir(), "experiences/left-from-before");
        left.mkdirs();
        RecordingState state = new RecordingState();
        state.token = "example-team-token";
        // The stored state points the upload at the test server, so the upload can be checked
        // through server.group.
        state.uploadApiUrl = server.url();
        JsonFiles.writeJson(state, new File(left, "local-state.json"));
        // The host is restarted after the folder is written, so the start-up scan sees it.
        restartHost();

        RecordingDb db = GlobalState.getInstance().getRecordingDb();
        // get(0) treats the left recording as the only one in the database.
        await("the left recording is uploaded", () -> db.containsRecording("left-from-before")
                && db.allRecordings().get(0).getProcessingState() == ProcessingState.ALL_UPLOADED);
        assertEquals("example-team-token", server.group("left-from-before").teamToken);
    }
}
