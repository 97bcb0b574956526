/*
 * Shows a booking screen for one room passed in as an argument and forwards each user action to an
 * injected presenter, which holds the room, the reservation type list, the chosen position and the
 * basket price. onCreateView binds the views, injects, attaches the presenter, hands it the
 * argument bundle, fills the date and title panel from the presenter's room, then asks for
 * reservation types. Picking a type opens a single-choice dialog. Confirming the dialog stores the
 * type, shows its name and requests a price, which comes back through the price callbacks. The
 * confirm button calls presenter.buy() and stays unclickable until onResponseSuccess or
 * onResponseError runs.
 */
package com.aldato.fragments;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aldato.R;
import com.aldato.RoomServiceApp;
import com.aldato.models.response.reservation.Room;
import com.aldato.presenters.ReservationWaitingRoomPresenter;
import com.aldato.utils.Analytics;
import com.aldato.utils.DomainUtils;
import com.aldato.utils.RoomUtils;
import com.aldato.views.ReservationWaitingRoomView;

import de.mrapp.android.dialog.MaterialDialog;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class ReservationWaitingRoomFragment extends BaseFragment implements ReservationWaitingRoomView {

    /**
     * Puts the room into the arguments bundle under "waiting_room"; onCreateView later passes this
     * whole bundle to presenter.onEnterScope, and Android restores arguments when it re-creates
     * the fragment.
     */
    public static ReservationWaitingRoomFragment newInstance(Room waitingRoom) {
        ReservationWaitingRoomFragment fragment = new ReservationWaitingRoomFragment();

        Bundle args = new Bundle();
        args.putParcelable("waiting_room", waitingRoom);
        fragment.setArguments(args);

        return fragment;
    }

    @Inject
    ReservationWaitingRoomPresenter presenter;
    @Inject
    Analytics analytics;

    /**
     * Rebuilt from scratch on every click of the reservation type field, so it never carries items
     * from an earlier list.
     */
    MaterialDialog.Builder reservationTypeDialogBuilder;

    public Unbinder unbinder;

    @BindView(R.id.contentView) RelativeLayout contentView;
    @BindView(R.id.progressBar) ProgressBar progressBar;

    @BindView(R.id.roomTypesTextView) AppCompatEditText mRoomTypesTextView;
    @BindView(R.id.roomTypesTextInputLayout) TextInputLayout roomTypesTextInputLayout;
    @BindView(R.id.departmentTextView) AppCompatEditText mDepartmentTextView;
    @BindView(R.id.departmentTextInputLayout) TextInputLayout departmentTextInputLayout;
    @BindView(R.id.resrvationTypesContainer) RelativeLayout resrvationTypesContainer;
    @BindView(R.id.reservationTypesTextView) AppCompatEditText reservationTypesTextView;
    @BindView(R.id.reservationTypesTextInputLayout) TextInputLayout reservationTypesTextInputLayout;
    @BindView(R.id.confirmButton) AppCompatButton confirmButton;

    @BindView(R.id.currentDatePanel) LinearLayout currentDatePanel;
    @BindView(R.id.currentDatePanelDay) TextView currentDatePanelDay;
    @BindView(R.id.currentDatePanelMonth) TextView currentDatePanelMonth;
    @BindView(R.id.currentRoomTitle) TextView currentRoomTitle;
    @BindView(R.id.currentRoomInfo) TextView currentRoomInfo;
    @BindView(R.id.summaryBox) RelativeLayout summaryBox;
    @BindView(R.id.summaryPrice) TextView summaryPrice;
    @BindView(R.id.priceProgressBar) ProgressBar priceProgressBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupComponent();
        // With the instance retained across configuration changes, the injected presenter survives
        // while the views are rebuilt in onCreateView.
        setRetainInstance(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.onAttach(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into outState before the superclass saves its own.
        presenter.onExitScope(outState);
        super.onSaveInstanceState(outState);
    }

    protected void setupComponent() {
        // Fills the @Inject fields, presenter and analytics, from the application's login
        // component.
        RoomServiceApp.instance().loginComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_reservation_waiting_room, container, false);

        // Must run before any bound field below is touched, or those fields are still null.
        unbinder = ButterKnife.bind(this, v);

        setupComponent();
        presenter.onAttach(this);

        // A fragment built without newInstance has no arguments, so onEnterScope is skipped and
        // the panel below reads the presenter's existing room.
        if (getArguments() != null) {
            presenter.onEnterScope(getArguments());
        }

        // 1 = day part, 2 = month part of the room date
        currentDatePanelDay.setText(RoomUtils.getDate(presenter.getRoom(), 1));
        currentDatePanelMonth.setText(RoomUtils.getDate(presenter.getRoom(), 2));
        currentRoomTitle.setText(RoomUtils.getTitle(activity, presenter.getRoom()));
        currentRoomInfo.setText(RoomUtils.getSubTitle(activity, presenter.getRoom()));
        // The panel's background is chosen from the room itself.
        currentDatePanel.setBackgroundResource(RoomUtils.getRoomBackgroundDrawable(presenter.getRoom()));

        // Starts loading the types the picker lists; until the list is non-empty, a tap on the
        // picker does nothing.
        presenter.getReservationTypesRequest();

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, so view callbacks must not touch these fields until the next
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onAttach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The presenter is detached both here and in onStop, and attached again in onResume, so a
        // stopped fragment is not attached.
        presenter.onDetach(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onDetach(this);
    }

    @Override
    public void showLoading() {
        // Full-screen loading swaps the whole content for the spinner; hideLoading reverses it.
        contentView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPriceLoading() {
        // Only the price area is swapped for its own spinner, so the rest of the form stays
        // visible while a price loads.
        summaryBox.setVisibility(View.GONE);
        priceProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePriceLoading() {
        summaryBox.setVisibility(View.VISIBLE);
        priceProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void hidePriceLoader() {
        // Hides the spinner without showing summaryBox, which therefore stays GONE if
        // showPriceLoading ran before.
        priceProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onRoomTypesResponseSuccess() {}

    @Override
    public void onRoomTypesResponseError(Throwable error) {}

    @Override
    public void onGetPriceResponseSuccess() {
        // Shows the presenter's basket price after DomainUtils formats it.
        summaryPrice.setText(DomainUtils.formatPrice(presenter.getBasketPrice()));
    }

    @Override
    public void onGetPriceResponseError(Throwable error) {
        // Both dialog buttons do nothing beyond closing it, so the summary keeps whatever price it
        // showed before.
        showErrorAlertDialog(error,
                (dialog, i) -> {},
                (dialog, i) -> {});
    }

    @Override
    public void onResponseError(Throwable error) {
        // Makes the button usable again for a retry. The positive button calls buy directly,
        // bypassing onConfirmButtonClicked, so the button stays clickable during that retry. The
        // negative one opens the reserved rooms menu and closes the activity.
        confirmButton.setClickable(true);
        detachKeyboard();

        showErrorAlertDialog(error,
                (dialog, i) -> presenter.buy(),
                (dialog, i) -> {
                    presenter.setMainFragmentId(R.id.menu_reserved_rooms);
                    activity.finish();
                });
    }

    @Override
    public void onResponseSuccess() {
        confirmButton.setClickable(true);
        detachKeyboard();

        // The dialog cannot be cancelled, so the only way out is the positive button, which
        // selects the reserved rooms menu and finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogStyle);
        builder.setMessage(getString(R.string.reservation_success));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.button_postive),
                (dialog, which) -> {
                    presenter.setMainFragmentId(R.id.menu_reserved_rooms);
                    activity.finish();
                });
        builder.show();
    }

    public void hideEmptyRoomType() {
        roomTypesTextInputLayout.setErrorEnabled(false);
    }

    public void showEmptyRoomType() {
        // Puts the error text on the room type input layout.
        roomTypesTextInputLayout.setError(getString(R.string.reservation_type_error));
        roomTypesTextInputLayout.setErrorEnabled(true);
    }

    @OnClick(R.id.confirmButton)
    public void onConfirmButtonClicked() {
        // isClickable serves as a submit lock. The first tap sets it false and calls buy, and
        // later taps are ignored until a response callback sets it true again.
        if (confirmButton.isClickable()) {
            confirmButton.setClickable(false);
            presenter.buy();
        }
    }

    @OnClick(R.id.reservationTypesTextView)
    public void onReservationTypesTextViewClicked() {
        // With no types loaded the method returns before any dialog. Otherwise it sets the
        // presenter's type to the item at the stored position, so the type is set even if the user
        // then cancels.
        if (presenter.getReservationTypeList() != null && !presenter.getReservationTypeList().isEmpty()) {
            presenter.setReservationType(presenter.getReservationTypeList().get(presenter.getReservationTypePosition()));
        } else {
            return;
        }

        reservationTypeDialogBuilder = new MaterialDialog.Builder(activity, R.style.MaterialDialog_Dark_List);
        reservationTypeDialogBuilder.setCustomTitle(dialogTitleView(R.string.reservation_service_type_hint));
        // Tapping an item only moves the stored position. For example, starting at position 0,
        // tapping item 2 and then Cancel leaves the position at 2, the type at item 0 and the text
        // unchanged. Reopening then preselects item 2.
        reservationTypeDialogBuilder.setSingleChoiceItems(
                presenter.getReservationTypesDialog(),
                presenter.getReservationTypePosition(),
                (dialog, which) -> {
                    presenter.setReservationTypePosition(which);
                });

        reservationTypeDialogBuilder.showButtonBarDivider(true);
        reservationTypeDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            // Reads the list again at the confirmed position, shows that type's name and asks the
            // presenter for a new basket price.
            presenter.setReservationType(presenter.getReservationTypeList().get(presenter.getReservationTypePosition()));
            reservationTypesTextView.setText(presenter.getReservationType().getName());
            presenter.getBasketPriceRequest();
        });
        reservationTypeDialogBuilder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
        });

        MaterialDialog dialog = reservationTypeDialogBuilder.create();
        dialog.show();
    }
}
