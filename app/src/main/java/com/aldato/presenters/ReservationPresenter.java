/*
 * Holds a reservation selection (reservation type, department, room type and date range) and
 * carries it across a Bundle between onExitScope and onEnterScope. Unlike the fragment presenter,
 * it makes no requests, and its setters store values exactly as given. The department is saved
 * under "reservationDepartment", not "department", so the two presenters do not share that entry.
 * setMainFragmentId hands its value straight to Preferences.
 */
package com.aldato.presenters;

import android.os.Bundle;

import com.google.gson.Gson;
import com.aldato.components.LoginManager;
import com.aldato.models.response.reservation.Department;
import com.aldato.models.response.reservation.ReservationType;
import com.aldato.models.response.reservation.RoomType;
import com.aldato.utils.Logger;
import com.aldato.utils.Preferences;
import com.aldato.utils.Presenter;
import com.aldato.views.ReservationView;

import javax.inject.Inject;

import rx.Subscription;

import timber.log.Timber;

public class ReservationPresenter implements Presenter<ReservationView>
{
    private LoginManager loginManager;
    private Long dateFrom;
    private Long dateTo;
    private ReservationView mView;
    private Subscription subscription;
    private ReservationType reservationType = null;
    private Department department = null;
    private RoomType roomType = null;
    private Preferences preferences;


    @Inject
    public ReservationPresenter(LoginManager loginManager, Preferences preferences)
    {
        this.loginManager = loginManager;
        this.preferences = preferences;
    }

    @Override
    public void onAttach(ReservationView mView)
    {
        Logger.d("a", "onAttach");
        this.mView = mView;
    }

    @Override
    public void onDetach(ReservationView mView)
    {
        // Cancels the held subscription if it is still active, then clears the view reference.
        if (subscription != null && !subscription.isUnsubscribed())
        {
            subscription.unsubscribe();
        }
        this.mView = null;
    }

    /**
     * Stores the id through Preferences.putMainFragmentId so it outlives this presenter.
     */
    public void setMainFragmentId(Integer id)
    {
        preferences.putMainFragmentId(id);
    }

    public RoomType getRoomType()
    {
        return roomType;
    }

    public void setRoomType(RoomType roomType)
    {
        this.roomType = roomType;
    }

    public ReservationType getReservationType()
    {
        return reservationType;
    }

    public void setReservationType(ReservationType reservationType)
    {
        this.reservationType = reservationType;
    }

    public Department getDepartment()
    {
        return department;
    }

    public void setDepartment(Department department)
    {
        this.department = department;
    }

    public Long getDateTo()
    {
        return dateTo;
    }

    public void setDateTo(Long dateTo)
    {
        this.dateTo = dateTo;
    }

    public Long getDateFrom()
    {
        return dateFrom;
    }

    public void setDateFrom(Long dateFrom)
    {
        this.dateFrom = dateFrom;
    }

    /**
     * A null bundle leaves all the fields unchanged; keys that are missing come back as null.
     */
    public void onEnterScope(Bundle viewState)
    {
        if (viewState != null)
        {
            reservationType = viewState.getParcelable("reservationType");
            department = viewState.getParcelable("reservationDepartment");
            roomType = viewState.getParcelable("reservationRoomType");
            dateFrom = (Long) viewState.getSerializable("reservationDateFrom");
            dateTo = (Long) viewState.getSerializable("reservationDateTo");
            Timber.i("onEnterScope %s, %s, %s, %s", dateFrom, dateTo, new Gson().toJson(reservationType), new Gson().toJson(roomType));
        }
    }

    public void onExitScope(Bundle viewState)
    {
        Timber.i("onExitScope %s, %s, %s, %s", dateFrom, dateTo,new Gson().toJson(reservationType),new Gson().toJson(roomType));
        // The dates are saved as Serializable so a null date survives the round trip.
        viewState.putSerializable("reservationDateFrom", dateFrom);
        viewState.putSerializable("reservationDateTo", dateTo);
        viewState.putParcelable("reservationType", reservationType);
        viewState.putParcelable("reservationDepartment", department);
        viewState.putParcelable("reservationRoomType", roomType);
    }

}
