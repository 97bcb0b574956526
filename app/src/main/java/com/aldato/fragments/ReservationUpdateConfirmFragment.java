/*
 * Shows a confirmation screen that compares a booked room with the room it is to be changed to,
 * fetches the price of the change, and submits the change when the search button is pressed.
 * Arguments built by newInstance are read in onCreateView and handed to the injected presenter.
 * The presenter then drives the screen through the ReservationUpdateConfirmView callbacks: loading
 * toggles, the price result and the result of the change request. The button's clickable flag
 * serves as an in-flight guard; it is cleared on click and restored by either change response. A
 * confirmed change finishes the hosting activity with RESULT_OK, and a cancelled retry finishes it
 * with RESULT_CANCELED.
 */
package com.aldato.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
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

import com.google.gson.Gson;
import com.aldato.R;
import com.aldato.RoomServiceApp;
import com.aldato.events.ChangeFragmentEvent;
import com.aldato.models.response.reservation.ReservationType;
import com.aldato.models.response.reservation.ReservedRoom;
import com.aldato.models.response.reservation.Room;
import com.aldato.presenters.ReservationUpdateConfirmPresenter;
import com.aldato.utils.Analytics;
import com.aldato.utils.BottomBarUtils;
import com.aldato.utils.DomainUtils;
import com.aldato.utils.Logger;
import com.aldato.utils.RoomUtils;
import com.aldato.views.ReservationUpdateConfirmView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ReservationUpdateConfirmFragment extends BaseFragment implements ReservationUpdateConfirmView {

    @Inject Analytics analytics;
    @Inject ReservationUpdateConfirmPresenter presenter;

    @BindView(R.id.contentView) RelativeLayout contentView;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.searchButton) AppCompatButton searchButton;

    @BindView(R.id.currentDatePanel) LinearLayout currentDatePanel;
    @BindView(R.id.currentDatePanelDay) TextView currentDatePanelDay;
    @BindView(R.id.currentDatePanelMonth) TextView currentDatePanelMonth;
    @BindView(R.id.currentRoomTitle) TextView currentRoomTitle;
    @BindView(R.id.currentRoomInfo) TextView currentRoomInfo;

    @BindView(R.id.newDatePanel) LinearLayout newDatePanel;
    @BindView(R.id.newDatePanelDay) TextView newDatePanelDay;
    @BindView(R.id.newDatePanelMonth) TextView newDatePanelMonth;
    @BindView(R.id.newRoomTitle) TextView newRoomTitle;
    @BindView(R.id.newRoomInfo) TextView newRoomInfo;

    @BindView(R.id.summaryPrice) TextView summaryPrice;
    @BindView(R.id.summaryBox) RelativeLayout summaryBox;

    @BindView(R.id.change_fragment_credit) TextView changeFragmentCredit;
    @BindView(R.id.button_dv) TextView buttonDv;
    @BindView(R.id.button_spm) TextView buttonSpm;
    private Unbinder unbinder;

    /**
     * Read from the arguments in onCreateView; both rooms feed the two panels and the presenter.
     */
    private ReservedRoom mCurrentRoom;
    private Room mNewRoom;
    /**
     * These stay 0.00 until a price response arrives; they are boxed Floats, so the comparison in
     * onGetPriceResponseSuccess unboxes them.
     */
    private Float mBasketPrice = 0.00F;
    private Float mCredit = 0.00F;
    private ReservationType reservationType;

    /**
     * The keys put here must match the keys read back in onCreateView; all three values are
     * Parcelable, so they survive fragment recreation.
     */
    public static ReservationUpdateConfirmFragment newInstance(ReservedRoom mCurrentRoomTmp, Room mNewRoomTmp, ReservationType reservationType) {
        ReservationUpdateConfirmFragment fragment = new ReservationUpdateConfirmFragment();
        Bundle args = new Bundle();
        args.putParcelable("reserved_room", mCurrentRoomTmp);
        args.putParcelable("reserved_new_room", mNewRoomTmp);
        args.putParcelable("reservationType", reservationType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is attached here, in onCreateView and in onResume, and detached in onStop
        // and onDetach, so it is attached from onResume until onStop.
        presenter.onAttach(this);
        presenter.setContext(getContext());
    }

    protected void setupComponent() {
        // Injection fills presenter and analytics; onCreate runs it before onCreateView and
        // onActivityCreated, which both use the presenter.
        RoomServiceApp.instance().loginComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupComponent();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onAttach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenter.onDetach(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onDetach(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reservation_update_confirm, container, false);
        // Binding must come before updateBottomBar and the panel setup below, because they write
        // into the bound views.
        unbinder = ButterKnife.bind(this, view);
        presenter.onAttach(this);
        presenter.setContext(getContext());
        updateBottomBar();

        if (getArguments() != null) {
            mCurrentRoom = getArguments().getParcelable("reserved_room");
            mNewRoom = getArguments().getParcelable("reserved_new_room");
            reservationType = getArguments().getParcelable("reservationType");
            presenter.setCurrentRoom(mCurrentRoom);
            presenter.setNewRoom(mNewRoom);
            presenter.setReservationType(reservationType);
        }
        // These calls run whether or not arguments were present, and pass the fields as they stand
        // after the block above.
        presenter.setCurrentRoom(mCurrentRoom);
        presenter.setNewRoom(mNewRoom);
        presenter.setReservationType(reservationType);

        // The current-room panel and the new-room panel are filled by the same RoomUtils helpers,
        // so both panels show their room in one format.
        currentDatePanelDay.setText(RoomUtils.getDate(mCurrentRoom, 1));
        currentDatePanelMonth.setText(RoomUtils.getDate(mCurrentRoom, 2));
        currentRoomTitle.setText(RoomUtils.getTitle(activity, mCurrentRoom));
        currentRoomInfo.setText(RoomUtils.getSubTitle(activity, mCurrentRoom));
        currentDatePanel.setBackgroundResource(RoomUtils.getRoomBackgroundDrawable(mCurrentRoom));

        newDatePanelDay.setText(RoomUtils.getDate(mNewRoom, 1));
        newDatePanelMonth.setText(RoomUtils.getDate(mNewRoom, 2));
        newRoomTitle.setText(RoomUtils.getTitle(activity, mNewRoom));
        newRoomInfo.setText(RoomUtils.getSubTitle(activity, mNewRoom));
        newDatePanel.setBackgroundResource(RoomUtils.getRoomBackgroundDrawable(mNewRoom));

        // Starts the price request; the presenter answers through onGetPriceResponseSuccess or
        // onGetPriceResponseError.
        presenter.getBasketPriceRequest();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; ButterKnife throws if this binding was already unbound.
        unbinder.unbind();
    }

    @Override
    public void showLoading() {
        Logger.d("x", "SHOWLOADING");
        // INVISIBLE keeps the layout space of the summary and content while they are hidden,
        // whereas the progress bar is set to GONE when loading ends.
        summaryBox.setVisibility(View.INVISIBLE);
        contentView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        Logger.d("x", "HIDELOADING");
        progressBar.setVisibility(View.GONE);
        summaryBox.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetPriceResponseError(Throwable throwable) {
        Timber.i("onGetPriceResponseError %s", new Gson().toJson(throwable));
        showErrorAlertDialog(throwable, null, null);
    }

    @Override
    public void onGetPriceResponseSuccess() {
        // Example: a credit of 10.00 and a price of 12.50 make 10.00 < 12.50 true, so
        // showLowCredit receives the formatted credit; with equal values nothing is shown.
        mCredit = presenter.getCredit();
        mBasketPrice = presenter.getBasketPrice();
        summaryPrice.setText(DomainUtils.formatPrice(mBasketPrice));
        Timber.i("mbasketprice: %s mCredit: %s", mBasketPrice, mCredit);
        if (mCredit < mBasketPrice) showLowCredit(DomainUtils.formatPrice(mCredit));
    }

    @Override
    public void onResponseError(Throwable throwable) {
    }

    @Override
    public void onResponseSuccess() {
    }

    @Override
    public void onGetReservationsResponseSuccess() {
        // Re-enables the button that onSearchButtonClicked disabled when it sent the request.
        searchButton.setClickable(true);
        detachKeyboard();

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.AlertDialogStyle);
        dialog.setMessage(getString(R.string.reservation_update_success));
        // The dialog cannot be cancelled, so the only way out is the positive button, which routes
        // back to the reserved rooms menu and closes the activity with RESULT_OK.
        dialog.setCancelable(false);
        dialog.setPositiveButton(getString(R.string.button_postive), (dialog1, which) -> {
            presenter.setMainFragmentId(R.id.menu_reserved_rooms);
            // Asks listeners on the default EventBus to switch to the reserved rooms screen; the
            // same menu id is also stored through the presenter.
            EventBus.getDefault().post(new ChangeFragmentEvent(R.id.menu_reserved_rooms));
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        });
        dialog.show();
    }

    @Override
    public void onGetReservationsResponseError(Throwable throwable) {
        detachKeyboard();
        searchButton.setClickable(true);

        // The first listener retries the change request; the second gives up and finishes the
        // activity with RESULT_CANCELED.
        showErrorAlertDialog(throwable,
                (dialog, which) -> {
                    presenter.getReservationChangeConfirmation();
                },
                (dialog, which) -> {
                    activity.setResult(Activity.RESULT_CANCELED);
                    activity.finish();
                });
    }

    @OnClick(R.id.searchButton)
    public void onSearchButtonClicked() {
        // Proceeds only while the button is clickable. The flag is cleared before the request is
        // sent, so repeat taps are ignored until a response restores it.
        if (searchButton.isClickable()) {
            searchButton.setClickable(false);
            presenter.getReservationChangeConfirmation();
        }
    }

    public void updateBottomBar() {
        // Fills the credit label and the two other bottom bar labels from the presenter and its
        // preferences; this must run after binding.
        changeFragmentCredit.setText(presenter.getActualCredit());
        buttonDv.setText(BottomBarUtils.getDavinci(presenter.getPreferences(), getActivity()));
        buttonSpm.setText(BottomBarUtils.getMarket(presenter.getPreferences(), getActivity()));
    }
}
