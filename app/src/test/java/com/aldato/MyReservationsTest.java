/*
 * Covers My reservations: an empty view before any booking, the list reloaded by switching
 * sections or by pulling down, the department filter, and changing a reservation through its three
 * screens. The change helper walks the update flow, rotating on each screen, and returns the
 * confirmed price; the tests then confirm either an accepted move that charges the fee or a
 * refused one that leaves the server untouched. All days are offsets from TODAY, so the tests do
 * not depend on the calendar.
 */
package com.aldato;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.aldato.activities.ReservationUpdateConfirmActivity;
import com.aldato.activities.ReservationUpdateFilterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import de.mrapp.android.dialog.MaterialDialog;

import static org.junit.Assert.assertEquals;

/** My reservations (the list, its filters, refresh and empty view) and the change of a reservation. */
@RunWith(RobolectricTestRunner.class)
public class MyReservationsTest {

    /**
     * Read once when the class loads; every booked or changed day is derived from it.
     */
    private static final LocalDate TODAY = LocalDate.now();

    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void myReservationsAreListedFilteredByDepartmentAndRefreshedOrEmpty() {
        app.login("1001", "5001", "1234");
        app.menu(R.id.menu_reserved_rooms);
        // Before anything is booked the list must show its empty view.
        app.waitFor(() -> app.view(R.id.emptyView).getVisibility() == View.VISIBLE);

        app.book(1, 1, 1, TODAY.plusDays(2));
        app.book(1, 3, 4, TODAY.plusDays(3));
        // The two bookings appear only after leaving the section and opening it again, which
        // reloads the list.
        app.menu(R.id.menu_reservation);
        app.menu(R.id.menu_reserved_rooms);
        app.waitFor(() -> app.count(R.id.recyclerView) == 2);
        app.book(1, 1, 2, TODAY.plusDays(1));
        // The third booking is picked up only by a pull-down refresh.
        app.pullDown(R.id.lSwipeRefresh);
        app.waitFor(() -> app.count(R.id.recyclerView) == 3);
        // The booking for tomorrow has the earliest day and is expected as the first row.
        assertEquals("Room DV 102", app.text(app.row(R.id.recyclerView, 0), R.id.roomCount));

        ((Spinner) app.view(R.id.departmentSpinner)).setSelection(2);
        app.settle();
        assertEquals(1, app.count(R.id.recyclerView));
        assertEquals("Room S • Market", app.text(app.row(R.id.recyclerView, 0), R.id.roomInfo));
    }

    @Test
    public void aReservationMovedToAFreeDayIsShownAndChargedTheFee() {
        app.login("1002", "5002", "2222");
        app.menu(R.id.menu_reserved_rooms);
        // The change shows a fee of 5,00; confirming it lowers the server credit from 15 to 10.
        assertEquals("5,00 Kč", change(TODAY.plusDays(3)));
        app.click(R.id.searchButton);
        assertEquals("Your reservation has been changed.", app.dialog());
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        // The list shows days as dd/MM, so the moved day is formatted the same way before
        // comparing.
        String day = TODAY.plusDays(3).format(DateTimeFormatter.ofPattern("dd/MM"));
        app.waitFor(() -> app.count(R.id.recyclerView) == 1
                && day.equals(app.text(app.row(R.id.recyclerView, 0), R.id.datePanelDay)));

        assertEquals(TODAY.plusDays(3), app.server.reservations(2).get(0).day);
        assertEquals(10.0, app.server.credit(2), 0.001);
    }

    @Test
    public void aChangeToTodayOrToATakenRoomIsRefusedAndChangesNothing() {
        app.login("1002", "5002", "2222");
        app.menu(R.id.menu_reserved_rooms);
        // A change to today is refused only at confirmation, and dismissing the dialog returns to
        // the filter screen.
        change(TODAY);
        app.click(R.id.searchButton);
        assertEquals("Only future days can be changed.", app.dialog());
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        app.waitForScreen(ReservationUpdateFilterActivity.class);
        app.back();

        change(TODAY.plusDays(3));
        // The chosen room is booked for that day before confirming, so the confirmation meets an
        // occupied room.
        app.book(1, 1, 1, TODAY.plusDays(3));
        app.click(R.id.searchButton);
        assertEquals("The room is occupied.", app.dialog());
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);

        // After both refusals the reservation stays on tomorrow and the credit stays at 15.
        assertEquals(TODAY.plusDays(1), app.server.reservations(2).get(0).day);
        assertEquals(15.0, app.server.credit(2), 0.001);
    }

    /**
     * Opens the change of the first reservation, searches the day, cancels the room picker once, picks the first free
     * room and returns the price; each screen of the change is turned once and shows one form.
     */
    private String change(LocalDate day) {
        app.waitFor(() -> app.count(R.id.recyclerView) > 0);
        app.tap(app.row(R.id.recyclerView, 0));
        rotate();
        // Waits until the form has loaded: the room-type field is clickable and no progress bar is
        // shown.
        app.waitFor(() -> app.view(R.id.roomTypesTextView).isClickable() && app.view(R.id.progressBar).getVisibility() != View.VISIBLE);
        app.pickDate(R.id.roomSizesDateFromTextView, day);
        app.click(R.id.searchButton);
        app.waitForScreen(ReservationUpdateFilterActivity.class);
        rotate();
        app.waitFor(() -> app.count(R.id.recyclerView) > 0);
        app.tap(app.row(R.id.recyclerView, 0));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        app.waitFor(() -> app.view(R.id.progressBar).getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, app.view(R.id.reservationRoomButton).getVisibility());
        app.tap(app.row(R.id.recyclerView, 0));
        // Picks the first option of the second picker, which makes the reservation button usable.
        app.choose(0);
        app.click(R.id.reservationRoomButton);
        app.waitForScreen(ReservationUpdateConfirmActivity.class);
        rotate();
        // The price is read only once the summary box is visible.
        app.waitFor(() -> app.view(R.id.summaryBox).getVisibility() == View.VISIBLE);
        return app.text(R.id.summaryPrice);
    }

    private void rotate() {
        app.rotate();
        // After each rotation the container must hold exactly one fragment, so a screen turned
        // once shows one form.
        assertEquals(1, ((ViewGroup) app.view(R.id.fragment_container)).getChildCount());
    }
}
