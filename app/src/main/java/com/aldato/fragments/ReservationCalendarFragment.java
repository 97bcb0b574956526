/*
 * Lets the user pick a day, see which room groups are free or full on it, choose rooms from one
 * group and move on to a basket screen. The presenter holds the chosen day in epoch seconds and
 * the free and full group lists; getFreeGroupRooms is called on every resume and every date
 * change. Tapping a list row opens a dialog of that group's room names, backed by a single-choice
 * adapter that is handed the presenter. Confirming opens either the waiting-room basket or the
 * reservation service screen with the selected rooms.
 */
package com.aldato.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aldato.R;
import com.aldato.RoomServiceApp;
import com.aldato.activities.ReservationCalendarRoomServiceActivity;
import com.aldato.activities.WaitingRoomBasketActivity;
import com.aldato.adapters.CalendarSimpleRecyclerViewAdapter;
import com.aldato.adapters.ReservationSingleChoiceAdapter;
import com.aldato.modelsNew.Response.Group;
import com.aldato.modelsNew.Response.Room;
import com.aldato.presenters.ReservationCalendarPresenter;
import com.aldato.utils.Analytics;
import com.aldato.utils.RoomUtils;
import com.aldato.utils.SimpleDividerItemDecoration;
import com.aldato.views.ReservationCalendarView;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

public class ReservationCalendarFragment extends BaseFragment implements ReservationCalendarView {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    TextView emptyView;

    @Inject
    ReservationCalendarPresenter presenter;
    @Inject
    Analytics analytics;

    private Unbinder unbinder;
    /**
     * Rebuilt in each onCreateView. Its rows call back with a room type and department id, which
     * opens the room dialog.
     */
    private CalendarSimpleRecyclerViewAdapter mAdapter;

