/*
 * Loads the signed-in user's reservations through an Rx use case and hands the result to an
 * attached view. onAttach stores the view; getReservationMyRequest builds a request from the
 * token, user id and device id held in Preferences and subscribes to it. On each response the
 * rooms are sorted by date, the user's credit is written back to Preferences, and the change-fee
 * values are cached before the view is told of success. onDetach cancels the current subscription
 * and clears the view, so callbacks arriving later are skipped by the null checks on mView.
 */
package com.aldato.presenters;

import com.aldato.components.LoginManager;
import com.aldato.models.request.SimpleUserRequest;
import com.aldato.models.request.UserIdRequest;
import com.aldato.models.response.reservation.ReservationMyResponse;
import com.aldato.models.response.reservation.ReservedRoom;
import com.aldato.usecases.ReservationMyUsecase;
import com.aldato.utils.Logger;
import com.aldato.utils.Preferences;
import com.aldato.utils.Presenter;
import com.aldato.views.ReservationReservedView;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class ReservationReservedPresenter implements Presenter<ReservationReservedView> {

    /**
     * Null before onAttach and after onDetach; every callback checks it before touching the view.
     */
    ReservationReservedView mView;
    /**
     * Holds the list object taken from the latest response, sorted in place; null until the first
     * successful response.
     */
    List<ReservedRoom> roomList;

    private Subscription subscription;
    private LoginManager loginManager;

    Preferences preferences;
    /**
     * Filled from the latest response and read by the view through the getters after
     * onGetReservationsResponseSuccess.
     */
    public double lastTimeReservationChangeFee;
    public int lastTimeReservationChangeNoFeeInterval;


    @Inject
    public ReservationReservedPresenter(LoginManager manager, Preferences mPreferences) {
        loginManager = manager;
        preferences = mPreferences;
    }

    @Override
    public void onAttach(ReservationReservedView view) {
        mView = view;
    }

    @Override
    public void onDetach(ReservationReservedView view) {
        // Unsubscribing stops a pending request from delivering into a view that is going away.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        mView = null;
    }


    /**
     * Needs Preferences to already hold a token and user id, since both go into the request
     * unchanged.
     */
    public void getReservationMyRequest() {
        SimpleUserRequest requestData = new SimpleUserRequest();
        requestData.setToken(preferences.getToken());
        requestData.setUser(new UserIdRequest(preferences.getId()));
        requestData.setDeviceId(Preferences.getDeviceId());


        ReservationMyUsecase requestApp = new ReservationMyUsecase(loginManager, requestData);

        // The subscription is kept so onDetach can cancel it.
        subscription = requestApp.execute(new Observer<ReservationMyResponse>() {
            @Override
            public void onCompleted() {
                Logger.d("tag", "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // Any exception thrown by the view here is caught, so it does not travel back
                    // into the Rx chain.
                    try {
                        mView.hideLoading();
                        mView.onGetReservationsResponseError(e);
                    } catch (Throwable e1) {
                    }
                }
            }

            @Override
            public void onNext(ReservationMyResponse response) {
                if (mView != null) {
                    // Any failure while reading the response, such as a missing user or rooms
                    // list, falls into the catch below and is reported as an error.
                    try {
                        Logger.d("RESPONSE", response.getUser().getCredit().toString());

                        roomList = response.getRooms();
                        if (!roomList.isEmpty()) {
                            // Sorts ascending by each room's date, so rooms dated later and
                            // earlier come out earliest first.
                            Collections.sort(roomList, (c1,c2)-> c1.getDate().compareTo(c2.getDate()));
                        }

                        // Saved so that screens reading Preferences.getAmount, such as the
                        // update-confirm presenter, see the new balance.
                        Float credit = response.getUser().getCredit().floatValue();
                        preferences.putAmount(credit);

                        Logger.d("RESPONE", String.format("%s - %s", response.getLastTimeReservationChangeFee(), response.getLastTimeReservationChangeNoFeeInterval()));
                        lastTimeReservationChangeFee = response.getLastTimeReservationChangeFee();
                        lastTimeReservationChangeNoFeeInterval = response.getLastTimeReservationChangeNoFeeInterval();

                        // Success is signalled after the list is sorted and the fees cached, so
                        // the view can read them at once.
                        mView.onGetReservationsResponseSuccess();
                        mView.hideLoading();
                    } catch (Throwable e) {
                        // Loading is hidden before the error is shown, matching the order used in
                        // onError.
                        mView.hideLoading();
                        mView.onGetReservationsResponseError(e);
                    }
                }
            }
        });

    }

    /**
     * Returns the same list instance the presenter holds, not a copy.
     */
    public List<ReservedRoom> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<ReservedRoom> roomList) {
        this.roomList = roomList;
    }

    /**
     * Always returns 0, whatever has been loaded.
     */
    public Integer getRemainingReservations() {
        return 0;
    }

    public double getLastTimeReservationChangeFee() {
        return lastTimeReservationChangeFee;
    }

    public void setLastTimeReservationChangeFee(double lastTimeReservationChangeFee) {
        this.lastTimeReservationChangeFee = lastTimeReservationChangeFee;
    }

    public int getLastTimeReservationChangeNoFeeInterval() {
        return lastTimeReservationChangeNoFeeInterval;
    }

    public void setLastTimeReservationChangeNoFeeInterval(int lastTimeReservationChangeNoFeeInterval) {
        this.lastTimeReservationChangeNoFeeInterval = lastTimeReservationChangeNoFeeInterval;
    }
}
