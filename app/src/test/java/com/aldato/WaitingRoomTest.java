/*
 * Tests the waiting room for rooms that another user holds on a day. The first user's bookings and
 * the second user's login run before each test. The first test joins the waiting room through the
 * basket and checks that the joined rooms are listed as still held. The second test frees two
 * rooms through the API, then books them from the free list, once refused for credit and once
 * accepted. freedRoom() is the shared path from a free row through a rotation and a reservation
 * type to the price shown.
 */
package com.aldato;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.aldato.activities.ReservationWaitingRoomActivity;
import com.aldato.activities.WaitingRoomBasketActivity;

import stubs.booking.BookingServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Waiting for rooms that another user holds, the waiting rooms section, and booking a room once it is freed. */
@RunWith(RobolectricTestRunner.class)
public class WaitingRoomTest {

    private static final LocalDate DAY = LocalDate.now().plusDays(2);

    private final AppDriver app = new AppDriver();

    /** The first user holds both small DaVinci rooms on the day; the second uses the app. */
    @Before
    public void firstUserHoldsTheRooms() {
        // Both rooms of the small DaVinci type are taken for the day, so user 2 sees none free.
        app.book(1, 1, 1, DAY);
        app.book(1, 1, 2, DAY);
        app.login("1002", "5002", "2222");
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void theTakenRoomsOfTheDayAreJoinedAndListedAsWaiting() {
        app.menu(R.id.menu_waiting_room);
        // Nothing is waited for yet, so the section starts with its empty view.
        app.waitFor(() -> app.view(R.id.emptyView).getVisibility() == View.VISIBLE);

        app.menu(R.id.menu_reservation);
        app.search(DAY);
        // Row 3 is the type whose two rooms the first user holds.
        View row = app.row(R.id.recyclerView, 3);
        assertEquals("Free rooms: 0 of 2", app.text(row, R.id.roomCount));
        row.performClick();
        app.settle();
        // Selecting all the type's rooms makes the basket join the waiting room instead of
        // booking.
        ShadowDialog.getLatestDialog().findViewById(R.id.lSelectAll).performClick();
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        app.waitForScreen(WaitingRoomBasketActivity.class);
        // Leaving and returning must keep the basket's content before it is confirmed.
        app.leaveAndReturn();
        app.click(R.id.reservationRoomButton);
        assertEquals("You have been added to the waiting room.", app.dialog());
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);

        app.waitFor(() -> app.view(R.id.reservedWaitingRoomsContainer).getVisibility() == View.VISIBLE);
        // Both rooms are still held, so both are listed as reserved, and none as free.
        assertEquals(2, app.count(R.id.reservedWaitingRooms));
        assertEquals(View.GONE, app.view(R.id.freeWaitingRoomsContainer).getVisibility());
        assertEquals(2, app.server.waitingRooms(2).size());
    }

    @Test
    public void aRoomFreedByTheFirstUserIsBookedUnlessTheCreditIsTooLow() {
        // User 1 also holds room 4, with reservation type 3.
        app.book(1, 3, 4, DAY);
        // User 2 waits for rooms 1, 2 and 4 on the day, through the API instead of the screens.
        assertEquals(200, app.post(2, "reservation/add-to-waiting-rooms", "\"reservationTypeId\":1,\"reservations\":["
                + "{\"roomId\":1,\"date\":" + app.epoch(DAY) + "},{\"roomId\":2,\"date\":" + app.epoch(DAY) + "},"
                + "{\"roomId\":4,\"date\":" + app.epoch(DAY) + "}]"));
        // User 1's reservations 0 and 2 hold rooms 1 and 4; moving them three days later frees
        // both on the day, while room 2 stays held.
        for (int i : new int[] {0, 2}) {
            BookingServer.Reservation held = app.server.reservations(1).get(i);
            assertEquals(200, app.post(1, "reservation/update", "\"reservation\":{\"id\":" + held.id
                    + ",\"roomId\":" + held.roomId + ",\"date\":" + app.epoch(DAY.plusDays(3)) + "}"));
        }

        app.menu(R.id.menu_waiting_room);
        // The price of 20 is above user 2's credit, so booking is refused and no reservation is
        // added.
        assertEquals("20,00 Kč", freedRoom(1, 1));
        app.click(R.id.confirmButton);
        assertEquals("Not enough credit.", app.dialog());
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, app.server.reservations(2).size());

        app.menu(R.id.menu_waiting_room);
        // The 8 is accepted, and the credit then reads 7 both on the server and on the screen.
        assertEquals("8,00 Kč", freedRoom(0, 0));
        app.click(R.id.confirmButton);
        assertEquals("Your reservation has been made.", app.dialog());
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        // The reservations list now has two rows, the second for room 4.
        app.waitFor(() -> app.count(R.id.recyclerView) == 2);
        assertEquals("Room M 11", app.text(app.row(R.id.recyclerView, 1), R.id.roomCount));
        assertEquals(4, app.server.reservations(2).get(1).roomId);
        assertEquals(3, app.server.reservations(2).get(1).reservationTypeId);
        assertEquals(7.0, app.server.credit(2), 0.001);
        app.waitFor(() -> app.text(R.id.change_fragment_credit).startsWith("7,00"));

        app.menu(R.id.menu_waiting_room);
        app.waitFor(() -> app.view(R.id.freeWaitingRoomsContainer).getVisibility() == View.VISIBLE);
        // With the server stopped, the reservation types cannot load, so a click on their field
        // opens no dialog.
        app.server.stop();
        app.tap(app.row(R.id.freeWaitingRooms, 0));
        app.waitForScreen(ReservationWaitingRoomActivity.class);
        app.waitFor(() -> app.view(R.id.progressBar).getVisibility() != View.VISIBLE);
        app.click(R.id.reservationTypesTextView);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Opens the freed room of the row, chooses the reservation type at the position and returns the price shown. */
    private String freedRoom(int row, int type) {
        app.waitFor(() -> app.view(R.id.freeWaitingRoomsContainer).getVisibility() == View.VISIBLE);
        // Room 2 is still held, so one room stays in the reserved list.
        assertEquals(1, app.count(R.id.reservedWaitingRooms));
        app.tap(app.row(R.id.freeWaitingRooms, row));
        app.waitForScreen(ReservationWaitingRoomActivity.class);
        app.rotate();
        // A recreated activity must not add a second fragment on top of the restored one.
        assertEquals(1, ((ViewGroup) app.view(R.id.fragment_container)).getChildCount());
        // The reservation types have to load before their field is clicked.
        app.waitFor(() -> app.view(R.id.progressBar).getVisibility() != View.VISIBLE);
        app.click(R.id.reservationTypesTextView);
        app.choose(type);
        app.waitFor(() -> app.view(R.id.summaryBox).getVisibility() == View.VISIBLE);
        return app.text(R.id.summaryPrice);
    }
}
