/*
 * Hosts one reservation fragment for a room-service flow and gives it the screen-type string and
 * room basket taken from the launching intent. onCreate reads the extras, sets up the toolbar with
 * an up arrow, builds the fragment, and adds it only on first creation. A reservation started
 * under REQUEST_RESERVATION may finish with RESULT_OK or with code 20002. In either case this
 * activity sets the same code as its own result and closes, so the outcome goes back one more
 * level to its caller.
 */
package com.aldato.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import butterknife.BindBool;
import butterknife.BindView;

import com.aldato.R;
import com.aldato.fragments.BaseFragment;
import com.aldato.fragments.ReservationCalendarRoomServiceFragment;
import com.aldato.modelsNew.Response.Room;

import java.util.ArrayList;

public class ReservationCalendarRoomServiceActivity extends BaseActivity {

    @BindBool(R.bool.isTablet)
    boolean isTablet;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Fragment frag;
    private String screenType;
    private ArrayList<Room> basketList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before the base onCreate, and toolbar is used right after it
        // without being bound here, so the @BindView fields must be bound against this layout
        // during super.onCreate.
        setContentView(R.layout.activity_fragment);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves the field null, and null is then passed to newInstance, the
            // same as when the intent itself is null.
            screenType = intent.getStringExtra("SERVICE:SCREEN:TYPE");
            // The unchecked cast holds only if the sender stored an ArrayList of Room; any other
            // Serializable under this key throws ClassCastException here.
            basketList = (ArrayList<Room>) intent.getSerializableExtra("reservationBasketList");
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        frag = ReservationCalendarRoomServiceFragment.newInstance(basketList, screenType);

        // On recreation the FragmentManager restores the fragment it already holds, so the
        // instance built above is never attached and frag does not point to the one on screen.
        if (savedInstanceState == null) {
            this.getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, frag, "RESERVATION_ROOM_SERVICE_FRAGMENT")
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
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onResponseError(Throwable e) {
    }

    @Override
    public void onResponseSuccess() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case BaseFragment.REQUEST_RESERVATION:
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                // This is checked apart from the RESULT_OK branch; any other result code under
                // this request leaves the activity open.
                if (resultCode == 20002) {
                    setResult(20002);
                    finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
