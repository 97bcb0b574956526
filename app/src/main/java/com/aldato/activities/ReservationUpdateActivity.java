/*
 * Opens a ReservationFragment for an existing reserved room, read as the "reserved_room"
 * parcelable from the launching intent; the activity only sets up an up-enabled toolbar and places
 * the fragment, and every response callback here is empty.
 */
package com.aldato.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import butterknife.BindBool;
import butterknife.BindView;

import com.aldato.R;
import com.aldato.fragments.ReservationFragment;
import com.aldato.models.response.reservation.ReservedRoom;

public class ReservationUpdateActivity extends BaseActivity {

    private ReservedRoom reservedRoom;
    private Fragment frag;

    @BindBool(R.bool.isTablet)
    boolean isTablet;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fragment);
        // The toolbar is used after this call without being bound in this class, so the base
        // onCreate must have bound it against the layout set just before.
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            // An absent extra gives null, which reaches newInstance unchanged.
            reservedRoom = intent.getParcelableExtra("reserved_room");
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        frag = ReservationFragment.newInstance(reservedRoom);

        // Adding only when there is no saved state avoids a second copy after rotation: the
        // FragmentManager restores the tagged fragment itself, and the frag built above then stays
        // unattached.
        if (savedInstanceState == null) {
            this.getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, frag, "UPDATE_FRAGMENT")
                    .disallowAddToBackStack()
                    .commit();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void setupComponent() {
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onResponseError(Throwable e) {
    }

    @Override
    public void onResponseSuccess() {
    }

}
