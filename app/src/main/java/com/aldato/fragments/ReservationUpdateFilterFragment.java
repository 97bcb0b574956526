/*
 * Lets the user pick a free room, from rooms grouped by department, to replace an already reserved
 * room, then opens a confirmation screen for the swap. newInstance packs the reservation into the
 * arguments, which onCreateView hands to the presenter through onEnterScope; saved state goes
 * through onExitScope and comes back through onEnterScope in onActivityCreated. Each onResume asks
 * the presenter for the free group rooms, and the ReservationUpdateFilterView callbacks show the
 * loading state, an error with a retry, or the groups. Selection state (chosen room and group
 * position) lives in the presenter, and the reserve button is visible only while a room is
 * selected there.
 */
package com.aldato.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.aldato.R;
import com.aldato.RoomServiceApp;
import com.aldato.activities.ReservationUpdateConfirmActivity;
import com.aldato.adapters.FreeRoomRecyclerViewAdapter;
import com.aldato.models.response.grouprooms.Group;
import com.aldato.models.response.reservation.Department;
import com.aldato.models.response.reservation.ReservationType;
import com.aldato.models.response.reservation.ReservedRoom;
import com.aldato.models.response.reservation.Room;
import com.aldato.models.response.reservation.RoomType;
import com.aldato.presenters.ReservationUpdateFilterPresenter;
import com.aldato.utils.Analytics;
import com.aldato.utils.BottomBarUtils;
import com.aldato.utils.RoomUtils;
import com.aldato.utils.SimpleDividerItemDecoration;
import com.aldato.views.ReservationUpdateFilterView;

