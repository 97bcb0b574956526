/*
 * Backs the first step of changing a reservation. It loads the reservation types with their
 * settings and the available room sizes, and keeps the user's chosen type, size and dates.
 * getReservationTypes and getRoomSizes each build a SimpleUserRequest from the id, token and
 * device id in Preferences and run a use case. They store the result in types and settings or in
 * sizes, then report to the attached view through its onRoomTypes callbacks. getRoomTypeObject
 * searches the types loaded earlier, so it finds nothing until getReservationTypes has succeeded.
 */
package com.aldato.presenters;

import com.aldato.components.LoginManager;
import com.aldato.models.request.SimpleUserRequest;
import com.aldato.models.request.UserIdRequest;
import com.aldato.models.response.RoomSizesResponse;
import com.aldato.models.response.reservation.ReservationType;
import com.aldato.models.response.reservation.ReservationTypesResponse;
import com.aldato.models.response.reservation.ReservedRoom;
import com.aldato.models.response.reservation.Settings;
import com.aldato.usecases.ReservationRoomSizesUsecase;
import com.aldato.usecases.ReservationTypesUsecase;
import com.aldato.utils.Logger;
import com.aldato.utils.Preferences;
import com.aldato.utils.Presenter;
import com.aldato.views.ReservationUpdateView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class ReservationUpdatePresenter implements Presenter<ReservationUpdateView> {

    private LoginManager loginManager;
    private ReservationUpdateView mView;
    private ReservedRoom reservedRoom;
    private String roomSize;
    private Long dateFrom;
    private Long dateTo;
    /**
     * Both lists start empty, so a lookup before loading iterates over nothing. setSizes and
     * setTypes replace them with the lists from the response.
     */
    private List<String> sizes = new ArrayList<>();
    private List<ReservationType> types = new ArrayList<>();

    private Subscription subscription;
    /**
     * Holds the reservation-type fetch. The subscription field above holds the room-size fetch,
     * and onDetach unsubscribes that one.
     */
    private Subscription subscriptionType;
    private Preferences preferences;

    /**
     * Plain holders that the view sets and reads. No fetch in this class changes them.
     */
    private Integer roomTypeId;
    private ReservationType roomType;
    private Settings settings;

    @Inject
    public ReservationUpdatePresenter(LoginManager manager, Preferences preferences){
        loginManager = manager;
        this.preferences = preferences;
    }

    @Override
    public void onAttach(ReservationUpdateView view){
        Logger.d("a", "onAttach");
        mView = view;
    }

    @Override
    public void onDetach(ReservationUpdateView view){
        if(subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
        mView = null;
    }

    public String getRoomSize() {
        return roomSize;
    }

    public void setRoomSize(String roomSize) {
        this.roomSize = roomSize;
    }

    public Long getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Long dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Long getDateTo() {
        return dateTo;
    }

    public void setDateTo(Long dateTo) {
        this.dateTo = dateTo;
    }

    public List<String> getSizes() {
        return sizes;
    }

    public void setSizes(List<String> sizes) {
        this.sizes = sizes;
    }

    public List<ReservationType> getTypes() {
        return types;
    }

    public void setTypes(List<ReservationType> types) {
        this.types = types;
    }

    /**
     * Dashes are replaced with slashes before the legacy Date(String) parse, so a yyyy-MM-dd
     * string is read as yyyy/MM/dd. The result is the day, a dot and the abbreviated month name in
     * the device's default locale.
     */
    public String getStringFormatted(String datestring){
        String myFormat = "dd. MMM";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());
        Date dt = new Date(datestring.replaceAll("-", "/"));
        return sdf.format(dt);
    }

    /**
     * Needs an attached view, because showLoading is called without a null check. The result
     * arrives only through the callbacks below.
     */
    public void getReservationTypes() {
        mView.showLoading();
        SimpleUserRequest requestData = new SimpleUserRequest();
        UserIdRequest userRequest = new UserIdRequest(preferences.getId());
        requestData.setUser(userRequest);
        requestData.setToken(preferences.getToken());
        requestData.setDeviceId(Preferences.getDeviceId());

        ReservationTypesUsecase request = new ReservationTypesUsecase(loginManager, requestData);
        subscriptionType = request.execute(new Observer<ReservationTypesResponse>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.d("tag", "onError");
                if (mView != null) {
                    try {
                        // Failures go to the same onRoomTypesResponseError callback that
                        // getRoomSizes uses.
                        mView.onRoomTypesResponseError(e);
                    } catch (Throwable ignore) {}
                }
            }

            @Override
            public void onNext(ReservationTypesResponse simpleResponse) {
                if (mView != null) {
                    try {
                        Logger.d("tag", "onNext");
                        Logger.d("RESPONSETYPES", simpleResponse.toString());

                        // Settings and types both come from the same response and are stored
                        // before the view is notified, so onRoomTypesResponseSuccess can read
                        // either one.
                        setSettings(simpleResponse.getSettings());
                        setTypes(simpleResponse.getTypes());

                        for(ReservationType item : types){
                            Logger.d("RESPONSETYPES", String.format("ReservationTypeItem %s", item.getName()));
                        }

                        mView.onRoomTypesResponseSuccess();
                    } catch (Throwable ignore) {}
                }
            }
        });
    }

    /**
     * Built the same way as the reservation-type request, and stored in subscription so that
     * onDetach can cancel it.
     */
    public void getRoomSizes(){
        SimpleUserRequest requestData = new SimpleUserRequest();
        UserIdRequest userRequest = new UserIdRequest(preferences.getId());
        requestData.setUser(userRequest);
        requestData.setToken(preferences.getToken());
        requestData.setDeviceId(Preferences.getDeviceId());
        ReservationRoomSizesUsecase request = new ReservationRoomSizesUsecase(loginManager, requestData);
        subscription = request.execute(new Observer<RoomSizesResponse>() {

            @Override
            public void onCompleted() { Logger.d("tag", "onCompleted");}

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    try {
                        // The loading indicator is hidden before the error is reported, in both
                        // error paths.
                        mView.hideLoading();
                        mView.onRoomTypesResponseError(e);
                    } catch (Throwable ignore) {}
                }
            }

            @Override
            public void onNext(RoomSizesResponse simpleResponse) {
                if (mView != null) {
                    try {
                        // If the response has no sizes, toString throws here, and the catch
                        // reports an error instead of a success.
                        Logger.d("RESPONSE", simpleResponse.getSizes().toString());
                        setSizes(simpleResponse.getSizes());
                        mView.onRoomTypesResponseSuccess();
                        mView.hideLoading();
                    } catch (Throwable e) {
                        mView.hideLoading();
                        mView.onRoomTypesResponseError(e);
                    }
                }
            }
        });
    }

    public void search(){

    }

    public Integer getRoomTypeId() {
        return roomTypeId;
    }

    public void setRoomTypeId(Integer roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public ReservationType getRoomType() {
        return roomType;
    }

    public void setRoomType(ReservationType roomType) {
        this.roomType = roomType;
    }

    /**
     * Writes the type to Preferences directly and does not touch the roomType field.
     */
    public void saveRoomType(ReservationType roomType){
        preferences.putRoomReservationType(roomType);
    }

    /**
     * Linear search that returns the first loaded type whose id equals the given one. Returns null
     * when none matches; because equals(null) is false, a null roomTypeId also returns null.
     */
    public ReservationType getRoomTypeObject(Integer roomTypeId){
        for(ReservationType roomType : this.types) {
            if(roomType.getId().equals(roomTypeId)) return roomType;
        }
        return null;
    }

    public void removeBasketItems(){
    }

    public Integer getTypeDays(Integer typeId) {
        for(ReservationType roomType : this.types) {
            if(roomType.getId().equals(typeId)) {
                return 0;
            }
        }
        return 0;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }
    
    public ReservedRoom getReservedRoom() {
        return reservedRoom;
    }

    public void setReservedRoom(ReservedRoom reservedRoom) {
        this.reservedRoom = reservedRoom;
    }
}
