/*
 * Shows a reservation search form where the user picks a reservation type, a department, a room
 * type and a from/to date range, then submits it. The injected presenter holds all selection
 * state, including the loaded lists, chosen items, their positions, dates and an optional reserved
 * room. Dialog clicks write into it, and its callbacks drive the view: loading reservation types
 * picks a default and requests room types, and loading room types enables the pickers and
 * pre-fills from the reserved room. Date pickers are bounded by the presenter's settings. Search
 * either posts an EventBus event or, on phones with a reserved room, opens the update-filter
 * activity and finishes the host.
 */
package com.aldato.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindBool;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.aldato.R;
import com.aldato.RoomServiceApp;
import com.aldato.activities.ReservationUpdateFilterActivity;
import com.aldato.events.ChangeTabletFragmentChangeReservationFilterEvent;
import com.aldato.events.ReservationTabsEvent;
import com.aldato.events.SaveRoomTypeEvent;
import com.aldato.models.response.reservation.Department;
import com.aldato.models.response.reservation.ReservationType;
import com.aldato.models.response.reservation.ReservedRoom;
import com.aldato.models.response.reservation.RoomType;
import com.aldato.presenters.ReservationFragmentPresenter;
import com.aldato.utils.Analytics;
import com.aldato.utils.BottomBarUtils;
import com.aldato.utils.Logger;
import com.aldato.views.ReservationFragmentView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import de.mrapp.android.dialog.MaterialDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * Implements the presenter's view callbacks and is the date-set listener for both pickers, which
 * onDateSet tells apart by the tag each picker was shown with.
 */
public class ReservationFragment extends BaseFragment implements ReservationFragmentView, DatePickerDialog.OnDateSetListener {

    /**
     * Used both as the fragment tag when the From picker is shown and as a case label in
     * onDateSet, so the two uses must stay equal.
     */
    public static final String DIALOG_FRAGMENT_FROM = "DIALOG_FRAGMENT_FROM";
    public static final String DIALOG_FRAGMENT_TO = "DIALOG_FRAGMENT_TO";
    /**
     * Chooses whether the bottom bar is shown and which branch onSearchButtonClicked takes.
     */
    @BindBool(R.bool.isTablet) boolean isTablet;
    @BindView(R.id.bottom_bar) LinearLayout bottomBar;

    @Inject ReservationFragmentPresenter presenter;
    @Inject Analytics analytics;

    @BindView(R.id.change_fragment_credit) TextView changeFragmentCredit;
    @BindView(R.id.button_spm) TextView buttonSpm;
    @BindView(R.id.button_dv) TextView buttonDv;

    @BindView(R.id.reservationTypesTextView) TextInputEditText reservationTypesTextView;
    @BindView(R.id.reservationTypesTextInputLayout) TextInputLayout reservationTypesTextInputLayout;

    @BindView(R.id.departmentTextView) TextInputEditText mDepartmentTextView;
    @BindView(R.id.departmentTextInputLayout) TextInputLayout departmentTextInputLayout;
    @BindView(R.id.roomTypesTextView) TextInputEditText mRoomTypesTextView;
    @BindView(R.id.roomTypesTextInputLayout) TextInputLayout roomTypesTextInputLayout;

    @BindView(R.id.datesContainer) LinearLayout datesContainer;
    @BindView(R.id.roomSizesDateFromTextInputLayout) TextInputLayout roomSizesDateFromTextInputLayout;
    @BindView(R.id.roomSizesDateFromTextView) TextInputEditText roomSizesDateFromTextView;
    @BindView(R.id.roomSizesDateToTextInputLayout) TextInputLayout roomSizesDateToTextInputLayout;
    @BindView(R.id.roomSizesDateToTextView) TextInputEditText roomSizesDateToTextView;

