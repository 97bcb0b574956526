/*
 * Hosts the reservation basket screen. It sets up the toolbar with an up arrow. On a first
 * creation only, it lets the presenter read the launching intent's extras and then adds a basket
 * fragment built from the presenter's room list and reservation type. On recreation the fragment
 * manager restores the existing fragment, so the presenter is not entered again and no second
 * fragment is added. Errors are shown in an alert dialog, and success needs no action here.
 */
package com.aldato.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;

import com.aldato.R;
import com.aldato.RoomServiceApp;
import com.aldato.fragments.ReservationBasketFragment;
import com.aldato.modelsNew.Response.Room;
import com.aldato.presenters.ReservationBasketPresenter;
import com.aldato.utils.Analytics;

import java.util.ArrayList;

import javax.inject.Inject;

public class ReservationBasketActivity extends BaseActivity {

    @Inject
    ReservationBasketPresenter presenter;
    @Inject
    Analytics analytics;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate because toolbar is read right after super
        // returns, so the layout holding it must already be in place.
        setContentView(R.layout.activity_fragment);
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        if (savedInstanceState == null) {
            // onEnterScope has to run before getBasketList and getReservationType, since the
            // fragment is built from their results. The cast requires the presenter's list to be
            // an ArrayList, which is the type the fragment factory takes.
            presenter.onEnterScope(getIntent().getExtras());
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container,
                            ReservationBasketFragment.newInstance((ArrayList<Room>) presenter.getBasketList(), presenter.getReservationType()),
                            "RESERVATION_BASKET_FRAGMENT")
                    .disallowAddToBackStack()
                    .commit();
        }
    }

    @Override
    protected void setupComponent() {
        RoomServiceApp.instance().loginComponent().inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow reports android.R.id.home, and it is sent down the same path as
        // the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResponseError(Throwable error) {
        showErrorAlertDialog(error, null, null);
    }

    @Override
    public void onResponseSuccess() {
    }
}
