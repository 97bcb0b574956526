/*
 * Shows a room reservation basket with its room list, total price, the user's credit and a buy
 * button, and leaves the work to an injected ReservationBasketPresenter. onCreate injects the
 * presenter. onCreateView then binds the views, gives the presenter this view and the activity,
 * loads the arguments into it, fills the list from it and asks it for the basket price. The
 * presenter replies through the ReservationBasketView callbacks, which update the price, warn when
 * credit is below the price and show dialogs that end the activity with a result code. Saved state
 * goes through the presenter's onExitScope and onEnterScope.
 */
package com.aldato.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.aldato.adapters.BasketRecyclerViewAdapter;
import com.aldato.models.response.reservation.ReservationType;
import com.aldato.modelsNew.Response.Room;
import com.aldato.presenters.ReservationBasketPresenter;
import com.aldato.utils.Analytics;
import com.aldato.utils.BottomBarUtils;
import com.aldato.utils.DividerItemDecoration;
import com.aldato.utils.DomainUtils;
import com.aldato.views.ReservationBasketView;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class ReservationBasketFragment extends BaseFragment implements ReservationBasketView {

    private Unbinder unbinder;
    private BasketRecyclerViewAdapter mAdapter;
    /**
     * Total shown in summaryPrice; it is reset to zero on each view creation and replaced when the
     * price response arrives.
     */
    private Float mBasketPrice = 0F;

    @BindView(R.id.summaryBox) RelativeLayout summaryBox;
    @BindView(R.id.contentView) RelativeLayout contentView;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.summaryPrice) TextView summaryPrice;
    @BindView(R.id.reservationRoomButton) AppCompatButton reservationRoomButton;
    @BindView(R.id.change_fragment_credit) TextView changeFragmentCredit;
    @BindView(R.id.button_dv) TextView buttonDv;
    @BindView(R.id.button_spm) TextView buttonSpm;
    @Inject
    Analytics analytics;
    /**
     * Read from the isTablet resource; it picks between switching fragments through listener and
     * finishing the activity in the dialog handlers.
     */
    @BindBool(R.bool.isTablet) boolean isTablet;
    @Inject
    ReservationBasketPresenter presenter;
    /**
     * Credit read from the presenter in onCreateView and compared with the basket price once the
     * price response arrives.
     */
    private Float mCredit;

    /**
     * Uses an empty argument bundle, so getArguments is non-null and onCreateView still passes the
     * empty bundle to presenter.onEnterScope.
     */
    public static ReservationBasketFragment newInstance() {
        ReservationBasketFragment fragment = new ReservationBasketFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the basket list and reservation type under the keys reservationType and
     * reservationBasketList; onCreateView hands this bundle to presenter.onEnterScope.
     */
    public static ReservationBasketFragment newInstance(ArrayList<Room> basketList, ReservationType reservationType) {
        ReservationBasketFragment fragment = new ReservationBasketFragment();
        Bundle args = new Bundle();
        args.putParcelable("reservationType", reservationType);
        args.putSerializable("reservationBasketList", basketList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onCreateView and the lifecycle methods use
        // presenter.
        setupComponent();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onAttach(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onAttach(this);
    }

    @Override
    public void onStop() {
        presenter.onDetach(this);
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenter.onDetach(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.onAttach(this);
        presenter.setContext(activity);
        // On a first start savedInstanceState is null; after recreation it holds what
        // onSaveInstanceState let the presenter write.
        presenter.onEnterScope(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into outState before the superclass saves the bundle.
        presenter.onExitScope(outState);
        super.onSaveInstanceState(outState);
    }

    protected void setupComponent() {
        RoomServiceApp.instance().loginComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reservation_basket, container, false);
        // Binding must come before updateBottomBar and the recyclerView setup, because both read
        // the bound fields.
        unbinder = ButterKnife.bind(this, view);
        presenter.onAttach(this);
        presenter.setContext(activity);
        updateBottomBar();
        if (getArguments() != null) {
            // The presenter gets the arguments before getBasketList and getReservationType are
            // read for the adapter below.
            presenter.onEnterScope(getArguments());
        }

        mAdapter = new BasketRecyclerViewAdapter(presenter.getBasketList(),
                                                 presenter.getReservationType(),
                                                 false);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        // Zero is shown until onGetPriceResponseSuccess puts in the real total.
        mBasketPrice = 0F;
        summaryPrice.setText(DomainUtils.formatPrice(mBasketPrice));
        mCredit = presenter.getCredit();
        // The answer comes back later through onGetPriceResponseSuccess or
        // onGetPriceResponseError.
        presenter.getBasketPriceRequest();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the next onCreateView makes a new binding.
        unbinder.unbind();
    }

    @Override
    public void showLoading() {
        summaryBox.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        summaryBox.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.reservationRoomButton)
    public void onReservationButtonClicked() {
        // The clickable flag blocks a second buy while one is pending; onResponseError and
        // onResponseSuccess set it back to true.
        if (reservationRoomButton.isClickable()) {
            reservationRoomButton.setClickable(false);
            presenter.buy();
        }
    }

    @Override
    public void onResponseError(Throwable e) {
        reservationRoomButton.setClickable(true);
        detachKeyboard();
        // The first listener retries buy. The second sets the main fragment to reserved rooms,
        // switches to the reservation menu on tablets and finishes the activity with
        // RESULT_CANCELED.
        showErrorAlertDialog(e, (dialog, which) -> {
            presenter.buy();
        }, (dialog, which) -> {
            presenter.setMainFragmentId(R.id.menu_reserved_rooms);
            if (isTablet)
                listener.onChangeFragment(R.id.menu_reservation);
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        });
    }

    @Override
    public void onResponseSuccess() {
        reservationRoomButton.setClickable(true);
        detachKeyboard();
        // The dialog cannot be cancelled, so the user leaves only through the positive button,
        // which finishes the activity with RESULT_OK.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogStyle);
        builder.setMessage(getString(R.string.reservation_success));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.button_postive), (dialog, which) -> {
            presenter.setMainFragmentId(R.id.menu_reserved_rooms);
            if (isTablet) {
                listener.onChangeFragment(R.id.menu_reserved_rooms);
            }
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        });
        builder.show();
    }

    @Override
    public void onGetPriceResponseError(Throwable e) {
        // Logs the throwable serialized to JSON with Gson.
        Timber.i("onGetPriceResponseError %s", new Gson().toJson(e));
        // Passes null where onResponseError passes a retry listener; the other listener finishes
        // the activity with RESULT_CANCELED.
        showErrorAlertDialog(e, null, (dialog, which) -> {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        });
    }

    @Override
    public void onGetPriceResponseSuccess() {
        mBasketPrice = presenter.getBasketPrice();
        summaryPrice.setText(DomainUtils.formatPrice(mBasketPrice));
        // Example: credit 50 and price 80 give 50 < 80, so the warning shows the formatted 50;
        // equal values show no warning.
        if (mCredit < mBasketPrice) {
            showLowCredit(DomainUtils.formatPrice(mCredit));
        }
    }

    @Override
    public void showLowCredit(String actualCredit) {
        detachKeyboard();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogStyle);
        builder.setTitle(getString(R.string.credit_message_title));
        builder.setMessage(String.format(getString(R.string.credit_message_content), actualCredit));
        builder.setPositiveButton(getString(R.string.credit_message_button_positive),
                (dialog, id) -> {
                    presenter.setMainFragmentId(R.id.menu_credit);
                    if (listener != null) {
                        presenter.setMainFragmentId(R.id.menu_credit);
                        listener.onChangeFragment(R.id.menu_credit);
                        if (isTablet) {
                            getFragmentManager().popBackStackImmediate();
                        } else {
                            activity.setResult(20002);
                            activity.finish();
                        }
                    }
                }
        );
        builder.setNegativeButton(getString(R.string.credit_message_button_negative), null);
        builder.show();
    }

    /**
     * Fills the bottom bar texts from the presenter's credit and preferences, so it can only run
     * after the views are bound.
     */
    public void updateBottomBar() {
        changeFragmentCredit.setText(presenter.getActualCredit());
        buttonDv.setText(BottomBarUtils.getDavinci(presenter.getPreferences(), getActivity()));
        buttonSpm.setText(BottomBarUtils.getMarket(presenter.getPreferences(), getActivity()));
    }

    /**
     * Ends the activity with the same result code 20002 that the low-credit dialog uses on phones.
     */
    @OnClick(R.id.change_fragment_credit)
    public void onChangeFragmentClicked() {
        activity.setResult(20002);
        activity.finish();
    }
}
