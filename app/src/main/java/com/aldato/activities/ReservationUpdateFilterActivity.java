/*
 * Opens the filter step of a reservation update. It passes a reserved room, reservation type, room
 * type, department and a from/to date range from the intent into a
 * ReservationUpdateFilterFragment. The toolbar is set up before the extras are read, and the
 * fragment is added only on first creation; after that the FragmentManager restores it. When a
 * screen started under REQUEST_CLOSE_TO_RESERVATION_UPDATE_FILTER returns RESULT_OK, this activity
 * sets RESULT_OK itself and finishes, so a success closes this step as well. The loading and
 * response callbacks from the base class are left empty.
 */
package com.aldato.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindBool;
import butterknife.BindView;

import com.aldato.R;
import com.aldato.RoomServiceApp;
import com.aldato.fragments.BaseFragment;
import com.aldato.fragments.ReservationUpdateFilterFragment;
import com.aldato.models.response.reservation.Department;
import com.aldato.models.response.reservation.ReservationType;
import com.aldato.models.response.reservation.ReservedRoom;
import com.aldato.models.response.reservation.RoomType;
import com.aldato.utils.Analytics;

import javax.inject.Inject;

public class ReservationUpdateFilterActivity extends BaseActivity {

    @Inject
    Analytics analytics;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * These five values are set only from the intent in onCreate, and nothing here writes them
     * afterwards.
     */
    private ReservedRoom reservedRoom;
    private ReservationType reservationType;
    private RoomType roomType;
    private Department department;
    /**
     * These are boxed Longs: they stay null when the intent is null, but become 0 when the intent
     * exists and lacks the extra.
     */
    private Long dateFrom;
    private Long dateTo;
    private Fragment frag;
    @BindBool(R.bool.isTablet)
    boolean isTablet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fragment);
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        Intent intent = getIntent();
        if (intent != null) {
            reservedRoom = intent.getParcelableExtra("reserved_room");
            reservationType = intent.getParcelableExtra("reservationType");
            roomType = intent.getParcelableExtra("reservationRoomType");
            department = intent.getParcelableExtra("reservationDepartment");
            // getLongExtra falls back to 0L. For example, an intent holding only
            // "reservationDateTo" = 1700 gives dateFrom 0 and dateTo 1700.
            dateFrom = intent.getLongExtra("reservationDateFrom", 0L);
            dateTo = intent.getLongExtra("reservationDateTo", 0L);
        }

        frag = ReservationUpdateFilterFragment.newInstance(
                reservedRoom,
                reservationType,
                roomType,
                department,
                dateFrom,
                dateTo);

        // The fragment is added only without saved state, so a rotation keeps the restored
        // fragment instead of stacking a second one under the same tag.
        if (savedInstanceState == null) {
            this.getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, frag, "UPDATE_FILTER_FRAGMENT")
                    .disallowAddToBackStack()
                    .commit();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Adds nothing to the saved state; on recreation the values are read again from the
        // intent, which Android hands back to the recreated activity.
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void setupComponent() {
        // Only analytics is injected for this screen, since it has no presenter field.
        RoomServiceApp.instance()
                .loginComponent()
                .inject(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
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
            case BaseFragment.REQUEST_CLOSE_TO_RESERVATION_UPDATE_FILTER:
                // Only RESULT_OK is handled; a canceled or any other result code leaves the filter
                // screen open.
                switch (resultCode){
                    case Activity.RESULT_OK:
                        setResult(Activity.RESULT_OK);
                        finish();
                        break;
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int id = item.getItemId();
        switch(id) {
            case android.R.id.home:
                // Routes the up arrow through the back path, so it does not set any result.
                this.onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
