/*
 * Presenter for the step after rooms are picked: it keeps a basket of Room objects and the chosen
 * reservation type, and loads the reservation types offered for the basket's department.
 * onEnterScope restores both from a Bundle and onExitScope writes them back.
 * requestReservationTypes sends the user, token, device id and the first basket room's department,
 * then hands the reply list to the view.
 */
package com.aldato.presenters;

import android.content.Context;
import android.os.Bundle;

import com.aldato.components.LoginManager;
import com.aldato.fragments.BaseFragment;
import com.aldato.models.response.reservation.ReservationType;
import com.aldato.models.response.reservation.ReservationTypesResponse;
import com.aldato.modelsNew.Department;
import com.aldato.modelsNew.Request.ReservationTypesRequest;
import com.aldato.modelsNew.Response.Room;
import com.aldato.modelsNew.User;
import com.aldato.usecases.ReservationTypesUsecaseNew;
import com.aldato.utils.DomainUtils;
import com.aldato.utils.Preferences;
import com.aldato.utils.Presenter;
import com.aldato.views.ReservationCalendarRoomServiceView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class ReservationCalendarRoomServicePresenter implements Presenter<ReservationCalendarRoomServiceView> {

    private final LoginManager loginManager;
    private final Preferences preferences;
    private ReservationCalendarRoomServiceView mView;
    private Subscription subscription;
    private Context context;

    /**
     * Filled by callers through the list getBasketList returns, and replaced as a whole when
     * onEnterScope finds it in the saved state.
     */
    private ArrayList<Room> basketList = new ArrayList<>();
    private ReservationType reservationType;
    private List<ReservationType> reservationTypeList = new ArrayList<>();

    @Inject
    public ReservationCalendarRoomServicePresenter(LoginManager loginManager, Preferences preferences) {
        this.loginManager = loginManager;
        this.preferences = preferences;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onAttach(ReservationCalendarRoomServiceView view) {
        mView = view;
    }

    @Override
    public void onDetach(ReservationCalendarRoomServiceView view) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        mView = null;
    }

    public void onEnterScope(Bundle savedState) {
        // A null Bundle means a fresh start, so the defaults stay; each key is restored only if it
        // is present.
        if (savedState != null) {
            if (savedState.containsKey(BaseFragment.RESERVATION_BASKET_LIST)) {
                // The cast is unchecked: whatever was stored under this key is taken as a list of
                // Room.
                basketList = (ArrayList<Room>) savedState.getSerializable(BaseFragment.RESERVATION_BASKET_LIST);
            }
            if (savedState.containsKey(BaseFragment.RESERVATION_TYPE)) {
                reservationType = savedState.getParcelable(BaseFragment.RESERVATION_TYPE);
            }
        }
    }

    public void onExitScope(Bundle outState) {
        // Saves the basket as Serializable and the type as Parcelable, matching the getters used
        // in onEnterScope. A null reservationType is stored under its key and read back as null.
        outState.putSerializable(BaseFragment.RESERVATION_BASKET_LIST, basketList);
        outState.putParcelable(BaseFragment.RESERVATION_TYPE, reservationType);
    }

    public void requestReservationTypes() {
        // Requires an attached view and a basket with at least one room, since basketList.get(0)
        // throws IndexOutOfBoundsException on an empty list.
        mView.showLoading();
        ReservationTypesRequest requestData = new ReservationTypesRequest();
        requestData.setUser(new User(preferences.getId()));
        requestData.setToken(preferences.getToken());
        requestData.setDeviceId(Preferences.getDeviceId());
        // Only the first room's department is sent, whatever departments the other basket rooms
        // hold.
        requestData.setDepartment(new Department(basketList.get(0).getDepartment()));

        ReservationTypesUsecaseNew request = new ReservationTypesUsecaseNew(loginManager, requestData);
        subscription = request.execute(new Observer<ReservationTypesResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onReservationTypesResponseError(e);
                }
            }

            @Override
            public void onNext(ReservationTypesResponse response) {
                if (mView != null) {
                    // The list is replaced only while a view is attached, and the same list is
                    // then passed to the view.
                    reservationTypeList = response.getTypes();
                    mView.hideLoading();
                    mView.onReservationTypesResponseSuccess(reservationTypeList);
                }
            }
        });
    }

    public ReservationType getReservationType() {
        return reservationType;
    }

    public void setReservationType(ReservationType reservationType) {
        this.reservationType = reservationType;
    }

    public List<ReservationType> getReservationTypeList() {
        return reservationTypeList;
    }

    public ArrayList<Room> getBasketList() {
        return basketList;
    }

    public String getActualCredit() {
        // Formats the amount stored in Preferences through DomainUtils.formatPrice for display.
        return DomainUtils.formatPrice(preferences.getAmount());
    }

    public Preferences getPreferences() {
        return preferences;
    }
}