    /**
     * @param dateFrom the first day to show, in seconds since the epoch
     */
    public static ReservationCalendarFragment newInstance(Long dateFrom) {
        // The value is stored under RESERVATION_DATE_FROM and read back in onCreateView; a null
        // Long would throw when putLong unboxes it.
        ReservationCalendarFragment fragment = new ReservationCalendarFragment();
        Bundle args = new Bundle();
        args.putLong(RESERVATION_DATE_FROM, dateFrom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupComponent();
    }

    protected void setupComponent() {
        RoomServiceApp.instance().loginComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reservation_calendar, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The adapter's click callback is showRoomDialog, so each row tap leads to the dialog
        // built from the presenter's current lists.
        mAdapter = new CalendarSimpleRecyclerViewAdapter(this::showRoomDialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(activity));
        recyclerView.setAdapter(mAdapter);

        // The minimum is one second in the past, so the current day stays selectable while earlier
        // days are blocked.
        calendarView.setMinDate(System.currentTimeMillis() - 1000);
        // The argument is in seconds but CalendarView works in milliseconds, hence the
        // multiplication by 1000 below; for example, 1700000000 s becomes 1700000000000 ms.
        presenter.setDate(getArguments().getLong(RESERVATION_DATE_FROM));
        calendarView.setDate(getArguments().getLong(RESERVATION_DATE_FROM) * 1000);
        calendarView.setOnDateChangeListener((calendar, year, month, dayOfMonth) -> {
            // Only the presenter's date is updated and the list reloaded; the calendar already
            // shows the picked day itself.
            presenter.setDate(dayStart(year, month, dayOfMonth));
            presenter.getFreeGroupRooms();
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onAttach(this);
        // Reloading on each resume also refreshes the list when the user comes back from a basket
        // screen.
        presenter.getFreeGroupRooms();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onDetach(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here nulls the bound views, so callbacks that arrive after this must not touch
        // them.
        unbinder.unbind();
    }

    /**
     * Builds midnight of the picked day in the device's default time zone and returns it in
     * seconds. clear() zeroes every field first, so no current hour, minute or millisecond leaks
     * in. month is zero-based, as CalendarView passes it. Dividing by 1000 turns, for example,
     * 86400000 ms into 86400 s.
     */
    private static Long dayStart(int year, int month, int dayOfMonth) {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(year, month, dayOfMonth);
        return day.getTimeInMillis() / 1000;
    }

    private void showRoomDialog(String roomType, int departmentId) {
        // Both lists are searched with the same type and department, so either group may be null
        // when that type is only free or only full on the day.
        final Group freeGroup = presenter.findGroup(presenter.getFreeGroups(), roomType, departmentId);
        final Group fullGroup = presenter.findGroup(presenter.getFullGroups(), roomType, departmentId);
        CharSequence[] freeRooms = roomNames(freeGroup);
        // The selection is sized to the free rooms only, and it is reset each time a dialog opens,
        // so an earlier choice never carries over.
        presenter.resetSelection(freeRooms.length);

        RecyclerView rooms = new RecyclerView(activity);
        rooms.setLayoutManager(new LinearLayoutManager(activity));
        // Full room names are passed as well, so the adapter can show them next to the free ones.
        rooms.setAdapter(new ReservationSingleChoiceAdapter(freeRooms, roomNames(fullGroup), presenter, rooms));

        new AlertDialog.Builder(activity, R.style.AlertDialogStyle)
                .setCustomTitle(customDialogHeader(freeGroup != null ? freeGroup : fullGroup, freeRooms.length))
                .setView(rooms)
                .setPositiveButton(R.string.button_postive, (dialog, which) -> openSelectedRooms(freeGroup, fullGroup))
                .setNegativeButton(R.string.button_negative, null)
                .show();
    }

    private CharSequence[] roomNames(Group group) {
        if (group == null) {
            // A null group yields an empty array, so a type with no free rooms gets a selection
            // size of zero.
            return new CharSequence[0];
        }
        // Names follow the group's room order, which keeps the positions aligned with the
        // selection state sized from this array.
        CharSequence[] names = new CharSequence[group.getRoom().size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = RoomUtils.getTitle(activity, group.getRoom().get(i));
        }
        return names;
    }

    private void openSelectedRooms(Group freeGroup, Group fullGroup) {
        ArrayList<Room> rooms = presenter.getSelectedRooms(freeGroup, fullGroup);
        // Nothing opens when the presenter returns no rooms, for example when the user confirms
        // without picking any.
        if (rooms.isEmpty()) {
            return;
        }
        Intent intent;
        // A waiting-room pick goes to the waiting basket without a screen type; any other pick
        // goes to the service screen in reservation mode.
        if (presenter.isSelectedRoomWaiting()) {
            intent = new Intent(activity, WaitingRoomBasketActivity.class);
        } else {
            intent = new Intent(activity, ReservationCalendarRoomServiceActivity.class);
            intent.putExtra(SERVICE_SCREEN_TYPE, SERVICE_SCREEN_TYPE_RESERVATION);
        }
        intent.putExtra(RESERVATION_BASKET_LIST, rooms);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        // Both the list and the empty view are hidden while loading, so only the progress bar
        // shows.
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        // emptyView stays hidden here; onGetReservationsResponseSuccess decides whether to show
        // it.
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetReservationsResponseSuccess() {
        mAdapter.update(presenter.getFreeGroups(), presenter.getFullGroups());
        // The empty state depends on the adapter's row count after the update, not on the raw
        // lists.
        emptyView.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetReservationsResponseError(Throwable error) {
        // The dialog's positive button reloads for the same date the presenter still holds.
        showErrorAlertDialog(error, (dialog, which) -> presenter.getFreeGroupRooms(), null);
    }

    @Override
    public void onMyReservationResponseSuccess() {
    }

    @Override
    public void onMyReservationResponseError(Throwable error) {
    }

    @Override
    public void onResponseSuccess() {
        // The generic callbacks reuse the reservation-list handlers, so both paths render results
        // and errors the same way.
        onGetReservationsResponseSuccess();
    }

    @Override
    public void onResponseError(Throwable error) {
        onGetReservationsResponseError(error);
    }
}
