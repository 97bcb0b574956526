/*
 * Drives the confirm step for moving an existing reservation to a new room and date. Callers set
 * currentRoom, newRoom and reservationType first, because both requests read them.
 * getBasketPriceRequest wraps newRoom in a one-item basket carrying the current reservation id,
 * asks PriceUsecase for a price and stores it; getReservationChangeConfirmation sends the change
 * through ReservationUpdateUsecase and saves the returned credit to Preferences. Both requests
 * share one subscription field, which onDetach unsubscribes before clearing the view.
 */
package com.aldato.presenters;

import android.content.Context;

import com.google.gson.Gson;
import com.aldato.components.LoginManager;
import com.aldato.models.request.Reservation;
import com.aldato.models.request.ReservationUpdate;
import com.aldato.models.request.ReservationUpdateRequest;
import com.aldato.models.request.UserIdRequest;
import com.aldato.models.request.reservation.GetPriceRequest;
import com.aldato.models.response.reservation.PriceResponse;
import com.aldato.models.response.reservation.ReservationType;
import com.aldato.models.response.reservation.ReservedRoom;
import com.aldato.models.response.reservation.Room;
import com.aldato.models.response.reservation.SimpleUserResponse;
import com.aldato.usecases.PriceUsecase;
import com.aldato.usecases.ReservationUpdateUsecase;
import com.aldato.utils.DomainUtils;
import com.aldato.utils.Logger;
import com.aldato.utils.Preferences;
import com.aldato.utils.Presenter;
import com.aldato.views.ReservationUpdateConfirmView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class ReservationUpdateConfirmPresenter implements Presenter<ReservationUpdateConfirmView> {

    private ReservationUpdateConfirmView mView;
    private ReservedRoom currentRoom;
    private Room newRoom;
    private ReservationType reservationType;
    /**
     * Set from the latest price response; null until one arrives.
     */
    private Float basketPrice;


    private Subscription subscription;
    private LoginManager loginManager;
    private Context context;

    private Preferences preferences;

    /**
     * Rebuilt on every getBasketReservationItems call and always holds just newRoom.
     */
    private List<Room> basketList = new ArrayList<>();


    @Inject
    public ReservationUpdateConfirmPresenter(LoginManager manager, Preferences mPreferences) {
        loginManager = manager;
        preferences = mPreferences;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void getReservationChangeConfirmation() {

        // mView is null when no view is attached; the resulting exception is swallowed so the
        // request is still sent.
        try {
            mView.showLoading();
        } catch (Throwable e1) {
        }

        ReservationUpdateRequest requestData = new ReservationUpdateRequest();

        // Throws if currentRoom, newRoom or reservationType has not been set.
        requestData.setReservation(new ReservationUpdate(
                currentRoom.getReservationId(),
                newRoom.getDate(),
                newRoom.getId(),
                reservationType.getId()
        ));
        requestData.setToken(preferences.getToken());
        requestData.setUser(new UserIdRequest(preferences.getId()));
        requestData.setDeviceId(Preferences.getDeviceId());


        ReservationUpdateUsecase requestApp = new ReservationUpdateUsecase(loginManager, requestData);

        // Overwrites the field used by the price request, so onDetach cancels whichever request
        // was started last.
        subscription = requestApp.execute(new Observer<SimpleUserResponse>() {
            @Override
            public void onCompleted() {
                Logger.d("tag", "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    try {
                        mView.hideLoading();
                        mView.onGetReservationsResponseError(e);
                    } catch (Throwable e1) {
                    }
                }
            }

            @Override
            public void onNext(SimpleUserResponse response) {
                if (mView != null) {
                    try {
                        Logger.d("RESPONSE", response.getUser().getCredit().toString());

                        // Credit is stored before success is signalled, so getCredit and
                        // getActualCredit read the new balance.
                        Float credit = response.getUser().getCredit().floatValue();
                        preferences.putAmount(credit);

                        mView.onGetReservationsResponseSuccess();
                    } catch (Throwable e) {
                    }
                }
            }
        });

    }



    @Override
    public void onAttach(ReservationUpdateConfirmView view) {
        mView = view;
    }

    @Override
    public void onDetach(ReservationUpdateConfirmView view) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        mView = null;
    }

    public Room getNewRoom() {
        return newRoom;
    }

    public void setNewRoom(Room newRoom) {
        this.newRoom = newRoom;
    }

    public ReservedRoom getCurrentRoom() {
        return currentRoom;
    }

    public void setCurrentRoom(ReservedRoom currentRoom) {
        this.currentRoom = currentRoom;
    }

    public void setMainFragmentId(Integer id) {
        preferences.putMainFragmentId(id);
    }

    /**
     * Reads the fee values from Preferences rather than from the reserved-list presenter's fields.
     */
    public int getLastTimeReservationChangeNoFeeInterval() { return preferences.getLastTimeReservationChangeFeeInterval(); }

    public double getLastTimeReservationChangeFee() { return preferences.getLastTimeReservationChangeFee(); }

    public boolean isAllowedChange() {
        // Throws if currentRoom is unset, or if getAllowedChanges yields a null Boolean when
        // unboxed.
        return currentRoom.getAllowedChanges();
    }

    public ReservationType getReservationType() {
        return reservationType;
    }

    public void setReservationType(ReservationType reservationType) {
        this.reservationType = reservationType;
    }

    public Float getCredit() { return preferences.getAmount(); }

    /**
     * Uses Float's plain string form: 12.5f gives "12.5" and a null amount gives "null".
     */
    public String getFormatedCredit() {
        return String.valueOf(preferences.getAmount());
    }

    /**
     * Each Reservation pairs the new room's id and date with the current reservation's id;
     * reservation 7 moving to room 3 on date D gives one entry {id 7, roomId 3, date D}.
     */
    public List<Reservation> getBasketReservationItems() {
        List<Reservation> list = new ArrayList<>();
        basketList = new ArrayList<>();
        basketList.add(getNewRoom());


        for (Room item : basketList) {
            // Logging only; the built list does not depend on this line.
            Timber.e("basket item date: %s - %s", item.getDate(), DomainUtils.getDate(String.valueOf(item.getDate()), 4));
            Reservation el = new Reservation();
            el.setRoomId(item.getId());
            el.setDate(item.getDate());
            el.setId(getCurrentRoom().getReservationId());
            list.add(el);
        }

        Timber.i("basketlist: %s", new Gson().toJson(basketList));

        return list;
    }

    public void getBasketPriceRequest() {
        // Unlike the change request, this assumes a view is attached.
        mView.showLoading();

        GetPriceRequest request = new GetPriceRequest();

        request.setToken(preferences.getToken());
        request.setUser(new UserIdRequest(preferences.getId()));
        request.setReservationTypeId(reservationType.getId());
        request.setDeviceId(Preferences.getDeviceId());
        // Calls getBasketReservationItems, which also resets basketList.
        request.setRooms(getBasketReservationItems());

        Timber.i("getBasketPriceRequest: %s", new Gson().toJson(request));


        PriceUsecase priceUsecase = new PriceUsecase(loginManager, request);
        subscription = priceUsecase.execute(new Observer<PriceResponse>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onGetPriceResponseError(e);
                }
            }

            @Override
            public void onNext(PriceResponse response) {
                if (mView != null) {
                    // The price is stored before onGetPriceResponseSuccess so the view can read it
                    // through getBasketPrice.
                    setBasketPrice(response.getPrice());
                    mView.onGetPriceResponseSuccess();
                    mView.hideLoading();
                }
            }
        });
    }

    public Float getBasketPrice() {
        return basketPrice;
    }

    public void setBasketPrice(Float basketPrice) {
        this.basketPrice = basketPrice;
    }

    /**
     * Formats the stored amount through DomainUtils.formatPrice, unlike getFormatedCredit, which
     * returns the raw string form.
     */
    public String getActualCredit() {
        Float amount = preferences.getAmount();
        return DomainUtils.formatPrice(amount);
    }

    public Preferences getPreferences() {
        return preferences;
    }
}
