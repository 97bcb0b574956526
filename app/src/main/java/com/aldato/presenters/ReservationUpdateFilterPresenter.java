/*
 * Holds the filter for changing a reservation (reservation type, room type, department, date range
 * and the chosen room or group) and loads the free rooms or free room groups that match it. A view
 * attaches through onAttach, and the setters fill the filter. getFreeRooms or getFreeGroupRooms
 * then builds a request from those fields plus the token, user id and device id from Preferences,
 * and runs the matching use case. The callback stores the returned list in roomList or groupsList
 * and writes the user's credit into Preferences, where getActualCredit reads it. onExitScope and
 * onEnterScope carry the filter across a saved Bundle.
 */
package com.aldato.presenters;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.aldato.components.LoginManager;
import com.aldato.models.request.ReservationFreeRoomsRequest;
import com.aldato.models.request.RoomsGroup.ReservationFreeGroupRoomsRequest;
import com.aldato.models.request.UserIdRequest;
import com.aldato.models.response.grouprooms.Group;
import com.aldato.models.response.grouprooms.ReservationFreeGroupRoomsResponse;
import com.aldato.models.response.reservation.Department;
import com.aldato.models.response.reservation.ReservationFreeRoomsResponse;
import com.aldato.models.response.reservation.ReservationType;
import com.aldato.models.response.reservation.ReservedRoom;
import com.aldato.models.response.reservation.Room;
import com.aldato.models.response.reservation.RoomType;
import com.aldato.usecases.ReservationGetFreeRoomGroupsUsecase;
import com.aldato.usecases.ReservationGetFreeRoomsUsecase;
import com.aldato.utils.DomainUtils;
import com.aldato.utils.Logger;
import com.aldato.utils.Preferences;
import com.aldato.utils.Presenter;
import com.aldato.views.ReservationUpdateFilterView;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class ReservationUpdateFilterPresenter implements Presenter<ReservationUpdateFilterView>{

    private LoginManager loginManager;
    private ReservationUpdateFilterView mView;
    private ReservationType reservationType = null;
    private RoomType roomType = null;
    private Department department = null;
    private Group selectedGroup = null;
    /**
     * Starts as null and changes only through setSelectedGroupPosition; it is not written to the
     * saved Bundle.
     */
    private Integer selectedGroupPosition = null;
    private Room selectedRoom = null;
    /**
     * Sent unchanged in both requests. They must be non-null when onExitScope runs, because
     * putLong takes a primitive long.
     */
    private Long dateFrom;
    private Long dateTo;
    private Context context;
    private ReservedRoom reservedRoom;

    /**
     * Each list stays null until the first successful response of its fetch, or an explicit set,
     * fills it.
     */
    private List<Room> roomList;
    private List<Group> groupsList;

    /**
     * Holds whichever fetch started last, from either method, so that onDetach can cancel it.
     */
    private Subscription subscription;
    private Subscription subscriptionType;
    private Preferences preferences;

    @Inject
    public ReservationUpdateFilterPresenter(LoginManager manager, Preferences preferences){
        loginManager = manager;
        this.preferences = preferences;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onAttach(ReservationUpdateFilterView view){
        mView = view;
    }

    @Override
    public void onDetach(ReservationUpdateFilterView view){
        // Unsubscribing stops late callbacks. Nulling mView makes any callback that still arrives
        // skip its view work through the mView null checks.
        if(subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
        mView = null;
    }

    /**
     * A null bundle, as on a first start, leaves every field unchanged. The keys must match those
     * written in onExitScope, and a missing long key reads back as 0.
     */
    public void onEnterScope(Bundle saved_state) {
        if(saved_state != null) {
            reservedRoom = saved_state.getParcelable("reserved_room");
            reservationType = saved_state.getParcelable("reservationType");
            roomType = saved_state.getParcelable("reservationRoomType");
            department = saved_state.getParcelable("reservationDepartment");
            dateFrom = saved_state.getLong("reservationDateFrom");
            dateTo = saved_state.getLong("reservationDateTo");
        }
    }

    /**
     * The bundle must be non-null. Lists and selections are not saved, so after a restore they
     * stay null until they are fetched or set again.
     */
    public void onExitScope(Bundle saved_state) {
        saved_state.putParcelable("reserved_room", reservedRoom);
        saved_state.putParcelable("reservationType", reservationType);
        saved_state.putParcelable("reservationRoomType", roomType);
        saved_state.putParcelable("reservationDepartment", department);
        saved_state.putLong("reservationDateFrom", dateFrom);
        saved_state.putLong("reservationDateTo", dateTo);
    }

    public ReservedRoom getReservedRoom() {
        return reservedRoom;
    }

    public void setReservedRoom(ReservedRoom reservedRoom) {
        this.reservedRoom = reservedRoom;
    }

    public Long getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Long mDateFrom) {
        this.dateFrom = mDateFrom;
    }

    public Long getDateTo() {
        return dateTo;
    }

    public void setDateTo(Long mDateTo) {
        this.dateTo = mDateTo;
    }

    public List<Room> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<Room> mroomList) {
        roomList = mroomList;
    }

    public List<Group> getGroupsList() {
        return groupsList;
    }

    public void setGroupsList(List<Group> groupsList) {
        this.groupsList = groupsList;
    }

    public ReservationType getReservationType() {
        return reservationType;
    }

    public void setReservationType(ReservationType reservationType) {
        this.reservationType = reservationType;
    }

    public RoomType getRoomType() {
        return roomType;
    }

    public void setRoomType(RoomType roomType) {
        this.roomType = roomType;
    }

    public Department getDepartment() {
        return department;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

    public Room getSelectedRoom() {
        return selectedRoom;
    }

    public void setSelectedRoom(Room selectedRoom) {
        this.selectedRoom = selectedRoom;
    }

    public Group getSelectedGroup() {
        return selectedGroup;
    }

    public void setSelectedGroup(Group selectedGroup) {
        this.selectedGroup = selectedGroup;
    }

    public Integer getSelectedGroupPosition() {
        return selectedGroupPosition;
    }

    public void setSelectedGroupPosition(Integer selectedGroupPosition) {
        this.selectedGroupPosition = selectedGroupPosition;
    }

    /**
     * Needs an attached view, because showLoading is called without a null check. reservationType,
     * department and roomType must all be set, because each one's getId is read. The result
     * arrives only through the callbacks below.
     */
    public void getFreeRooms(){
        mView.showLoading();
        ReservationFreeRoomsRequest freeRoomsRequest = new ReservationFreeRoomsRequest();
        freeRoomsRequest.setToken(preferences.getToken());
        UserIdRequest userRequest = new UserIdRequest(preferences.getId());
        freeRoomsRequest.setUser(userRequest);

        freeRoomsRequest.setDateFrom(getDateFrom());
        freeRoomsRequest.setDateTo(getDateTo());
        freeRoomsRequest.setReservationTypeId(getReservationType().getId());
        freeRoomsRequest.setDepartmentId(getDepartment().getId());
        freeRoomsRequest.setRoomTypeId(getRoomType().getId());
        freeRoomsRequest.setDeviceId(Preferences.getDeviceId());

        ReservationGetFreeRoomsUsecase request = new ReservationGetFreeRoomsUsecase(loginManager, freeRoomsRequest);
        // Overwrites the previous subscription reference. A fetch started earlier keeps running,
        // but onDetach can no longer reach it.
        subscription = request.execute(new Observer<ReservationFreeRoomsResponse>() {

            @Override
            public void onCompleted() { Logger.d("tag", "onCompleted"); }

            @Override
            public void onError(Throwable e) {
                // The callback can fire after onDetach, so it checks mView first. Exceptions
                // thrown by the view while it handles the error are swallowed.
                if (mView != null) {
                    try {
                        mView.onResponseError(e);
                        mView.hideLoading();
                    } catch (Throwable ignore) {}
                }
            }

            @Override
            public void onNext(ReservationFreeRoomsResponse response) {
                if (mView != null) {
                    try {
                        // Reading the credit here means a response without a user or credit
                        // throws. The catch below then reports it as an error instead of a
                        // success.
                        Logger.d("RESPONSE", response.getUser().getCredit().toString());
                        roomList = response.getRooms();

                        // Logs each room only and changes no state.
                        for(Room item : roomList) {
                            Gson gson = new Gson();
                            String json = gson.toJson(item);
                            Logger.d("ROOMS", String.format("name: %s, date: %d", item.getName(), item.getDate()));
                            Logger.d("ROOMS", json);
                        }

                        Float amount = response.getUser().getCredit();
                        // Storing the credit keeps getActualCredit in step with the latest server
                        // response.
                        preferences.putAmount(amount);

                        // The view is notified only after roomList is set, so it can read
                        // getRoomList straight away.
                        mView.onResponseSuccess();
                        mView.hideLoading();
                    } catch (Throwable e) {
                        mView.onResponseError(e);
                        mView.hideLoading();
                    }
                }

            }
        });
    }

    /**
     * Follows the same steps as getFreeRooms and has the same preconditions. The request type
     * differs, and the result goes into groupsList instead.
     */
    public void getFreeGroupRooms(){
        mView.showLoading();
        ReservationFreeGroupRoomsRequest freeRoomsRequest = new ReservationFreeGroupRoomsRequest();
        freeRoomsRequest.setToken(preferences.getToken());
        UserIdRequest userRequest = new UserIdRequest(preferences.getId());
        freeRoomsRequest.setUser(userRequest);

        freeRoomsRequest.setDateFrom(getDateFrom());
        freeRoomsRequest.setDateTo(getDateTo());
        // The group request takes the reservation type id as a String, so it is converted here.
        freeRoomsRequest.setReservationTypeId(String.valueOf(getReservationType().getId()));
        freeRoomsRequest.setDepartmentId(getDepartment().getId());
        freeRoomsRequest.setRoomTypeId(getRoomType().getId());
        freeRoomsRequest.setDeviceId(Preferences.getDeviceId());

        ReservationGetFreeRoomGroupsUsecase request = new ReservationGetFreeRoomGroupsUsecase(loginManager, freeRoomsRequest);
        subscription = request.execute(new Observer<ReservationFreeGroupRoomsResponse>() {

            @Override
            public void onCompleted() {
                Logger.d("tag", "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    try {
                        mView.onResponseError(e);
                        mView.hideLoading();
                    } catch (Throwable ignore) {}
                }
            }

            @Override
            public void onNext(ReservationFreeGroupRoomsResponse response) {
                if (mView != null) {
                    // The list is stored before onResponseSuccess, so the view can read
                    // getGroupsList when it is notified.
                    groupsList = response.getGroups();
                    Float amount = response.getUser().getCredit();
                    preferences.putAmount(amount);
                    mView.onResponseSuccess();
                    mView.hideLoading();
                }

            }
        });
    }

    /**
     * Formats whatever amount the last successful fetch stored in Preferences.
     */
    public String getActualCredit() {
        Float amount = preferences.getAmount();
        return DomainUtils.formatPrice(amount);
    }

    public Preferences getPreferences() {
        return preferences;
    }
}