import de.mrapp.android.dialog.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ReservationUpdateFilterFragment extends BaseFragment implements ReservationUpdateFilterView {

    /**
     * Built in onCreateView over groupList; its click lambda refers back to this field, so the
     * field must be assigned before any row can be clicked.
     */
    private FreeRoomRecyclerViewAdapter mAdapter;
    @BindView(R.id.content_view)
    LinearLayout contentView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    @BindView(R.id.emptyViewtitleTextView)
    TextView emptyViewtitleTextView;
    @BindView(R.id.reservationRoomButton)
    AppCompatButton reservationRoomButton;

    @BindView(R.id.bottom_bar) LinearLayout bottomBar;
    @BindView(R.id.change_fragment_credit) TextView changeFragmentCredit;
    @BindView(R.id.button_dv) TextView buttonDv;
    @BindView(R.id.button_spm) TextView buttonSpm;
    /**
     * Read from a resource boolean; updateBottomBar hides the bottom bar entirely when it is true.
     */
    @BindBool(R.bool.isTablet) boolean isTablet;


    private Unbinder unbinder;

    private List<Room> roomList = new ArrayList<>();
    /**
     * Starts empty so the adapter gets a non-null list before the first response;
     * onResponseSuccess swaps in the presenter's list.
     */
    private List<Group> groupList = new ArrayList<>();

    /**
     * Index of the checked item within the current group's rooms; reset to 0 each time the dialog
     * opens, to match the item the dialog pre-checks.
     */
    private int selectedRoomPosition=0;


    @Inject
    ReservationUpdateFilterPresenter presenter;
    @Inject
    Analytics analytics;

    public ReservationUpdateFilterFragment() {
    }

	
    /**
     * datefrom and dateto must not be null, because putLong unboxes them to primitive longs and a
     * null would throw NullPointerException.
     */
    public static ReservationUpdateFilterFragment newInstance(ReservedRoom reservedroom, ReservationType reservationType, RoomType roomType,
                                                        Department department, Long datefrom, Long dateto) {
        ReservationUpdateFilterFragment fragment = new ReservationUpdateFilterFragment();
        Bundle args = new Bundle();
        args.putParcelable("reserved_room", reservedroom);
        args.putParcelable("reservationType", reservationType);
        args.putParcelable("reservationRoomType", roomType);
        args.putParcelable("reservationDepartment", department);
        args.putLong("reservationDateFrom", datefrom);
        args.putLong("reservationDateTo", dateto);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * savedInstanceState is null on first creation, so only the arguments passed in onCreateView
     * seed the presenter; on recreation the saved state is applied after them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.onAttach(this);
        presenter.setContext(getContext());
        if(savedInstanceState != null){
            Timber.e("[fragment instance] onActivityCreated savedInstanceState: %s", savedInstanceState);
            presenter.onEnterScope(savedInstanceState);
        }
    }

    /**
     * The presenter writes its state into outState before the base class saves, so
     * onActivityCreated can restore it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        Timber.e("[fragment instance] onSaveInstanceState: %s", outState);
        presenter.onExitScope(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenter.onDetach(this);
    }

    /**
     * The presenter is released when the fragment stops and attached again in onResume.
     */
    @Override
    public void onStop() {
        super.onStop();
        presenter.onDetach(this);
    }

    /**
     * Must run in onCreate, before onCreateView, because onCreateView already calls the injected
     * presenter.
     */
    protected void setupComponent() {
        RoomServiceApp.instance().loginComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupComponent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reservation_update_filter, container, false);
        // The returned Unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        presenter.onAttach(this);
        presenter.setContext(activity);

        // Runs after binding and after injection, since it writes to bound views and reads from
        // the presenter.
        updateBottomBar();

        if (getArguments() != null) {
            Timber.e("[fragment instance] getArguemnts: %s", getArguments());
            presenter.onEnterScope(getArguments());
        }
        // a click while a room is selected clears the selection, otherwise the room picker opens
        mAdapter = new FreeRoomRecyclerViewAdapter(groupList,
                (groupPosition) -> {
                    // Clearing also drops the adapter's highlight and, through openUpdateConfirm,
                    // hides the reserve button.
                    if (presenter.getSelectedRoom() != null) {
                        presenter.setSelectedRoom(null);
                        presenter.setSelectedGroupPosition(null);
                        mAdapter.selectRoom(null, null);
                        openUpdateConfirm();
                    }
                    else {
                        showRoomDialog(groupPosition);
                    }
                });

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration( activity));
        recyclerView.setAdapter(mAdapter);

        emptyViewtitleTextView.setText(getString(R.string.reservation_update_empty_title));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * The button is hidden and the groups are fetched again on every resume, for example after
     * returning from the confirmation screen; onResponseSuccess shows the button again if the
     * presenter still holds a room.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.onAttach(this);
        reservationRoomButton.setVisibility(View.GONE);
        presenter.getFreeGroupRooms();
    }

    /**
     * Looks up the group by adapter position in the presenter's list; a group with no rooms opens
     * nothing. The first room is stored in the presenter before the user confirms, which is why
     * cancel has to set it back to null.
     */
    public void showRoomDialog(int groupPosition){
        Group group = presenter.getGroupsList().get(groupPosition);

        if (!group.getRoom().isEmpty()) {
            selectedRoomPosition = 0;
            presenter.setSelectedRoom(group.getRoom().get(selectedRoomPosition));
            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(getContext(),
                    RoomUtils.getDialogStyle(group.getDepartment().getId()));
            dialogBuilder.setCustomTitle(customDialogHeader(group));
            dialogBuilder.setSingleChoiceItems(group.getRoomNames(), 0,
                    (dialog, position) -> selectedRoomPosition = position);
            dialogBuilder.showButtonBarDivider(true);
            dialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                presenter.setSelectedGroupPosition(groupPosition);
                presenter.setSelectedRoom(group.getRoom().get(selectedRoomPosition));
                // Passes the stored position and room to the adapter so it can mark that row, then
                // redraws the whole list.
                mAdapter.selectRoom(presenter.getSelectedGroupPosition(), presenter.getSelectedRoom());
                mAdapter.notifyDataSetChanged();
                openUpdateConfirm();
            });
            // Cancel clears the chosen room and reloads the groups; the stored group position is
            // left as it was.
            dialogBuilder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                presenter.setSelectedRoom(null);
                presenter.getFreeGroupRooms();                
                openUpdateConfirm();
            });

            MaterialDialog dialog = dialogBuilder.create();
            dialog.show();
        }

    }

    /**
     * Only shows or hides the reserve button according to whether the presenter holds a selected
     * room; nothing is opened here.
     */
    public void openUpdateConfirm(){                                
        if(presenter.getSelectedRoom()!=null) {
            reservationRoomButton.setVisibility(View.VISIBLE);
        } else {
            reservationRoomButton.setVisibility(View.GONE);            
        }
    }


    /**
     * Sends the reservation type, the original reserved room and the newly selected room; the
     * request is started from the host activity, so the result is delivered to the activity's
     * onActivityResult rather than this fragment's.
     */
    @OnClick(R.id.reservationRoomButton)
    public void setReservationRoomButtonClicked(){
        Intent act = new Intent(activity, ReservationUpdateConfirmActivity.class);
        act.putExtra("reservationType", presenter.getReservationType());
        act.putExtra("reserved_room", presenter.getReservedRoom());
        act.putExtra("reserved_new_room", presenter.getSelectedRoom());
        activity.startActivityForResult(act, REQUEST_CLOSE_TO_RESERVATION_UPDATE_FILTER);
    }




    @Override
    public void onSearchSuccess() {
    }

    @Override
    public void onSearchError(Throwable t) {
    }



    /**
     * INVISIBLE keeps the content's layout space while the progress bar is shown.
     */
    @Override
    public void showLoading() {
        contentView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        contentView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * The error dialog's action repeats the fetch; no second listener is passed.
     */
    @Override
    public void onResponseError(Throwable t) {
        showErrorAlertDialog(t, (dialogInterface, i) -> {
            presenter.getFreeGroupRooms();
        }, null);
    }
    

    /**
     * With no groups the empty view replaces the content and the adapter is left untouched;
     * otherwise the adapter receives the new list.
     */
    @Override
    public void onResponseSuccess () {
        groupList = presenter.getGroupsList();
        if (groupList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            mAdapter.update(groupList);
        }
        // Re-syncs the button after every load, since onResume hid it before fetching.
        openUpdateConfirm();
    }

    /**
     * On phones fills the bar with the presenter's credit and two labels built from its
     * preferences; on tablets the bar is hidden and nothing is read.
     */
    public void updateBottomBar(){
        if(isTablet) {
            bottomBar.setVisibility(View.GONE);
        } else {
            changeFragmentCredit.setText(presenter.getActualCredit());
            buttonDv.setText(BottomBarUtils.getDavinci(presenter.getPreferences(), getActivity()));
            buttonSpm.setText(BottomBarUtils.getMarket(presenter.getPreferences(), getActivity()));
            bottomBar.setVisibility(View.VISIBLE);
        }
    }    
}
