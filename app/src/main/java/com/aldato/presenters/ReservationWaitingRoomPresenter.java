/*
 * Presenter for reserving one room: it keeps the room to book, loads the matching reservation
 * types and the room types, asks the server for a price, and sends the reservation. Each request
 * is built from the user id, token and device id stored in Preferences and passed, with the
 * LoginManager, to a usecase whose Observer updates the attached view. Most callbacks check mView
 * first, so results that arrive after onDetach are dropped. The room must be set, by setRoom or
 * onEnterScope, before reservation types arrive or a basket is built. The reservation type must be
 * set before getBasketPriceRequest, buy or getReservationDepartmentDialog, because each of them
 * reads its fields directly.
 */
package com.aldato.presenters;

import android.os.Bundle;

import com.google.gson.Gson;
import com.aldato.components.LoginManager;
import com.aldato.models.request.NewReservationsRequest;
import com.aldato.models.request.Reservation;
import com.aldato.models.request.SimpleUserRequest;
import com.aldato.models.request.UserIdRequest;
import com.aldato.models.request.reservation.GetPriceRequest;
import com.aldato.models.request.reservation.ReservationTypeItem;
import com.aldato.models.request.reservation.RoomTypesRequest;
import com.aldato.models.response.reservation.Department;
import com.aldato.models.response.reservation.PriceResponse;
import com.aldato.models.response.reservation.ReservationType;
import com.aldato.models.response.reservation.ReservationTypesResponse;
import com.aldato.models.response.reservation.Room;
import com.aldato.models.response.reservation.RoomType;
import com.aldato.models.response.reservation.RoomTypesResponse;
import com.aldato.models.response.reservation.SimpleUserResponse;
import com.aldato.usecases.PriceUsecase;
import com.aldato.usecases.ReservationNewUsecase;
import com.aldato.usecases.ReservationTypesUsecase;
import com.aldato.usecases.RoomTypesUsecase;
import com.aldato.utils.Preferences;
import com.aldato.utils.Presenter;
import com.aldato.views.ReservationWaitingRoomView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class ReservationWaitingRoomPresenter implements Presenter<ReservationWaitingRoomView> {

    private LoginManager loginManager;

    private ReservationWaitingRoomView mView;

    /**
     * Holds the price and buy requests; onDetach cancels only this subscription.
     */
    private Subscription subscription;

    /**
     * Holds the reservation-type and room-type requests; onDetach does not cancel it, so their
     * callbacks rely on the mView null check instead.
     */
    private Subscription subscriptionType;

    /**
     * Rebuilt on every getBasketReservationItems call, so it only ever holds the current room.
     */
    private List<Room> basketList = new ArrayList<>();

    private List<ReservationType> reservationTypeList;

    /**
     * Both positions start at 0, so the first entry counts as selected until the view changes
     * them.
     */
    private Integer reservationTypePosition = 0;

    private Integer roomTypePosition = 0;

    private Date dateTo;

    private Date dateFrom;

    private Room room;

    /**
     * Stays null until a price response has been stored.
     */
    private Float basketPrice;

    private Integer roomTypeId;

    private String roomSize;

    private ReservationType reservationType;

    private List<RoomType> roomTypes;

    private RoomType roomType;

    private Preferences preferences;

    @Inject
    public ReservationWaitingRoomPresenter(LoginManager manager, Preferences preferences) {
        loginManager = manager;
        this.preferences = preferences;
    }

    @Override
    public void onAttach(ReservationWaitingRoomView view) {
        mView = view;
    }



    @Override
    public void onDetach(ReservationWaitingRoomView view) {
        // Cancels only a request that is still live, so the price or reservation callbacks do not
        // run after the view has gone.
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        // With the view cleared, callbacks that test mView skip their view updates.
        mView = null;
    }

    public void onEnterScope(Bundle savedState) {
        // The room is restored under the same key that onExitScope writes; with no saved state,
        // any room already given to setRoom is kept.
        if (savedState != null) {
            room = savedState.getParcelable("waiting_room");
            // Logs the restored room as JSON at error level, framed by marker lines.
            Timber.e("-----------------onEnterScope-------------------");
            Timber.e("room: %s", new Gson().toJson(room));
            Timber.e("-----------------onEnterScope-------------------");
        }
    }

    public void onExitScope(Bundle outState) {
        // Saves the current room so onEnterScope can restore it; a null room is saved as null.
        outState.putParcelable("waiting_room", room);
    }

    public void getReservationTypesRequest () {
        // The loader is shown before the request starts, and both onError and onNext hide it.
        mView.showLoading();
        SimpleUserRequest requestData = new SimpleUserRequest();
        requestData.setUser(new UserIdRequest(preferences.getId()));
        requestData.setToken(preferences.getToken());
        requestData.setDeviceId(Preferences.getDeviceId());
        final ReservationTypesUsecase request = new ReservationTypesUsecase(loginManager, requestData);

        subscriptionType = request.execute(new Observer<ReservationTypesResponse>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(final Throwable e) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onRoomTypesResponseError(e);
                }
            }

            @Override
            public void onNext(final ReservationTypesResponse simpleResponse) {
                if (mView != null) {
                    // A new list replaces any earlier result on every response.
                    reservationTypeList = new ArrayList<>();
                    for (ReservationType item : simpleResponse.getTypes()) {
                        // Only the first department of each type is compared with the room's
                        // department: for a room in department 5, a type whose departments start
                        // with 5 is kept, while one listing 7 then 5 is dropped.
                        if (item.getDepartments().get(0).getId() == room.getDepartment().getId())
                            reservationTypeList.add(item);
                    }
                    // Shares the room-types success callback with requestRoomTypes; the view is
                    // told to refresh once the filtered list is stored.
                    mView.onRoomTypesResponseSuccess();
                    mView.hideLoading();
                }
            }
        });
    }

    /**
     * Loads the room types for the reservation type with the given id and stores them with
     * setRoomTypes before notifying the view.
     */
    public void requestRoomTypes(int id) {
        RoomTypesRequest requestData = new RoomTypesRequest();
        requestData.setUser(new UserIdRequest(preferences.getId()));
        requestData.setReservationType(new ReservationTypeItem(id));
        requestData.setToken(preferences.getToken());
        requestData.setDeviceId(Preferences.getDeviceId());

        final RoomTypesUsecase request = new RoomTypesUsecase(loginManager, requestData);
        subscriptionType = request.execute(new Observer<RoomTypesResponse>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(final Throwable e) {
                if (mView != null) {
                    mView.onRoomTypesResponseError(e);
                    mView.hideLoading();
                }
            }

            @Override
            public void onNext(final RoomTypesResponse simpleResponse) {
                if (mView != null) {
                    setRoomTypes(simpleResponse.getTypes());
                    mView.onRoomTypesResponseSuccess();
                    mView.hideLoading();
                }
            }
        });
        // Here the loader is shown after the request has been started.
        mView.showLoading();
    }

    public void setRoomType(RoomType roomType) {
        this.roomType = roomType;
    }

    public int getRoomTypePosition() {
        return roomTypePosition;
    }

    public void setRoomTypePosition(int roomTypePosition) {
        this.roomTypePosition = roomTypePosition;
    }

    /**
     * Resets the basket to the single current room and maps it to a Reservation carrying the
     * room's id and date, so the result always has exactly one entry. Both the price request and
     * buy use this method, so they send the same items.
     */
    public List<Reservation> getBasketReservationItems() {
        List<Reservation> list = new ArrayList<>();
        basketList = new ArrayList<>();
        basketList.add(room);
        for (Room item : basketList) {
            Reservation el = new Reservation();
            el.setRoomId(item.getId());
            el.setDate(item.getDate());
            list.add(el);
        }
        return list;
    }

    public void getBasketPriceRequest() {
        // Uses the separate price loader rather than the main loading indicator.
        mView.showPriceLoading();
        GetPriceRequest request = new GetPriceRequest();
        request.setToken(preferences.getToken());
        request.setUser(new UserIdRequest(preferences.getId()));
        // Throws if no reservation type has been set yet.
        request.setReservationTypeId(reservationType.getId());
        request.setDeviceId(Preferences.getDeviceId());
        List<Reservation> rooms = getBasketReservationItems();
        request.setRooms(rooms);

        // Only the rooms are logged so the session token stays out of the log
        Timber.i("getBasketPriceRequest: %s", new Gson().toJson(rooms));

        PriceUsecase priceUsecase = new PriceUsecase(loginManager, request);
        subscription = priceUsecase.execute(new Observer<PriceResponse>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(final Throwable e) {
                if (mView != null) {
                    mView.hidePriceLoader();
                    mView.onGetPriceResponseError(e);
                }
            }

            @Override
            public void onNext(final PriceResponse response) {
                if (mView != null) {
                    // The price is stored before the view is notified, so the view can read it
                    // through getBasketPrice.
                    setBasketPrice(response.getPrice());
                    mView.onGetPriceResponseSuccess();
                    mView.hidePriceLoading();
                }
            }
        });
    }

    public void buy() {
        // The reservation request carries the same reservation type and basket items as the price
        // request.
        mView.showLoading();
        NewReservationsRequest requestData = new NewReservationsRequest();
        requestData.setUser(new UserIdRequest(preferences.getId()));
        requestData.setToken(preferences.getToken());
        requestData.setReservationTypeId(reservationType.getId());
        requestData.setDeviceId(Preferences.getDeviceId());
        requestData.setReservations(getBasketReservationItems());

        final ReservationNewUsecase request = new ReservationNewUsecase(loginManager, requestData);
        subscription = request.execute(new Observer<SimpleUserResponse>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(final Throwable e) {
                if (mView != null) {
                    mView.onResponseError(e);
                    mView.hideLoading();
                }
            }

            @Override
            public void onNext(final SimpleUserResponse simpleResponse) {
                mView.onResponseSuccess();
                mView.hideLoading();
            }
        });
    }

    public Room getRoom() {
        return room;
    }

    public void setRoom(Room room) {
        this.room = room;
    }

    public List<ReservationType> getReservationTypeList() {
        return reservationTypeList;
    }

    public void setReservationTypeList(List<ReservationType> reservationTypeList) {
        this.reservationTypeList = reservationTypeList;
    }

    /**
     * Names keep the order of reservationTypeList, so an index picked in the dialog maps back to a
     * list entry through reservationTypePosition. The list is null until the reservation types
     * response arrives.
     */
    public CharSequence[] getReservationTypesDialog() {
        ArrayList<String> reservationTypesNames = new ArrayList<>();
        for (ReservationType item : getReservationTypeList()) {
            reservationTypesNames.add(item.getName());
        }
        return reservationTypesNames.toArray(new CharSequence[reservationTypesNames.size()]);
    }

    /**
     * Lists the department names of the selected reservation type, in the order the type holds
     * them.
     */
    public CharSequence[] getReservationDepartmentDialog() {
        List<String> list = new ArrayList<>();
        for (Department item : reservationType.getDepartments()) {
            list.add(item.getName());
        }
        return list.toArray(new CharSequence[list.size()]);
    }

    public Integer getReservationTypePosition() {
        return reservationTypePosition;
    }

    public void setReservationTypePosition(Integer reservationTypePosition) {
        this.reservationTypePosition = reservationTypePosition;
    }

    public Float getBasketPrice() {
        return basketPrice;
    }

    public void setBasketPrice(Float basketPrice) {
        this.basketPrice = basketPrice;
    }

    public List<RoomType> getRoomTypes() {
        return roomTypes;
    }

    public void setRoomTypes(List<RoomType> roomTypes) {
        this.roomTypes = roomTypes;
    }

    /**
     * Reads the stored amount from Preferences on each call and widens it to a double.
     */
    public Double getCredit() {
        return (double) preferences.getAmount();
    }

    public Date getDateTo() {
        return dateTo;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public ReservationType getReservationType() {
        return reservationType;
    }

    public void setReservationType(ReservationType reservationType) {
        this.reservationType = reservationType;
    }

    public Integer getRoomTypeId() {
        return roomTypeId;
    }

    public void setRoomTypeId(Integer roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public String getRoomSize() {
        return roomSize;
    }

    public void setRoomSize(String roomSize) {
        this.roomSize = roomSize;
    }

    /**
     * Persists the id in Preferences rather than keeping it in the presenter.
     */
    public void setMainFragmentId(Integer id) {
        preferences.putMainFragmentId(id);
    }
}
