/*
 * Presenter for the reservation calendar: it loads free and full room groups for a chosen day and
 * tracks which room the user picks. setDate must come before getFreeGroupRooms, whose reply
 * replaces the stored GroupTypes and tells the attached view. The view then reads lists through
 * getFreeGroups or getFullGroups and finds a group with findGroup. A selection is either one free
 * room by position or several full rooms by position for waiting. It is kept in three fields that
 * resetSelection clears and getSelectedRooms turns into Room objects.
 */
package com.aldato.presenters;

import com.aldato.components.LoginManager;
import com.aldato.models.request.FreeRoomsGroupByDepartmentRequest;
import com.aldato.models.request.UserIdRequest;
import com.aldato.modelsNew.Response.Group;
import com.aldato.modelsNew.Response.GroupTypes;
import com.aldato.modelsNew.Response.Room;
import com.aldato.modelsNew.Response.Rooms.FreeRoomsGroupByDepartment;
import com.aldato.usecases.ReservationGetFreeRoomGroupsByDepartmentUsecase;
import com.aldato.utils.Preferences;
import com.aldato.utils.Presenter;
import com.aldato.views.ReservationCalendarView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class ReservationCalendarPresenter implements Presenter<ReservationCalendarView> {

    private final LoginManager loginManager;
    private final Preferences preferences;
    private ReservationCalendarView mView;
    private Subscription subscription;

    /**
     * Day sent with the request, in seconds since the epoch; it stays null until setDate is
     * called.
     */
    private Long date;
    /**
     * Starts as an empty GroupTypes so the getters have an object to call before the first reply;
     * each successful reply replaces it.
     */
    private GroupTypes groups = new GroupTypes();

    /**
     * -1 means no free room is chosen; choosing a waiting room sets it back to -1.
     */
    private int selectedRoomPosition = -1;
    private boolean selectedRoomWaiting = false;
    /**
     * Positions in the full group's room list chosen for waiting. The list is final and is handed
     * out by reference through getSelectedWaitingRooms.
     */
    private final ArrayList<Integer> selectedWaitingRooms = new ArrayList<>();

    @Inject
    public ReservationCalendarPresenter(LoginManager loginManager, Preferences preferences) {
        this.loginManager = loginManager;
        this.preferences = preferences;
    }

    @Override
    public void onAttach(ReservationCalendarView view) {
        mView = view;
    }

    @Override
    public void onDetach(ReservationCalendarView view) {
        // Cancels a request still running so its callbacks stop. The callbacks also test mView for
        // null, since it is cleared here.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        mView = null;
    }

    /**
     * @param date the day, in seconds since the epoch
     */
    public void setDate(Long date) {
        this.date = date;
    }

    public void getFreeGroupRooms() {
        // Requires an attached view, because showLoading is called on mView without a null check.
        // The reply callbacks do check, since the view may detach while the request runs.
        mView.showLoading();
        FreeRoomsGroupByDepartmentRequest requestData = new FreeRoomsGroupByDepartmentRequest();
        requestData.setUser(new UserIdRequest(preferences.getId()));
        requestData.setToken(preferences.getToken());
        requestData.setDeviceId(Preferences.getDeviceId());
        requestData.setDate(date);

        ReservationGetFreeRoomGroupsByDepartmentUsecase request = new ReservationGetFreeRoomGroupsByDepartmentUsecase(loginManager, requestData);
        // The field keeps the most recent subscription, which onDetach cancels.
        subscription = request.execute(new Observer<FreeRoomsGroupByDepartment>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onGetReservationsResponseError(e);
                }
            }

            @Override
            public void onNext(FreeRoomsGroupByDepartment response) {
                if (mView != null) {
                    // The groups are stored only while a view is attached; a reply arriving after
                    // detach is dropped.
                    groups = response.getGroups();
                    mView.hideLoading();
                    mView.onGetReservationsResponseSuccess();
                }
            }
        });
    }

    public List<Group> getFreeGroups() {
        return groups.getFree();
    }

    public List<Group> getFullGroups() {
        return groups.getFull();
    }

    /**
     * @return the group of the list with this room type and department, or null
     */
    public Group findGroup(List<Group> list, String roomType, int departmentId) {
        // Returns the first match, or null if none matches. For example, given groups (type "B",
        // department 2) and (type "B", department 3), findGroup(list, "B", 3) returns the second.
        // The name is compared with equals, so a group with a null room type or department throws
        // NullPointerException.
        for (Group group : list) {
            if (group.getRoomtype().getName().equals(roomType) && group.getDepartment().getId() == departmentId) {
                return group;
            }
        }
        return null;
    }

    /**
     * Starts a new choice in a group: its first free room, if it has one.
     */
    public void resetSelection(int freeRooms) {
        // For example, resetSelection(4) sets position 0 and resetSelection(0) sets -1, so a group
        // with no free rooms starts with nothing chosen.
        selectedRoomPosition = freeRooms > 0 ? 0 : -1;
        selectedRoomWaiting = false;
        selectedWaitingRooms.clear();
    }

    public void onRoomSelected(int position, boolean waiting) {
        if (waiting) {
            // A waiting position is added only once. Choosing a waiting room drops any free-room
            // choice. Choosing a free room leaves the waiting list as it was but marks the
            // selection as not waiting.
            if (!selectedWaitingRooms.contains(position)) {
                selectedWaitingRooms.add(position);
            }
            selectedRoomPosition = -1;
        } else {
            selectedRoomPosition = position;
        }
        selectedRoomWaiting = waiting;
    }

    public boolean isSelectedRoomWaiting() {
        return selectedRoomWaiting;
    }

    public ArrayList<Integer> getSelectedWaitingRooms() {
        return selectedWaitingRooms;
    }

    public int getSelectedRoomPosition() {
        return selectedRoomPosition;
    }

    /**
     * @return the picked rooms: the full rooms chosen for the waiting room, or the one free room
     */
    public ArrayList<Room> getSelectedRooms(Group freeGroup, Group fullGroup) {
        ArrayList<Room> rooms = new ArrayList<>();
        // The waiting flag decides which list is used. After onRoomSelected(2, true) and
        // onRoomSelected(5, true), this returns fullGroup rooms 2 and 5 in that order; after
        // onRoomSelected(1, false) it returns freeGroup room 1 alone. With no choice it returns an
        // empty list, and a position past the group's room list throws IndexOutOfBoundsException.
        if (selectedRoomWaiting) {
            for (Integer position : selectedWaitingRooms) {
                rooms.add(fullGroup.getRoom().get(position));
            }
        } else if (selectedRoomPosition >= 0) {
            rooms.add(freeGroup.getRoom().get(selectedRoomPosition));
        }
        return rooms;
    }
}
