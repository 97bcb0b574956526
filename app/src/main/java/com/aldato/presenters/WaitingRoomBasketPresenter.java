/*
 * Turns a basket of rooms picked for given dates into one waiting-room request and sends it, then
 * reports success or failure to the view. setBasketList must be called before buy, because buy
 * iterates the basket. The user's identity and device id come from Preferences. getActualCredit
 * formats the amount stored there. The department is stored and read back through its accessors,
 * and the context is only stored. onDetach cancels the pending request and drops the view.
 */
package com.aldato.presenters;

import android.content.Context;

import com.aldato.components.LoginManager;
import com.aldato.models.request.UserIdRequest;
import com.aldato.models.request.WaitingRoom.AddToWaitingRoomRequest;
import com.aldato.models.request.WaitingRoom.Reservation;
import com.aldato.models.response.reservation.Department;
import com.aldato.models.response.reservation.SimpleUserResponse;
import com.aldato.modelsNew.Response.Room;
import com.aldato.usecases.WaitingRoomAddUsecase;
import com.aldato.utils.DomainUtils;
import com.aldato.utils.Logger;
import com.aldato.utils.Preferences;
import com.aldato.utils.Presenter;
import com.aldato.views.WaitingRoomBasketView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class WaitingRoomBasketPresenter implements Presenter<WaitingRoomBasketView> {


    private LoginManager loginManager;
    private Preferences preferences;
    private WaitingRoomBasketView mView;
    private Subscription subscription;
    /**
     * Null until setBasketList; each room becomes one Reservation carrying its date and id.
     */
    private List<Room> basketList;
    private Department department;
    private Context context;


    @Inject
    public WaitingRoomBasketPresenter(LoginManager manager, Preferences preferences) {
        loginManager = manager;
        this.preferences = preferences;
    }


    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onAttach(WaitingRoomBasketView view) {
        Logger.d("a", "onAttach");
        mView = view;
    }

    @Override
    public void onDetach(WaitingRoomBasketView view) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        mView = null;
    }

    /**
     * Reservations follow basket order, one per room. Example: rooms with ids 5 and 7 on the same
     * date produce two reservations sharing that date and differing in room id.
     */
    public void buy() {
        mView.showLoading();

        AddToWaitingRoomRequest requestData = new AddToWaitingRoomRequest();
        requestData.setUser(new UserIdRequest(preferences.getId()));
        requestData.setToken(preferences.getToken());
        requestData.setDeviceId(preferences.getDeviceId());

        ArrayList<Reservation> reservationItems = new ArrayList<>();
        for (Room item : basketList) {
            Reservation newreservation = new Reservation();
            newreservation.setDate(item.getDate());
            newreservation.setRoomId(item.getId());
            reservationItems.add(newreservation);
        }

        requestData.setReservations(reservationItems);
        // Every basket purchase is sent with reservation type 1.
        requestData.setReservationTypeId(1);

        WaitingRoomAddUsecase request = new WaitingRoomAddUsecase(loginManager, requestData);
        subscription = request.execute(new Observer<SimpleUserResponse>() {
            @Override
            public void onCompleted() {
                Logger.d("tag", "onCompleted");
            }

            // Exceptions thrown by the view while reporting are caught and dropped, so they do not
            // propagate out of the callback.
            @Override
            public void onError(Throwable e) {
                Logger.d("tag", "onError");
                if (mView != null) {
                    try {
                        mView.onResponseError(e);
                        mView.hideLoading();
                    } catch (Throwable t) {
                    }

                }
            }

            @Override
            public void onNext(SimpleUserResponse simpleResponse) {
                Logger.d("tag", "onNext");
                try {
                    mView.onResponseSuccess();
                    mView.hideLoading();
                } catch (Throwable t) {
                }
            }
        });
    }

    /**
     * Only writes the id to Preferences; this presenter never reads it back.
     */
    public void setMainFragmentId(Integer id) {
        preferences.putMainFragmentId(id);
    }

    /**
     * Formats the amount last saved with putAmount, for example by TicketFragmentPresenter after
     * loading reservations.
     */
    public String getActualCredit() {
        Float amount = preferences.getAmount();
        return DomainUtils.formatPrice(amount);
    }

    public List<Room> getBasketList() {
        return basketList;
    }

    public void setBasketList(List<Room> basketList) {
        this.basketList = basketList;
    }

    public Department getDepartment() {
        return department;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

    public Preferences getPreferences() {
        return preferences;
    }
}
