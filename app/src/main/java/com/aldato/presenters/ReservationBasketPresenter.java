/*
 * Keeps a basket of Room entries and a chosen ReservationType, turns them into Reservation items,
 * and sends them either to ask for a price, which getBasketPriceRequest stores in basketPrice, or
 * to book them through buy, reporting results to an attached ReservationBasketView. The basket and
 * the type survive recreation: onExitScope writes them into a Bundle and onEnterScope reads them
 * back under the same keys. Both requests dereference reservationType, so it must be set first,
 * either directly or from saved state. getBasketPriceRequest also needs an attached view.
 */
package com.aldato.presenters;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.aldato.components.LoginManager;
import com.aldato.models.request.NewReservationsRequest;
import com.aldato.models.request.Reservation;
import com.aldato.models.request.UserIdRequest;
import com.aldato.models.request.reservation.GetPriceRequest;
import com.aldato.models.response.reservation.PriceResponse;
import com.aldato.models.response.reservation.ReservationType;
import com.aldato.models.response.reservation.SimpleUserResponse;
import com.aldato.modelsNew.Response.Room;
import com.aldato.usecases.PriceUsecase;
import com.aldato.usecases.ReservationNewUsecase;
import com.aldato.utils.DomainUtils;
import com.aldato.utils.Logger;
import com.aldato.utils.Preferences;
import com.aldato.utils.Presenter;
import com.aldato.views.ReservationBasketView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class ReservationBasketPresenter implements Presenter<ReservationBasketView> {

    private ReservationType reservationType;
    private Preferences preferences;
    private ReservationBasketView mView;
    private LoginManager loginManager;
    /**
     * subscription tracks buy and priceSubscription tracks the price request; onDetach cancels
     * only subscription.
     */
    private Subscription subscription,priceSubscription;
    private Context context;
    /**
     * Null until a price response arrives, so getBasketPrice returns null before the first
     * successful price request.
     */
    private Float basketPrice;

    /**
     * Starts empty but becomes null if restored from a Bundle without the key;
     * getBasketReservationItems guards against that case.
     */
    private ArrayList<Room> basketList = new ArrayList<>();

    @Inject
    public ReservationBasketPresenter(LoginManager loginManager, Preferences preferences) {

        this.loginManager = loginManager;
        this.preferences = preferences;
    }

    public void setContext(Context context){
        this.context = context;
    }

    @Override
    public void onAttach(ReservationBasketView view) {
        this.mView = view;
    }

    @Override
    public void onDetach(ReservationBasketView view) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        this.mView = null;
    }

    /**
     * With a null Bundle the current basket and type are kept unchanged.
     */
    public void onEnterScope(Bundle savedState){
        if(savedState != null) {
            basketList = (ArrayList<Room>) savedState.getSerializable("reservationBasketList");
            reservationType = savedState.getParcelable("reservationType");
        }
    }

    public void onExitScope(Bundle outState){
       outState.putSerializable("reservationBasketList", basketList);
       outState.putParcelable("reservationType", reservationType);
    }

    /**
     * Copies only the room id and date of each Room into a Reservation; a basket of 2 rooms gives
     * 2 items, and a null basket gives an empty list.
     */
    public List<Reservation> getBasketReservationItems() {
        List<Reservation> list = new ArrayList<>();
        if (basketList != null) {
            for (Room item : basketList) {
                Reservation el = new Reservation();
                el.setRoomId(item.getId());
                el.setDate(item.getDate());
                list.add(el);
            }
        }
        return list;
    }

    public Float getCredit() {
        return preferences.getAmount();
    }

    public String getFormatedCredit() {
        // Uses plain String.valueOf of the stored Float, unlike getActualCredit, which formats
        // through DomainUtils.formatPrice.
        return String.valueOf(preferences.getAmount());
    }

    public ReservationType getReservationType() {
         return reservationType;
    }

    public void setReservationType(ReservationType selectedType) {
        this.reservationType = selectedType;
    }



    /**
     * showLoading is wrapped, so a missing view does not stop the request; a null reservationType
     * does, when getId is called.
     */
    public void buy() {
        try {
            mView.showLoading();
        } catch (Throwable ex) {
        }
        NewReservationsRequest requestData = new NewReservationsRequest();

        requestData.setUser(new UserIdRequest(preferences.getId()));
        requestData.setToken(preferences.getToken());
        requestData.setReservationTypeId(reservationType.getId());
        requestData.setDeviceId( Preferences.getDeviceId());

        requestData.setReservations(getBasketReservationItems());

        ReservationNewUsecase request = new ReservationNewUsecase(loginManager, requestData);
        // onNext has no mView null check, unlike onError; with a detached view the resulting
        // exception is swallowed by its catch.
        subscription = request.execute(new Observer<SimpleUserResponse>() {
            @Override
            public void onCompleted() {
                Logger.d("tag", "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.d("tag", "onError");
                if (mView != null) {
                    try {
                        mView.onResponseError(e);
                        mView.hideLoading();
                    } catch (Throwable ex) {
                    }
                }
            }

            @Override
            public void onNext(SimpleUserResponse simpleResponse) {
                Logger.d("tag", "onNext");
                try {
                    mView.onResponseSuccess();
                    mView.hideLoading();
                } catch (Throwable ex) {
                }
            }
        });
    }

    /**
     * Stored in Preferences, not in this presenter, so it outlives the presenter.
     */
    public void setMainFragmentId(Integer id){
        preferences.putMainFragmentId(id);
    }

    public void removeFromBasket(Room todelete) {
    }

    public Float getBasketPrice(){
        return basketPrice;
    }
    public void setBasketPrice(Float basketPrice){
        this.basketPrice = basketPrice;
    }

    /**
     * Unlike buy, showLoading is not guarded here, so a view must be attached before calling.
     */
    public void getBasketPriceRequest(){
        mView.showLoading();
        GetPriceRequest request = new GetPriceRequest();
        request.setToken(preferences.getToken());
        request.setUser(new UserIdRequest(preferences.getId()));
        request.setReservationTypeId(reservationType.getId());
        request.setDeviceId(Preferences.getDeviceId());
        request.setRooms(getBasketReservationItems());
        // Logs the whole request serialized to JSON.
        Timber.i("getBasketPriceRequest: %s",new Gson().toJson(request));
        PriceUsecase priceUsecase = new PriceUsecase(loginManager,request);
        priceSubscription = priceUsecase.execute(new Observer<PriceResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(mView!=null) {
                    mView.onGetPriceResponseError(e);
                    mView.hideLoading();
                }
            }

            @Override
            public void onNext(PriceResponse priceResponse) {
                // After detach the response is dropped completely, and basketPrice keeps its old
                // value, because setBasketPrice sits inside the null check.
                if(mView!=null) {
                    ReservationBasketPresenter.this.setBasketPrice(priceResponse.getPrice());
                    mView.onGetPriceResponseSuccess();
                    mView.hideLoading();
                }

            }
        });
    }

    /**
     * Returns the live list rather than a copy, so a caller's changes affect what buy and the
     * price request send.
     */
    public List<Room> getBasketList() {
        return basketList;
    }

    public void setBasketList(ArrayList<Room> basketList) {
        this.basketList = basketList;
    }

    public String getActualCredit() {
        Float amount = preferences.getAmount();
        return DomainUtils.formatPrice(amount);
    }

    public Preferences getPreferences(){
        return preferences;
    }
}
