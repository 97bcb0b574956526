package com.aldato;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import de.mrapp.android.dialog.MaterialDialog;

import stubs.booking.BookingServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A ticket from the main screen's menu: subject and reserved room from the server, the text, the send action. */
@RunWith(RobolectricTestRunner.class)
public class TicketTest {

    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void ticketReachesTheServerWithItsSubjectAndRoomOrTheScreenSaysWhatIsMissing() {
        app.login("1002", "5002", "2222");
        app.menu(R.id.menu_ticket);
        app.waitFor(() -> app.view(R.id.progressBar).getVisibility() == View.GONE);
        app.menu(R.id.action_send);
        assertEquals("Please choose a category.", error(R.id.categorySpinner));
        choose(R.id.categorySpinner, 1);
        assertEquals("Repair", text(R.id.categorySpinner));
        app.menu(R.id.action_send);
        assertEquals("Please fill in this field.", error(R.id.roomSpinner));
        choose(R.id.roomSpinner, 0);
        assertEquals("Day - DV 101", text(R.id.roomSpinner));
        app.menu(R.id.action_send);
        assertEquals("Please enter a message.", error(R.id.textEditText));
        assertTrue(app.server.tickets(2).isEmpty());

        app.type(R.id.textEditText, "The lamp is broken.");
        app.menu(R.id.action_send);
        assertEquals("Your ticket has been sent.", app.dialog());
        List<BookingServer.Ticket> tickets = app.server.tickets(2);
        assertEquals(1, tickets.size());
        assertEquals("Repair", tickets.get(0).subject);
        assertEquals("DV 101", tickets.get(0).roomName);
        assertEquals("The lamp is broken.", tickets.get(0).text);
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", text(R.id.textEditText));
    }

    /** Opens the list dialog of the view and chooses the item. */
    private void choose(int id, int position) {
        app.click(id);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog.getListView()).performItemClick(position);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
    }

    private String error(int id) {
        return ((TextView) app.view(id)).getError().toString();
    }

    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }
}
