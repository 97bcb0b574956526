/*
 * Checks the recordings list. After one recording is made, stopped and uploaded as a draft, the
 * list shows a single row with the status "Tap to preview". Accepting that recording in the
 * preview must then change the same row to "Uploaded" while the list stays open.
 */
package io.lookback.example;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import io.lookback.sdk.R;
import io.lookback.sdk.experience.ProcessingState;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.ui.dashboard.RecordingsActivity;
import io.lookback.sdk.ui.preview.PreviewActivity;

import org.junit.Test;

public class RecordingsListTest extends HostTest {

    /**
     * Takes the row's text after its first line break. For "Title\nUploaded" this gives
     * "Uploaded". With no line break, indexOf gives -1, and -1 + 1 = 0 returns the whole text.
     */
    private static String status(ListView list, int position) {
        String item = String.valueOf(list.getAdapter().getItem(position));
        return item.substring(item.indexOf('\n') + 1);
    }

    @Test
    public void listsTheRecordingsWithTheirStatusAndFollowsChanges() throws Exception {
        Recording recording = record(openRecorder());
        stop();
        await(recording, ProcessingState.ALL_UPLOADED);
        // The more button on the recorder is how the list is reached.
        openRecorder().findViewById(R.id.lookback_moreButton).performClick();
        ListView list = follow(RecordingsActivity.class).getListView();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Tap to preview", status(list, 0));

        shadowOf(list).performItemClick(0);
        follow(PreviewActivity.class).findViewById(R.id.lookback_accept).performClick();
        // The status changes asynchronously, so await polls it. The list object is the one read
        // before accepting, which shows that the open list follows the change.
        await("the list shows the recording uploaded", () -> status(list, 0).equals("Uploaded"));
    }
}