    @BindView(R.id.searchButton) AppCompatButton mSearchButton;

    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.contentView) RelativeLayout contentView;

    @BindView(R.id.resrvationTypesContainer) RelativeLayout resrvationTypesContainer;

    /**
     * The dialog builders are rebuilt on every click, so these fields only hold the most recent
     * one.
     */
    private MaterialDialog.Builder departmentDialogBuilder;
    private MaterialDialog.Builder reservationTypeDialogBuilder;
    private MaterialDialog.Builder roomTypeDialogBuilder;
    /**
     * Both pickers are created in onCreateView, and their max dates are updated again when
     * presenter responses arrive.
     */
    private DatePickerDialog mPickerFrom;
    private DatePickerDialog mPickerTo;
    public Unbinder unbinder;
    private EventBus bus = EventBus.getDefault();
    /**
     * Set only from an activity result; mDateToValue is also written by onDateSet in yyyy-MM-dd
     * form.
     */
    private String mDateFromValue;
    private String mDateToValue;
    private SimpleDateFormat dateFormatter;
    private SimpleDateFormat mysqlFormater;
    /**
     * Number of days after today that a From date may fall on; it stays zero until the first types
     * response arrives.
     */
    private int maxspan;
    private Calendar nowEnd = Calendar.getInstance();


    public ReservationFragment() {
    }

    /**
     * Still sets an empty argument bundle, so onCreateView always passes a non-null bundle to
     * presenter.onEnterScope.
     */
    public static ReservationFragment newInstance() {
        ReservationFragment fragment = new ReservationFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the room under "reserved_room"; the bundle reaches presenter.onEnterScope in
     * onCreateView, and later code branches on presenter.getReservedRoom().
     */
    public static ReservationFragment newInstance(ReservedRoom room) {
        ReservationFragment fragment = new ReservationFragment();
        Bundle args = new Bundle();
        args.putParcelable("reserved_room", room);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields must be injected before any lifecycle callback touches the presenter.
        setupComponent();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Re-enters the presenter scope with the saved state, which is null on first creation,
        // after the arguments were already applied in onCreateView.
        presenter.onAttach(this);
        presenter.setContext(activity);
        presenter.onEnterScope(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the bundle before the superclass saves it.
        presenter.onExitScope(outState);
        super.onSaveInstanceState(outState);
    }

    protected void setupComponent() {
        RoomServiceApp.instance().loginComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reservation, container, false);
        // Binding must happen before any bound view is used below; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        setupComponent();
        presenter.onAttach(this);
        presenter.setContext(activity);

        if (getArguments() != null) {
            presenter.onEnterScope(getArguments());
        }

        // Needs both the bound views and the injected presenter, so it runs only after bind and
        // injection.
        updateBottomBar();

        // Labels use a short display form such as "05. Mar", while mysqlFormater produces the
        // yyyy-MM-dd text kept in mDateToValue.
        dateFormatter = new SimpleDateFormat("dd. MMM", Locale.getDefault());
        mysqlFormater = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        Calendar now = Calendar.getInstance();
        // Both pickers open on today and get today as their minimum; their maximums come from the
        // settings once types load.
        mPickerFrom = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), // Initial year selection
                now.get(Calendar.MONTH), // Initial month selection
                now.get(Calendar.DAY_OF_MONTH) // Inital day selection
        );
        mPickerFrom.vibrate(false);
        mPickerFrom.setThemeDark(true);
        mPickerFrom.setCancelable(true);
        mPickerFrom.setMinDate(now);
        mPickerFrom.setCancelText(R.string.button_negative);
        mPickerFrom.setOkText(R.string.button_postive);

        // Dismissing re-enables the field, which was made unclickable when the picker opened; any
        // error here is swallowed.
        mPickerFrom.setOnDismissListener(dialogInterface -> {
            try {
                roomSizesDateFromTextView.setClickable(true);
            } catch (Throwable ignore) {
            }
        });

        mPickerFrom.setOnCancelListener(dialog -> {
        });

        mPickerTo = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), // Initial year selection
                now.get(Calendar.MONTH), // Initial month selection
                now.get(Calendar.DAY_OF_MONTH) // Inital day selection
        );
        mPickerTo.vibrate(false);
        mPickerTo.setThemeDark(true);
        mPickerTo.setCancelable(true);

        mPickerTo.setCancelText(R.string.button_negative);
        mPickerTo.setOkText(R.string.button_postive);
        mPickerTo.setMinDate(now);

        mPickerTo.setOnDismissListener(dialogInterface -> {
            try {
                roomSizesDateToTextView.setClickable(true);
            } catch (Throwable ignore) {
            }
        });

        mPickerTo.setOnCancelListener(dialog -> {
        });

        // Department and room type stay disabled until room types load in
        // onRoomTypesResponseSuccess or the reserved-room pre-fill enables them.
        mDepartmentTextView.setClickable(false);
        mRoomTypesTextView.setClickable(false);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, so the check stops a second registration;
        // onStop unregisters again.
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
        presenter.onAttach(this);
        // Reloads reservation types each time; the answer arrives in
        // onReservationTypesResponseSuccess or onReservationTypesResponseError.
        presenter.requestReservationTypes();

        Timber.e("onResume reservationType: %s roomtype: %s", new Gson().toJson(presenter.getReservationType()), new Gson().toJson(presenter.getRoomType()));

        // Restores the labels from presenter state, since the text fields may be rebuilt while the
        // presenter keeps the selection.
        if (presenter.getReservationType() != null) {
            reservationTypesTextView.setText(presenter.getReservationType().getName());
        }

        if (presenter.getRoomType() != null) {
            mRoomTypesTextView.setText(presenter.getRoomType().getName());
        }

    }

    /**
     * Matches the reserved room's ids against the loaded lists in three passes: reservation type,
     * then the departments of the presenter's reservation type, then room types. The department
     * pass reads the type set by the first pass, so the order matters. A pass with no match leaves
     * the presenter's earlier value untouched, and because no pass stops early, the last matching
     * entry wins.
     */
    public void fillRoomByReservedRoom(){
        if (presenter.getReservedRoom() != null) {
            // Counts list positions so the matching index can be stored with
            // setReservationTypePosition.
            int i = 0;
            for (ReservationType item : presenter.getReservationTypes()) {
                if (item.getId().equals(presenter.getReservedRoom().getReservationType().getId())) {
                    presenter.setReservationTypePosition(i);
                    presenter.setReservationType(item);
                    Timber.i("reservation ------ found --- i: %s - size: %s", i, presenter.getReservationTypes().size());
                    reservationTypesTextView.setText(item.getName());
                    reservationTypesTextView.setClickable(true);
                }
                Timber.i("reservation i: %s - size: %s", i, presenter.getReservationTypes().size());
                i++;
            }

            i = 0;
            // Only the department item is stored here; department positions are computed later
            // with getDepartmentPosition.
            for (Department item : presenter.getReservationType().getDepartments()) {
                if (item.getId().equals(presenter.getReservedRoom().getDepartment().getId())) {
                    presenter.setDepartment(item);
                    Timber.i("department ------ found --- i: %s - size: %s", i, presenter.getReservationType().getDepartments().size());
                    mDepartmentTextView.setText(item.getName());
                    mDepartmentTextView.setClickable(true);
                }
                Timber.i("department i: %s - size: %s", i, presenter.getReservationType().getDepartments().size());
                i++;
            }

            i = 0;
            // Depends on the room type list, so this method is called only after room types have
            // loaded.
            for (RoomType item : presenter.getRoomTypes()) {
                if (item.getId().equals(presenter.getReservedRoom().getRoomType().getId())) {
                    presenter.setRoomTypePosition(i);
                    presenter.setRoomType(item);
                    Timber.i("roomtype ------ found --- i: %s - size: %s", i, presenter.getRoomTypes().size());
                    mRoomTypesTextView.setText(item.getName());
                    mRoomTypesTextView.setClickable(true);
                }
                Timber.i("roomtype i: %s - size: %s", i, presenter.getRoomTypes().size());
                i++;
            }

        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaches the presenter here as well as in onResume and onActivityCreated, so callbacks
        // reach this view after each restart.
        presenter.onAttach(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Detaching and unregistering in onStop means no presenter callbacks or bus events reach
        // the fragment while it is stopped.
        presenter.onDetach(this);
        if (bus.isRegistered(this)) {
            bus.unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenter.onDetach(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onStop already unregistered in the usual flow; the check makes this second call
        // harmless.
        if (bus.isRegistered(this)) {
            bus.unregister(this);
        }
    }

    @Override
    public void onResponseSuccess() {
    }

    @Override
    public void onResponseError(Throwable error) {
    }

    @Override
    public void onReservationTypesResponseSuccess() {
        // Keeps a whole reservation inside the future offset. For example, an offset of 60 and a
        // span of 7 give 53, so the latest From date is 53 days away and its To range reaches at
        // most day 59.
        maxspan = (presenter.getSettings().getMaxFutureReservationDayOffset() - presenter.getSettings().getMaxReservationDaySpan());
        nowEnd = Calendar.getInstance();
        // Adding to DAY_OF_WEEK moves the date forward by whole days, rolling into later weeks and
        // months.
        nowEnd.add(Calendar.DAY_OF_WEEK, maxspan);

        // Picks or keeps the reservation type before room types are requested for it below.
        changeReservationTypeText();
        mPickerFrom.setMaxDate(nowEnd);
        mPickerTo.setMaxDate(nowEnd);

        // Chains the next request; its answer arrives in onRoomTypesResponseSuccess.
        if (presenter.getReservationType() != null) {
            presenter.requestRoomTypes(presenter.getReservationType().getId());
        }


    }

    @Override
    public void onReservationTypesResponseError(Throwable error) {
        Timber.e("onReservationTypesResponseError: %s", error.getLocalizedMessage());
    }

    @Override
    public void onRoomTypesResponseSuccess() {

        // Recomputes the same bound as onReservationTypesResponseSuccess, because the settings may
        // be refreshed with room types.
        maxspan = (presenter.getSettings().getMaxFutureReservationDayOffset() - presenter.getSettings().getMaxReservationDaySpan());
        nowEnd = Calendar.getInstance();
        nowEnd.add(Calendar.DAY_OF_WEEK, maxspan);

        mPickerFrom.setMaxDate(nowEnd);
        mPickerTo.setMaxDate(nowEnd);

        mRoomTypesTextView.setClickable(true);
        mDepartmentTextView.setClickable(true);

        // Runs last so that all three lists the pre-fill searches are loaded.
        fillRoomByReservedRoom();

    }

    @Override
    public void onRoomTypesResponseError(Throwable error) {
        Logger.d("RservationFragment", "onRoomTypesResponseError " + error.getLocalizedMessage());
    }

    @Override
    public void setDateFrom(Date value) {
        // Passes epoch milliseconds from Date.getTime, while onDateSet passes seconds.
        presenter.setDateFrom(value.getTime());

    }

    @Override
    public void setDateTo(Date value) {
        presenter.setDateTo(value.getTime());

    }

    @Override
    public void showLoading() {
        // INVISIBLE keeps the content's layout space, so the form does not jump when loading ends.
        contentView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        contentView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.searchButton)
    public void onSearchButtonClicked() {

        // Nothing is sent unless the presenter's validation passes.
        if (presenter.validate()) {
            // Tablets and new searches post an event. With a reserved room, a tablet posts the
            // change-filter event and a phone opens the update activity. A phone without a
            // reserved room falls into the first branch and posts ReservationTabsEvent.
            if (isTablet || presenter.getReservedRoom() == null) {
                if (presenter.getReservedRoom() == null) {
                    EventBus.getDefault().post(new ReservationTabsEvent(presenter.getReservationType(), presenter.getRoomType(), presenter.getDepartment(),
                            presenter.getDateFrom(), presenter.getDateTo()));
                } else {
                    EventBus.getDefault().post(new ChangeTabletFragmentChangeReservationFilterEvent(presenter.getReservedRoom(), presenter.getReservationType(),
                            presenter.getRoomType(), presenter.getDepartment(),
                            presenter.getDateFrom(), presenter.getDateTo()));
                }

            } else {
                // Always true here, since the else branch is only reached on a phone with a
                // reserved room.
                if (presenter.getReservedRoom() != null) {
                    Intent reservationIntent = new Intent(activity, ReservationUpdateFilterActivity.class);

                    Timber.e("----------------------------------------------------------------------------");
                    Timber.e("%s : %s", "reserved_room", new Gson().toJson(presenter.getReservedRoom()));
                    Timber.e("%s : %s", "reservationType", new Gson().toJson(presenter.getReservationType()));
                    Timber.e("%s : %s", "reservationRoomType", new Gson().toJson(presenter.getRoomType()));
                    Timber.e("%s : %s", "reservationDepartment", new Gson().toJson(presenter.getDepartment()));
                    Timber.e("%s : %s", "reservationDateFrom", new Gson().toJson(presenter.getDateFrom()));
                    Timber.e("%s : %s", "reservationDateTo", new Gson().toJson(presenter.getDateTo()));
                    Timber.e("----------------------------------------------------------------------------");

                    // These extra keys are the names the receiving activity must read.
                    reservationIntent.putExtra("reserved_room", presenter.getReservedRoom());
                    reservationIntent.putExtra("reservationType", presenter.getReservationType());
                    reservationIntent.putExtra("reservationRoomType", presenter.getRoomType());
                    // The cast selects the Parcelable overload of putExtra for the department.
                    reservationIntent.putExtra("reservationDepartment", (Parcelable) presenter.getDepartment());
                    reservationIntent.putExtra("reservationDateFrom", presenter.getDateFrom());
                    reservationIntent.putExtra("reservationDateTo", presenter.getDateTo());
                    startActivityForResult(reservationIntent, 12);
                    // The host activity is closed right after the launch, so the update screen
                    // takes its place.
                    activity.finish();
                }
            }

        }


    }

    @Override
    public void showEmptyReservationType() {
        // Each empty-field message is shown by setting the text and then enabling the error state
        // on the layout.
        reservationTypesTextInputLayout.setError(activity.getString(R.string.reservation_type_error));
        reservationTypesTextInputLayout.setErrorEnabled(true);
    }

    @Override
    public void showEmptyDepartment() {
        // The department error reuses the department hint string as its message.
        departmentTextInputLayout.setError(activity.getString(R.string.reservation_department_hint));
        departmentTextInputLayout.setErrorEnabled(true);
    }

    @Override
    public void showEmptyRoomType() {
        roomTypesTextInputLayout.setError(activity.getString(R.string.reservation_type_error));
        roomTypesTextInputLayout.setErrorEnabled(true);
    }

    /**
     * Clears only the error state, not the text; onServiceDateFromTextViewClicked calls it before
     * the picker opens.
     */
    public void hideEmptyDateFrom() {
        roomSizesDateFromTextInputLayout.setErrorEnabled(false);
    }

    @Override
    public void showEmptyDateFrom() {
        roomSizesDateFromTextInputLayout.setError(getString(R.string.error_date_from));
        roomSizesDateFromTextInputLayout.setErrorEnabled(true);
    }

    public void hideEmptyDateTo() {
        roomSizesDateToTextInputLayout.setErrorEnabled(false);
    }

    @Override
    public void showEmptyDateTo() {
        roomSizesDateToTextInputLayout.setError(getString(R.string.error_date_to));
        roomSizesDateToTextInputLayout.setErrorEnabled(true);
    }

    @OnClick(R.id.reservationTypesTextView)
    public void onReservationTypesTextViewClicked() {
        // Clears old selection errors before any dialog opens, including when it then returns
        // early.
        resetFormErrors();

        // With no types loaded, an alert is shown instead of an empty chooser.
        if (presenter.getReservationTypes() == null || presenter.getReservationTypes().isEmpty()) {
            showAlertDialog(getString(R.string.empty_data_view_message));
            return;
        }

        Timber.e("onReservationTypesTextViewClicked getReservationTypes %s", new Gson().toJson(presenter.getReservationTypes()));

        // Pre-selects the item at the stored position, so pressing OK without tapping still leaves
        // a concrete type in the presenter.
        presenter.setReservationType(presenter.getReservationTypes().get(presenter.getReservationTypePosition()));

        reservationTypeDialogBuilder = new MaterialDialog.Builder(activity, R.style.MaterialDialog_Dark_List);
        reservationTypeDialogBuilder.setCustomTitle(dialogTitleView(R.string.reservation_service_type_hint));
        reservationTypeDialogBuilder.setSingleChoiceItems(presenter.getReservationTypesDialog(),
                presenter.getReservationTypePosition(), (dialog, position) -> {
                    if (presenter.getReservationTypes() == null || presenter.getReservationTypes().isEmpty()) {
                        return;
                    }
                    presenter.setReservationType(presenter.getReservationTypes().get(position));
                    presenter.setReservationTypePosition(position);
                });

        reservationTypeDialogBuilder.showButtonBarDivider(true);
        reservationTypeDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            if (presenter.getReservationType() != null) {
                reservationTypesTextView.setText(presenter.getReservationType().getName());
                // a new reservation has no reserved room to update
                if (presenter.getReservedRoom() != null) {
                    presenter.getReservedRoom().setReservationType(presenter.getReservationType());
                }
                // A new type invalidates the room types, so they are reloaded for it.
                presenter.requestRoomTypes(presenter.getReservationType().getId());
            }
        });
        reservationTypeDialogBuilder.setNegativeButton(android.R.string.cancel, null);
        MaterialDialog dialog = reservationTypeDialogBuilder.create();
        dialog.show();
    }

    @OnClick(R.id.departmentTextView)
    public void onDepartmentTextViewClicked() {
        resetFormErrors();
        // The clickable flag doubles as an "enabled" switch that onCreateView clears and
        // onRoomTypesResponseSuccess sets.
        if (!mDepartmentTextView.isClickable() || presenter.getReservationType() == null) {
            return;
        }

        departmentDialogBuilder = new MaterialDialog.Builder(activity, R.style.MaterialDialog_Dark_List);
        departmentDialogBuilder.setCustomTitle(dialogTitleView(R.string.reservation_department_hint));
        departmentDialogBuilder.showButtonBarDivider(true);

        // With no room types loaded, an alert is shown, and the department list and buttons are
        // not added.
        if (presenter.getRoomTypes() == null || presenter.getRoomTypes().isEmpty()) {
            showAlertDialog(getString(R.string.empty_data_view_message));
        } else {
            // The initially checked row is found from the presenter's current department, and each
            // tap stores the department at the tapped position.
            departmentDialogBuilder.setSingleChoiceItems(presenter.getReservationDepartmentDialog(),
                    presenter.getDepartmentPosition(presenter.getDepartment()),
                    (dialog, position) -> presenter.setDepartment(presenter.getDepartments().get(position)));
            departmentDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                mDepartmentTextView.setText(presenter.getDepartment().getName());
                // Reloads reservation types, which runs onReservationTypesResponseSuccess and then
                // another room type request.
                presenter.requestReservationTypes();
            });
            departmentDialogBuilder.setNegativeButton(android.R.string.cancel, null);
        }

        MaterialDialog dialog = departmentDialogBuilder.create();
        dialog.show();
    }

    @OnClick(R.id.roomTypesTextView)
    public void onRoomTypesTextViewClicked() {
        resetFormErrors();

        if (!mRoomTypesTextView.isClickable() || presenter.getReservationType() == null) {
            return;
        }

        if (presenter.getRoomTypes() == null || presenter.getRoomTypes().isEmpty()) {
            showAlertDialog(getString(R.string.empty_data_view_message));
            return;
        }

        // Pre-selects the stored position so OK without a tap still sets the label from a real
        // room type.
        presenter.setRoomType(presenter.getRoomTypes().get(presenter.getRoomTypePosition()));

        roomTypeDialogBuilder = new MaterialDialog.Builder(activity, R.style.MaterialDialog_Dark_List);
        roomTypeDialogBuilder.setCustomTitle(dialogTitleView(R.string.reservation_roomtype_hint));
        roomTypeDialogBuilder.showButtonBarDivider(true);

        roomTypeDialogBuilder.setSingleChoiceItems(presenter.getRoomTypesDialog(),
                presenter.getRoomTypePosition(), (dialog, position) -> {
                    presenter.setRoomType(presenter.getRoomTypes().get(position));
                    presenter.setRoomTypePosition(position);
                });

        roomTypeDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            mRoomTypesTextView.setText(presenter.getRoomType().getName());

        });
        roomTypeDialogBuilder.setNegativeButton(android.R.string.cancel, null);

        MaterialDialog dialog = roomTypeDialogBuilder.create();
        dialog.show();
    }

    @OnClick(R.id.roomSizesDateFromTextView)
    public void onServiceDateFromTextViewClicked() {

        resetFormErrors();

        // The field is unclickable while its picker is open; dismissing or choosing a date makes
        // it clickable again, which blocks opening the picker twice.
        if (!roomSizesDateFromTextView.isClickable()) {
            return;
        }

        hideEmptyDateFrom();

        // Recomputes the From limit from today on every open. For example, with a maxspan of 53
        // the last selectable From day is 53 days ahead.
        Calendar maxdate = Calendar.getInstance();
        maxdate.add(Calendar.DAY_OF_YEAR, maxspan);
        mPickerFrom.setMaxDate(maxdate);

        mPickerFrom.show(activity.getFragmentManager(), DIALOG_FRAGMENT_FROM);
        roomSizesDateFromTextView.setClickable(false);

    }

    @OnClick(R.id.roomSizesDateToTextView)
    public void onServiceDateToTextViewClicked() {

        resetFormErrors();

        if (!roomSizesDateToTextView.isClickable()) {
            return;
        }
        hideEmptyDateTo();

        // The To picker keeps whatever min and max the last From selection gave it in onDateSet.
        mPickerTo.show(activity.getFragmentManager(), DIALOG_FRAGMENT_TO);
        roomSizesDateToTextView.setClickable(false);
    }

    /**
     * Clears only the three selection errors; date errors are cleared by hideEmptyDateFrom and
     * hideEmptyDateTo.
     */
    public void resetFormErrors() {
        reservationTypesTextInputLayout.setError(null);
        departmentTextInputLayout.setError(null);
        roomTypesTextInputLayout.setError(null);
    }

    public static final int BACK_TO_FRAGMENT = 3;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d("RESULTFR", String.format("RESERVATION FRAGMENT %s", String.valueOf(requestCode)));
        switch (requestCode) {
            case BACK_TO_FRAGMENT:
                if (resultCode == Activity.RESULT_OK) {
                    // Keeps the date strings returned for the BACK_TO_FRAGMENT request; other
                    // request codes fall through the switch unhandled.
                    mDateFromValue = data.getStringExtra("reservationDateFrom");
                    mDateToValue = data.getStringExtra("reservationDateTo");
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Logger.d("RESULT", "BACK TO Cancel");
                }
                break;

        }

    }

    @Subscribe
    public void onSaveRoomTypeEvent(SaveRoomTypeEvent event) {
        if (event.position != null) {
        }
        mRoomTypesTextView.setClickable(true);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // The tag is the one given to show(), so it tells which picker produced the date.
        String tag = view.getTag();
        Timber.i("onDateSet tag: %s - %s %s %s", tag, year, monthOfYear, dayOfMonth);
        switch (tag) {
            case DIALOG_FRAGMENT_FROM:
                // Setting only year, month and day keeps the current time of day, so the stored
                // seconds include it.
                Calendar selected = Calendar.getInstance(Locale.getDefault());
                selected.set(year, monthOfYear, dayOfMonth);

                Calendar selectedTo = Calendar.getInstance(Locale.getDefault());
                selectedTo.set(year, monthOfYear, dayOfMonth);

                Calendar maxdate = Calendar.getInstance(Locale.getDefault());
                maxdate.set(year, monthOfYear, dayOfMonth);

                Calendar mindate = Calendar.getInstance(Locale.getDefault());
                mindate.set(year, monthOfYear, dayOfMonth);

                // Without a reservation type, a chosen From date changes nothing.
                if (presenter.getReservationType() != null) {

                    Logger.d("XX", String.format("offset: %s, dayspan: %s",
                            presenter.getSettings().getMaxFutureReservationDayOffset(),
                            presenter.getSettings().getMaxReservationDaySpan()));

                    if (presenter.getReservationType() == null) {
                        mindate.add(Calendar.DAY_OF_YEAR, 6);
                        maxdate.add(Calendar.DAY_OF_YEAR, presenter.getSettings().getMaxFutureReservationDayOffset());
                        selectedTo.add(Calendar.DAY_OF_YEAR, 6);
                    } else {
                        // With a type, To may run from the From day up to span minus one days
                        // later, and To is reset to the From day. For example, with a span of 7
                        // and From on the 10th, To is limited to the 10th through the 16th and
                        // starts on the 10th.
                        mindate.add(Calendar.DAY_OF_YEAR, 0);
                        maxdate.add(Calendar.DAY_OF_YEAR, presenter.getSettings().getMaxReservationDaySpan() - 1);
                        selectedTo.add(Calendar.DAY_OF_YEAR, 0);
                    }

                    mPickerTo.setMinDate(mindate);
                    mPickerTo.setMaxDate(maxdate);

                    String value = dateFormatter.format(selected.getTime());
                    roomSizesDateFromTextView.setText(value);
                    // Dates go to the presenter as epoch seconds, so milliseconds are divided by
                    // 1000.
                    presenter.setDateFrom(selected.getTimeInMillis() / 1000L);

                    String value_to_reset = dateFormatter.format(selectedTo.getTime());
                    // Resetting To here keeps it inside the new range even if an older To date
                    // fell outside it.
                    roomSizesDateToTextView.setText(value_to_reset);
                    presenter.setDateTo(selectedTo.getTimeInMillis() / 1000L);

                    roomSizesDateFromTextView.setClickable(true);

                    Timber.i("DIALOG_FRAGMENT_FROM %s - %s", value_to_reset, selectedTo.getTimeInMillis() / 1000L);
                }
                break;

            case DIALOG_FRAGMENT_TO:
                if (presenter.getReservationType() != null) {

                    Calendar selected_to = Calendar.getInstance();
                    selected_to.set(year, monthOfYear, dayOfMonth);

                    String value_to = dateFormatter.format(selected_to.getTime());
                    roomSizesDateToTextView.setText(value_to);
                    // Keeps the To date as yyyy-MM-dd text alongside the seconds sent to the
                    // presenter.
                    mDateToValue = mysqlFormater.format(selected_to.getTime());

                    presenter.setDateTo(selected_to.getTimeInMillis() / 1000L);
                    Timber.i("DIALOG_FRAGMENT_TO %s - %s", mDateFromValue, selected_to.getTimeInMillis() / 1000L);

                    roomSizesDateToTextView.setClickable(true);
                }
                break;
        }
    }

    public void updateBottomBar() {
        // Tablets hide the bar; phones fill credit and the two button labels from presenter
        // preferences before showing it.
        if (isTablet) {
            bottomBar.setVisibility(View.GONE);
        } else {
            changeFragmentCredit.setText(presenter.getActualCredit());
            buttonDv.setText(BottomBarUtils.getDavinci(presenter.getPreferences(), getActivity()));
            buttonSpm.setText(BottomBarUtils.getMarket(presenter.getPreferences(), getActivity()));
            bottomBar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Keeps the presenter's current type if it appears in the freshly loaded list, matching by the
     * same id reference or by equals, and syncs its position with indexOf. Otherwise it falls back
     * to the first entry. An empty list leaves the state as it was. For example, if the held id is
     * missing from a list of three, the type at position 0 is selected.
     */
    private void changeReservationTypeText() {
        if (presenter.getReservationType() != null) {
            for (ReservationType reservationType : presenter.getReservationTypes()) {
                if (reservationType.getId() == presenter.getReservationType().getId()
                        || (reservationType.getId() != null && reservationType.getId().equals(presenter.getReservationType().getId()))) {
                    reservationTypesTextView.setText(reservationType.getName());
                    presenter.setReservationTypePosition(presenter.getReservationTypes().indexOf(reservationType));
                    return;
                }
            }
        }
        // Reached when the presenter held no type or its type was not in the list; an empty list
        // stops here so get(0) is never called on it.
        if (presenter.getReservationTypes().isEmpty()) {
            return;
        }
        presenter.setReservationType(presenter.getReservationTypes().get(0));
        presenter.setReservationTypePosition(0);
        reservationTypesTextView.setText(presenter.getReservationType().getName());
    }

}
