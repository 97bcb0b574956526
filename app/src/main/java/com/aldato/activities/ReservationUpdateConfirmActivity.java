/*
 * Shows a confirmation screen for moving an existing reservation to a new room. onCreate hands the
 * current reserved room, the new room and the reservation type from the intent to the injected
 * presenter. It then builds the fragment from the presenter's getters, so the fragment and
 * presenter start from the same values. The presenter is attached in onCreate and again in each
 * onResume, and detached in onStop. The presenter ends the screen through close(), and the home
 * button behaves like back.
 */
package com.aldato.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;

import com.aldato.R;
import com.aldato.RoomServiceApp;
import com.aldato.fragments.ReservationUpdateConfirmFragment;
import com.aldato.models.response.reservation.ReservationType;
import com.aldato.models.response.reservation.ReservedRoom;
import com.aldato.models.response.reservation.Room;
import com.aldato.presenters.ReservationUpdateConfirmPresenter;
import com.aldato.utils.Analytics;
import com.aldato.views.ReservationUpdateConfirmView;

import javax.inject.Inject;

public class ReservationUpdateConfirmActivity extends BaseActivity implements ReservationUpdateConfirmView {

    @Inject
    Analytics analytics;
    @Inject
    ReservationUpdateConfirmPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Fragment frag;
    private ReservedRoom mCurrentRoom;
    private Room mNewRoom;
    private ReservationType reservationType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fragment);
        super.onCreate(savedInstanceState);
        // The presenter is used straight after super.onCreate, so the base class must already have
        // run setupComponent and filled the @Inject fields by this point.
        presenter.onAttach(this);
        Intent intent = getIntent();
        if (intent != null) {
            mCurrentRoom = intent.getParcelableExtra("reserved_room");
            mNewRoom = intent.getParcelableExtra("reserved_new_room");
            reservationType = intent.getParcelableExtra("reservationType");
            presenter.setCurrentRoom(mCurrentRoom);
            presenter.setNewRoom(mNewRoom);
            presenter.setReservationType(reservationType);
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Values are read back from the presenter rather than the fields, so if the intent was
        // null the fragment gets whatever the presenter already held.
        frag = ReservationUpdateConfirmFragment.newInstance(presenter.getCurrentRoom(), presenter.getNewRoom(), presenter.getReservationType());

        if (savedInstanceState == null) {
            this.getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, frag, "UPDATE_CONFIRM_FRAGMENT")
                    .disallowAddToBackStack()
                    .commit();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This reattaches after onStop's detach when the screen comes back; on first start it
        // repeats the attach done in onCreate.
        presenter.onAttach(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onDetach(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void setupComponent() {
        // Fills presenter and analytics through the login component; both stay null until this
        // runs.
        RoomServiceApp.instance().loginComponent().inject(this);
    }

    @Override
    public void onResponseError(Throwable e) {
    }

    @Override
    public void onResponseSuccess() {
    }

    /**
     * Reached through ReservationUpdateConfirmView; it finishes without calling setResult, so the
     * caller receives RESULT_CANCELED.
     */
    @Override
    public void close() {
        finish();
    }

    @Override
    public void onGetReservationsResponseSuccess() {
    }

    @Override
    public void onGetReservationsResponseError(Throwable e) {
    }

    @Override
    public void onGetPriceResponseSuccess() {
    }

    @Override
    public void onGetPriceResponseError(Throwable e) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // Sends the toolbar up arrow down the same path as the system back button instead
                // of finishing directly.
                this.onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

}
