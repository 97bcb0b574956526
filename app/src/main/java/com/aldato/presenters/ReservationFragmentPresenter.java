/*
 * Holds the form state for making a reservation: department, reservation type, room type, a date
 * range, list positions for the pickers and an optional reserved room being edited. It checks that
 * state in validate before the form is used. onEnterScope and onExitScope carry that state across
 * a Bundle under fixed string keys. requestReservationTypes and requestRoomTypes fetch lists
 * through use cases and report to the attached view, so onAttach must come first because both call
 * mView before any callback runs. Departments always come from Preferences. Room types are
 * filtered by the current department, so the department has to be set before a room-type response
 * arrives.
 */
package com.aldato.presenters;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.aldato.components.LoginManager;
import com.aldato.models.request.UserIdRequest;
import com.aldato.models.request.reservation.ReservationTypeItem;
import com.aldato.models.request.reservation.RoomTypesRequest;
import com.aldato.models.response.reservation.Department;
import com.aldato.models.response.reservation.ReservationType;
import com.aldato.models.response.reservation.ReservationTypesResponse;
import com.aldato.models.response.reservation.ReservedRoom;
import com.aldato.models.response.reservation.ReservedRoomType;
import com.aldato.models.response.reservation.RoomType;
import com.aldato.models.response.reservation.RoomTypesResponse;
import com.aldato.models.response.reservation.Settings;
import com.aldato.modelsNew.Request.ReservationTypesRequest;
import com.aldato.modelsNew.User;
import com.aldato.usecases.ReservationTypesUsecaseNew;
import com.aldato.usecases.RoomTypesUsecase;
import com.aldato.utils.DomainUtils;
import com.aldato.utils.Logger;
import com.aldato.utils.Preferences;
import com.aldato.utils.Presenter;
import com.aldato.views.ReservationFragmentView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class ReservationFragmentPresenter implements Presenter<ReservationFragmentView>
{
    /**
     * Set by the members injector after the constructor runs; the logging code in this class
     * builds its own Gson with new Gson() rather than reading this field.
     */
    @Inject Gson gson;
    private LoginManager loginManager;
    private Settings settings;
    private Long dateFrom;
    private Long dateTo;
    private Context context;
    /**
     * The position fields index into the name arrays handed to dialogs; 0 selects the first entry.
     */
    private int reservationTypePosition = 0;
    private int departmentTypePosition = 0;
    private ReservationFragmentView mView;
    private Subscription subscription;
    private Subscription subscriptionType;
    private List<ReservationType> reservationTypes = new ArrayList<>();
    private List<String> reservationTypesNames = new ArrayList<>();
    private int roomTypePosition = 0;
    private List<RoomType> roomTypes = new ArrayList<>();
    private List<String> roomTypesNames = new ArrayList<>();
    /**
     * A null selection means nothing is chosen yet, and validate reports it to the view.
     */
    private ReservationType reservationType = null;
    private RoomType roomType = null;
    private Department department = null;
    /**
     * When non-null, onEnterScope takes the department and reservation type from it,
     * requestRoomTypes writes the chosen room type into it, and requestReservationTypes keeps the
     * loading indicator visible.
     */
    private ReservedRoom reservedRoom = null;
    /**
     * Only stored and returned in this class.
     */
    private Integer currentDay = null;
    private Preferences preferences;

    @Inject
    public ReservationFragmentPresenter(LoginManager loginManager, Preferences preferences)
    {
        this.loginManager = loginManager;
        this.preferences = preferences;
    }

    public void setContext(Context context)
    {
        this.context = context;
    }

    @Override
    public void onAttach(ReservationFragmentView mView)
    {
        Logger.d("a", "onAttach");
        this.mView = mView;
    }

    @Override
    public void onDetach(ReservationFragmentView mView)
    {
        // Cancels whatever is held in subscription if it is still active, then drops the view so
        // that callbacks arriving later see a null mView and skip their view calls.
        if (subscription != null && !subscription.isUnsubscribed())
        {
            subscription.unsubscribe();
        }
        this.mView = null;
    }

    /**
     * A null bundle is a fresh start and leaves every field at its default. The department is
     * chosen in this order: the reserved room's department first, then the saved department, then
     * the first department in Preferences. The last step assumes Preferences holds at least one
     * department; get(0) throws on an empty list.
     */
    public void onEnterScope(Bundle viewState)
    {
        if (viewState != null)
        {
            reservationTypePosition = viewState.getInt("reservationTypePosition");
            reservationType = viewState.getParcelable("reservationType");
            roomTypePosition = viewState.getInt("reservationRoomTypePosition");
            roomType = viewState.getParcelable("reservationRoomType");
            // The dates are stored as Serializable Longs so that a date that was never set comes
            // back as null rather than 0.
            dateFrom = (Long) viewState.getSerializable("reservationDateFrom");
            dateTo = (Long) viewState.getSerializable("reservationDateTo");
            // The saved department goes through setDepartment, which swaps it for the instance
            // with the same id in Preferences.
            setDepartment((Department) viewState.getParcelable("department"));
            reservedRoom = viewState.getParcelable("reserved_room");

            if (reservedRoom != null)
            {
                setDepartment(reservedRoom.getDepartment());
                reservationType = reservedRoom.getReservationType();
            }
            else if (department == null)
            {
                setDepartment(preferences.getDepartments().get(0));
            }

            Timber.i("onEnterScope");
            Timber.i(" dateFrom: %s", dateFrom);
            Timber.i(" dateTo: %s", dateTo);
            Timber.i(" reservationType: %s", new Gson().toJson(reservationType));
            Timber.i(" roomType: %s", new Gson().toJson(roomType));
            Timber.i(" reservedRoom: %s", new Gson().toJson(reservedRoom));
            Timber.i("onEnterScope");
            Timber.e("remove basket, remove waiting basket");
        }
    }

    public void onExitScope(Bundle outState)
    {
        Timber.i("onExitScope");
        Timber.i(" dateFrom: %s", dateFrom);
        Timber.i(" dateTo: %s", dateTo);
        Timber.i(" reservationType: %s", new Gson().toJson(reservationType));
        Timber.i(" roomType: %s", new Gson().toJson(roomType));
        Timber.i(" reservedRoom: %s", new Gson().toJson(reservedRoom));
        Timber.i("onExitScope");

        // Each key must match its read in onEnterScope; note that roomTypePosition is saved under
        // "reservationRoomTypePosition".
        outState.putSerializable("reservationDateFrom", dateFrom);
        outState.putSerializable("reservationDateTo", dateTo);
        outState.putInt("reservationTypePosition", reservationTypePosition);
        outState.putParcelable("reservationType", reservationType);
        outState.putParcelable("department", department);
        outState.putInt("reservationRoomTypePosition", this.roomTypePosition);
        outState.putParcelable("reservationRoomType", roomType);
        outState.putParcelable("reserved_room", reservedRoom);
    }

    /**
     * Swaps dashes for slashes so the legacy Date(String) parser accepts the text, then formats it
     * as day, dot and short month name in the default locale. For example, the fifth of March
     * prints as "05. Mar" in an English locale. Text the parser cannot read throws
     * IllegalArgumentException.
     */
    public String getStringFormatted(String datestring)
    {

        String format = "dd. MMM";

        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());

        Date result = new Date(datestring.replaceAll("-", "/"));

        return sdf.format(result);
    }

    public void removeBasketItems()
    {
    }


    public Settings getSettings()
    {
        return settings;
    }

    public void setSettings(Settings settings)
    {
        this.settings = settings;
    }

    public Long getDateFrom()
    {
        return dateFrom;
    }

    public void setDateFrom(Long dateFrom)
    {
        this.dateFrom = dateFrom;
    }

    public Long getDateTo()
    {
        return dateTo;
    }

    public void setDateTo(Long dateTo)
    {
        this.dateTo = dateTo;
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

    public void setReservationType(ReservationType value)
    {
        reservationType = value;
    }

    public List<ReservationType> getReservationTypes()
    {
        return reservationTypes;
    }

    public void setReservationTypes(List<ReservationType> reservationTypes)
    {
        this.reservationTypes = reservationTypes;
    }

    /**
     * Builds a new list on each call, in the same order as getReservationTypes, so an index picked
     * from these names is also an index into that list.
     */
    public ArrayList<String> getReservationTypesNames()
    {
        ArrayList<String> names = new ArrayList<>();
        for (ReservationType item : getReservationTypes())
        {
            names.add(item.getName());
        }
        return names;
    }

    /**
     * Same names as getReservationTypesNames, but it also keeps them in the reservationTypesNames
     * field and returns an array for a dialog.
     */
    public CharSequence[] getReservationTypesDialog()
    {
        reservationTypesNames = new ArrayList<>();
        for (ReservationType item : getReservationTypes())
        {
            reservationTypesNames.add(item.getName());
        }
        return reservationTypesNames.toArray(new CharSequence[reservationTypesNames.size()]);
    }

    /**
     * Names are in Preferences order, so a picked index matches getDepartments and
     * getDepartmentPosition.
     */
    public CharSequence[] getReservationDepartmentDialog()
    {
        List<String> reservationTypesNames = new ArrayList<>();
        for (Department item : preferences.getDepartments())
        {
            reservationTypesNames.add(item.getName());
        }
        return reservationTypesNames.toArray(new CharSequence[reservationTypesNames.size()]);
    }

    public List<RoomType> getRoomTypes()
    {
        return roomTypes;
    }

    /**
     * Keeps only the items whose first department id equals the current department's id. Example:
     * with the current department id 3 and items whose first department ids are 3, 5 and 3, the
     * first and third items are kept. The current department must be set and each item must have
     * at least one department; otherwise this throws.
     */
    public void setRoomTypes(List<RoomType> roomTypes)
    {
        List<RoomType> myLST = new ArrayList<>();
        for (RoomType item : roomTypes)
        {
            if (item.getDepartments().get(0).getId() == getDepartment().getId())
            {
                myLST.add(item);
            }
        }
        this.roomTypes = myLST;
    }

    public List<String> getRoomTypesNames()
    {
        // Rebuilt from getRoomTypes on every call, so the names always follow the latest filtered
        // list.
        roomTypesNames = new ArrayList<>();
        for (RoomType item : getRoomTypes())
        {
            roomTypesNames.add(item.getName());
        }
        return roomTypesNames;
    }

    public CharSequence[] getRoomTypesDialog()
    {
        roomTypesNames = new ArrayList<>();
        for (RoomType item : getRoomTypes())
        {
            roomTypesNames.add(item.getName());
        }
        return roomTypesNames.toArray(new CharSequence[roomTypesNames.size()]);
    }

    /**
     * Checks the fields in a fixed order and reports only the first one that is missing. It
     * returns true only when all five are set, and it needs an attached view.
     */
    public boolean validate()
    {
        boolean valid = false;

        if (reservationType == null)
        {
            mView.showEmptyReservationType();
        }
        else if (department == null)
        {
            mView.showEmptyDepartment();
        }
        else if (roomType == null)
        {
            mView.showEmptyRoomType();
        }
        else if (dateFrom == null)
        {
            mView.showEmptyDateFrom();
        }
        else if (dateTo == null)
        {
            mView.showEmptyDateTo();
        }
        else
        {
            valid = true;
        }
        return valid;
    }

    /**
     * The request carries the user id, token and device id from Preferences, plus the current
     * department converted to the request model's Department type.
     */
    public void requestReservationTypes()
    {
        mView.showLoading();
        ReservationTypesRequest requestData = new ReservationTypesRequest();

        User user = new User();
        user.setId(preferences.getId());
        requestData.setUser(user);
        requestData.setToken(preferences.getToken());
        requestData.setDeviceId(Preferences.getDeviceId());

        requestData.setDepartment(new com.aldato.modelsNew.Department(department));

        ReservationTypesUsecaseNew request = new ReservationTypesUsecaseNew(loginManager, requestData);

        // The subscription is kept in subscriptionType, and a later requestRoomTypes call
        // overwrites it.
        subscriptionType = request
                .execute(new Observer<ReservationTypesResponse>()
                {
                    @Override
                    public void onCompleted()
                    {
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        if (mView != null)
                        {
                            mView.onReservationTypesResponseError(e);
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onNext(ReservationTypesResponse simpleResponse)
                    {
                        // Types and settings are stored even when the view has already detached.
                        setReservationTypes(simpleResponse.getTypes());
                        setSettings(simpleResponse.getSettings());
                        if (mView != null)
                        {
                            mView.onReservationTypesResponseSuccess();
                            // The loading indicator is hidden here only when no reserved room is
                            // being edited.
                            if (reservedRoom == null)
                            {
                                mView.hideLoading();
                            }
                        }
                    }
                });
        mView.showLoading();
    }

    /**
     * Requests the room types for the given reservation type id; in the response, the list is
     * filtered by department before a room type is picked.
     */
    public void requestRoomTypes(int id)
    {
        RoomTypesRequest requestData = new RoomTypesRequest();
        requestData.setUser(new UserIdRequest(preferences.getId()));
        requestData.setReservationType(new ReservationTypeItem(id));
        requestData.setToken(preferences.getToken());
        requestData.setDeviceId(Preferences.getDeviceId());

        RoomTypesUsecase request = new RoomTypesUsecase(loginManager, requestData);

        subscriptionType = request
                .execute(new Observer<RoomTypesResponse>()
                {
                    @Override
                    public void onCompleted()
                    {
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        if (mView != null)
                        {
                            mView.onRoomTypesResponseError(e);
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onNext(RoomTypesResponse simpleResponse)
                    {

                        // If the view has detached, the whole response is dropped and roomTypes
                        // keeps its previous contents.
                        if (mView != null)
                        {
                            setRoomTypes(simpleResponse.getTypes());

                            ReservedRoomType myRoomType = new ReservedRoomType();
                            // Uses the remembered position if it is still in range, otherwise
                            // falls back to the first type. Example: position 4 with two filtered
                            // types gives index 0. An empty list leaves myRoomType with no id or
                            // name, and it is still written into reservedRoom.
                            if (roomTypePosition < roomTypes.size())
                            {
                                myRoomType.setId(roomTypes.get(roomTypePosition).getId());
                                myRoomType.setName(roomTypes.get(roomTypePosition).getName());
                            }
                            else if (!roomTypes.isEmpty())
                            {
                                myRoomType.setId(roomTypes.get(0).getId());
                                myRoomType.setName(roomTypes.get(0).getName());
                            }
                            if (reservedRoom != null)
                            {
                                reservedRoom.setRoomType(myRoomType);
                            }
                            mView.onRoomTypesResponseSuccess();
                            mView.hideLoading();
                        }
                    }
                });
        mView.showLoading();
    }

    public int getRoomTypePosition()
    {
        return roomTypePosition;
    }

    /**
     * Accepts only indices below the current roomTypes size; a value out of range leaves
     * roomTypePosition unchanged.
     */
    public void setRoomTypePosition(int roomTypePosition)
    {
        if (roomTypePosition < roomTypes.size())
        {
            this.roomTypePosition = roomTypePosition;
        }
        else
        {
            reservationTypePosition = 0;
        }
    }

    public int getReservationTypePosition()
    {
        return reservationTypePosition;
    }

    public void setReservationTypePosition(int reservationTypePosition)
    {
        this.reservationTypePosition = reservationTypePosition;
    }

    public int getDepartmentTypePosition()
    {
        return departmentTypePosition;
    }

    public void setDepartmentTypePosition(int departmentTypePosition)
    {
        this.departmentTypePosition = departmentTypePosition;
    }

    public Department getDepartment()
    {
        return department;
    }

    /**
     * Searches the Preferences departments by id. It returns 0 for the first entry and also when
     * dep is null or not found, so callers cannot tell those cases apart.
     */
    public int getDepartmentPosition(Department dep)
    {
        if(dep != null) {
            int positionInt = 0;
            for (Department item : preferences.getDepartments())
            {
                if (item.getId() == dep.getId())
                {
                    return positionInt;
                }
                positionInt++;
            }
        }
        return 0;
    }

    /**
     * Stores the Preferences instance with the matching id rather than the argument itself, so the
     * stored department is the same object as the entries shown in the department dialog.
     */
    public void setDepartment(Department dep)
    {
        if (dep != null)
        {
            for (Department item : preferences.getDepartments())
            {
                if (item.getId() == dep.getId())
                {
                    this.department = item;
                    return;
                }
            }
        }

        preferences.getDepartments();
        // If nothing matches, the first department is used; a null argument leaves department as
        // it was.
        if(dep != null)
        {
            this.department = preferences.getDepartments().get(0);
        }
    }

    public ReservedRoom getReservedRoom()
    {
        return reservedRoom;
    }

    public void setReservedRoom(ReservedRoom value)
    {
        reservedRoom = value;
    }

    /**
     * Returns a new ArrayList holding the same elements, so adding or removing entries on it
     * leaves the Preferences list untouched.
     */
    public ArrayList<Department> getDepartments()
    {
        ArrayList<Department> response = new ArrayList<>();
        response.addAll(preferences.getDepartments());
        return response;
    }

    /**
     * The balance from Preferences, formatted by DomainUtils.formatPrice.
     */
    public String getActualCredit()
    {
        Float amount = preferences.getAmount();
        return DomainUtils.formatPrice(amount);
    }

    public Integer getCurrentDay()
    {
        return currentDay;
    }

    public void setCurrentDay(Integer currentDay)
    {
        this.currentDay = currentDay;
    }

    public Preferences getPreferences(){return preferences;}
}
