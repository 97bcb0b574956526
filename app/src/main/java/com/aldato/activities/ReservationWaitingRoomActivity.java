/*
 * Hosts the waiting-room reservation fragment. onCreate attaches the injected presenter, sets up
 * the toolbar, and lets the presenter read the intent's extras through onEnterScope. It then
 * builds the fragment from the room the presenter reports. The presenter is detached in onStop.
 * The price, room-type and response callbacks that the view interface declares are all empty here,
 * so none of those results change this activity's UI.
 */
package com.aldato.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.aldato.R;
import com.aldato.RoomServiceApp;
import com.aldato.fragments.ReservationWaitingRoomFragment;
import com.aldato.presenters.ReservationWaitingRoomPresenter;
import com.aldato.utils.Analytics;
import com.aldato.views.ReservationWaitingRoomView;

import javax.inject.Inject;

public class ReservationWaitingRoomActivity extends BaseActivity implements ReservationWaitingRoomView {

    @Inject
    Analytics analytics;
    @Inject
    ReservationWaitingRoomPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Fragment frag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fragment);
        super.onCreate(savedInstanceState);
        // Attaching before onEnterScope means any view call the presenter makes while reading the
        // extras reaches this activity; it relies on setupComponent having run inside
        // super.onCreate.
        presenter.onAttach(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        if (getIntent() != null)
            presenter.onEnterScope(getIntent().getExtras());

        // The room is read only after onEnterScope has run; with a null intent that step is
        // skipped, and the fragment gets whatever getRoom returns without it.
        frag = ReservationWaitingRoomFragment.newInstance(presenter.getRoom());

        // On recreation the restored fragment is kept and the one built above is not added.
        if (savedInstanceState == null) {
            this.getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, frag, "RESERVATION_WAITING_FRAGMENT")
                    .disallowAddToBackStack()
                    .commit();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onDetach(this);
    }

    @Override
    protected void setupComponent() {
        // Injects presenter and analytics, which must be in place before the onAttach call in
        // onCreate.
        RoomServiceApp.instance().loginComponent().inject(this);
    }

    @Override
    public void showPriceLoading() {
    }

    @Override
    public void hidePriceLoading() {
    }

    @Override
    public void hidePriceLoader() {

    }

    @Override
    public void onRoomTypesResponseSuccess() {
    }

    @Override
    public void onRoomTypesResponseError(Throwable e) {
    }

    @Override
    public void onGetPriceResponseSuccess() {
    }

    @Override
    public void onGetPriceResponseError(Throwable e) {
    }

    @Override
    public void onResponseError(Throwable e) {
    }

    @Override
    public void onResponseSuccess() {
    }

}
