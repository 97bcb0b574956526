/*
 * Sends tickets from the main screen's menu and checks the screen's errors, the choices shown and
 * what the stub BookingServer stores. The subjects load first, and a ticket needs both a category
 * and a text. The room list draws on the user's reservations, so a second ticket, sent after two
 * bookings, carries a chosen room. okShownChoice() confirms a list dialog, and error() reads the
 * error set on a view.
 */
package com.aldato;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import de.mrapp.android.dialog.MaterialDialog;

import java.time.LocalDate;
import java.util.List;

import stubs.booking.BookingServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A ticket from the main screen's menu: subject and reserved room from the server, the text, the send action. */
@RunWith(RobolectricTestRunner.class)
public class TicketTest {

    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void ticketReachesTheServerWithItsSubjectAndAChosenRoomOrTheScreenSaysWhatIsMissing() {
        app.login("1001", "5001", "1234");
        app.menu(R.id.menu_ticket);
        // The progress bar disappears once the ticket screen's data has loaded; until then the
        // spinners are empty.
        app.waitFor(() -> app.view(R.id.progressBar).getVisibility() == View.GONE);
        // Sending with nothing filled in flags the category first.
        app.menu(R.id.action_send);
        assertEquals("Please choose a category.", error(R.id.categorySpinner));
        app.click(R.id.categorySpinner);
        app.choose(1);
        assertEquals("Repair", app.text(R.id.categorySpinner));
        app.menu(R.id.action_send);
        assertEquals("Please enter a message.", error(R.id.textEditText));
        // Neither failed send reaches the server.
        assertTrue(app.server.tickets(1).isEmpty());

        app.type(R.id.textEditText, "The lamp is broken.");
        app.menu(R.id.action_send);
        assertEquals("Your ticket has been sent.", app.dialog());
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        // A sent ticket clears the text field for the next one.
        assertEquals("", app.text(R.id.textEditText));

        // Two bookings for user 1 give the room spinner entries to choose from.
        app.book(1, 1, 1, LocalDate.now().plusDays(2));
        app.book(1, 1, 2, LocalDate.now().plusDays(3));
        app.menu(R.id.menu_ticket);
        app.waitFor(() -> app.view(R.id.progressBar).getVisibility() == View.GONE);
        app.click(R.id.categorySpinner);
        app.choose(1);
        app.click(R.id.categorySpinner);
        // Reopening the list and pressing OK confirms the checked item, and the spinner then shows
        // "Cleaning".
        okShownChoice();
        assertEquals("Cleaning", app.text(R.id.categorySpinner));
        app.click(R.id.roomSpinner);
        app.choose(1);
        app.click(R.id.roomSpinner);
        okShownChoice();
        // The spinner shows the day before the room, but the server gets only the room's name.
        assertEquals("Day - DV 101", app.text(R.id.roomSpinner));
        app.type(R.id.textEditText, "The door is stuck.");
        app.menu(R.id.action_send);
        assertEquals("Your ticket has been sent.", app.dialog());
        List<BookingServer.Ticket> tickets = app.server.tickets(1);
        assertEquals(2, tickets.size());
        assertEquals("Repair", tickets.get(0).subject);
        // The first ticket was sent without a room, so it has no room name.
        assertEquals(null, tickets.get(0).roomName);
        assertEquals("The lamp is broken.", tickets.get(0).text);
        assertEquals("Cleaning", tickets.get(1).subject);
        assertEquals("DV 101", tickets.get(1).roomName);
    }

    /** Presses OK of the open list dialog, keeping the item it shows as checked. */
    private void okShownChoice() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog close and the spinner update before its text is read.
        app.settle();
    }

    private String error(int id) {
        return ((TextView) app.view(id)).getError().toString();
    }
}
