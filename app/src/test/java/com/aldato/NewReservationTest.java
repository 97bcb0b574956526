/*
 * Drives the app under Robolectric through an AppDriver, from login and a day's search to a
 * booking, and checks both the screens and the stub BookingServer's credit and reservations. Each
 * test gets a fresh driver, which stop() ends after it. basket() is the shared path: a calendar
 * row, its room dialog, the room service screen with a rotation and a service, then the basket's
 * price. A search must follow a login, and a booking needs basket() to have reached the basket
 * screen first.
 */
package com.aldato;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.aldato.activities.MainActivity;
import com.aldato.activities.ReservationBasketActivity;
import com.aldato.activities.ReservationCalendarRoomServiceActivity;
import com.aldato.fragments.CreditFragment;
import com.aldato.fragments.ReservationFragment;
import com.aldato.fragments.ReservationReservedFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stubs.booking.BookingServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A new reservation from the filter: free rooms of the day, the room, the service, the basket's price and the booking. */
@RunWith(RobolectricTestRunner.class)
public class NewReservationTest {

    /**
     * Two days ahead, so the searched day is always in the future.
     */
    private static final LocalDate DAY = LocalDate.now().plusDays(2);

    /**
     * JUnit makes a new test instance for each test, so each test starts with its own driver and
     * server.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void twoRoomsOnTwoDaysAreBookedForThePricesShown() {
        app.login("1001", "5001", "1234");
        app.search(DAY);
        // Row 0 still has both of its rooms free before anything is booked.
        assertEquals("Free rooms: 2 of 2", app.text(app.row(R.id.recyclerView, 0), R.id.roomCount));
        assertEquals("10,00 Kč", basket(0, 0));
        app.click(R.id.reservationRoomButton);
        assertEquals("Your reservation has been made.", app.dialog());
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(app.section() instanceof ReservationReservedFragment);

        app.menu(R.id.menu_reservation);
        app.search(DAY.plusDays(1));
        // Row 1 and service 1 price at 30, against 10 for row 0 and service 0.
        assertEquals("30,00 Kč", basket(1, 1));
        app.click(R.id.reservationRoomButton);
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        // The credit view updates asynchronously, so the test waits for it before comparing with
        // the server.
        app.waitFor(() -> app.text(R.id.change_fragment_credit).startsWith("60,00"));

        // After the two bookings of 10 and 30, the server must hold a credit of 60 for user 1.
        assertEquals(60.0, app.server.credit(1), 0.001);
        // The two reservations come back in booking order: room 1 on the first day, room 3 on the
        // next.
        BookingServer.Reservation first = app.server.reservations(1).get(0), second = app.server.reservations(1).get(1);
        assertEquals(1, first.roomId);
        assertEquals(DAY, first.day);
        assertEquals(3, second.roomId);
        assertEquals(DAY.plusDays(1), second.day);
    }

    @Test
    public void tooLittleCreditOffersTheCreditSectionAndATakenRoomIsRefused() {
        app.login("1002", "5002", "2222");
        app.search(DAY);
        assertEquals("30,00 Kč", basket(1, 1));
        // The formatted amount may contain non-breaking spaces; they become plain spaces so the
        // text compares.
        assertEquals("Your credit is 15,00 Kč. Please top it up.", app.dialog().replace('\u00a0', ' '));
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        // The positive button leaves the booking screens for the main screen's credit section.
        assertTrue(app.waitForScreen(MainActivity.class) != null && app.section() instanceof CreditFragment);

        app.menu(R.id.menu_reservation);
        app.search(DAY);
        assertEquals("10,00 Kč", basket(0, 0));
        // Another user books the room through the server while this basket is open, so the confirm
        // must be refused.
        assertEquals(200, app.book(1, 1, 1, DAY));
        app.click(R.id.reservationRoomButton);
        assertEquals("The room is occupied.", app.dialog());
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        app.waitForScreen(ReservationCalendarRoomServiceActivity.class);

        // The refused booking leaves the credit at the 15 shown in the dialog, and user 2 with one
        // reservation.
        assertEquals(15.0, app.server.credit(2), 0.001);
        assertEquals(1, app.server.reservations(2).size());
    }

    @Test
    public void aSearchWithoutADateShowsTheDateMessageAndOpensNothing() {
        app.login("1001", "5001", "1234");
        // The room types field is not clickable until its data has loaded.
        app.waitFor(() -> app.view(R.id.roomTypesTextView).isClickable());
        app.click(R.id.roomTypesTextView);
        app.choose(0);
        app.click(R.id.searchButton);
        // A search without a start date fails on the field itself and stays on the reservation
        // section.
        assertEquals("Please choose the start date.", app.error(R.id.roomSizesDateFromTextInputLayout));
        assertTrue(app.section() instanceof ReservationFragment);
        ((ReservationFragment) app.section()).onSaveInstanceState(new Bundle());
    }

    /** Picks the first free room of the calendar's row, the service at the position, and returns the basket's price. */
    private String basket(int row, int service) {
        // A row click opens the room dialog, which settle() lets appear before its button is
        // pressed.
        app.row(R.id.recyclerView, row).performClick();
        app.settle();
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        app.waitForScreen(ReservationCalendarRoomServiceActivity.class);
        // A rotation recreates the activity; the next check proves the restored screen has not
        // added a second fragment.
        app.rotate();
        assertEquals(1, ((ViewGroup) app.view(R.id.fragment_container)).getChildCount());
        // The confirm button only shows once the services have loaded, so choosing one earlier
        // would miss the list.
        app.waitFor(() -> app.view(R.id.confirm_button).getVisibility() == View.VISIBLE);
        app.row(R.id.events_recycler_view, service).performClick();
        app.click(R.id.confirm_button);
        app.waitForScreen(ReservationBasketActivity.class);
        app.waitFor(() -> app.view(R.id.summaryBox).getVisibility() == View.VISIBLE);
        return app.text(R.id.summaryPrice);
    }
}
