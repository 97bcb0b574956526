/*
 * Shows two lists of rooms, free and reserved, which it gets from an injected WaitingRoomPresenter
 * that calls back into this fragment through the WaitingRoomView methods. Each resume and each
 * swipe-to-refresh asks the presenter for rooms. The success callback loads the presenter's free
 * and reserved lists into the two RecyclerView adapters, then shows or hides each section and the
 * empty view. Tapping a free room opens ReservationWaitingRoomActivity for a result and passes
 * that room as the "waiting_room" extra. ButterKnife binds the view fields in onCreateView, and
 * onDestroyView releases them.
 */
package com.aldato.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aldato.R;
import com.aldato.RoomServiceApp;
import com.aldato.activities.ReservationWaitingRoomActivity;
import com.aldato.adapters.FreeWaitingRoomRecyclerViewAdapter;
import com.aldato.adapters.WaitingRoomRecyclerViewAdapter;
import com.aldato.models.response.reservation.Room;
import com.aldato.presenters.WaitingRoomPresenter;
import com.aldato.utils.Analytics;
import com.aldato.utils.SimpleDividerItemDecoration;
import com.aldato.views.WaitingRoomView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class WaitingRoomFragment extends BaseFragment implements WaitingRoomView {

    private EventBus bus = EventBus.getDefault();

    @BindView(R.id.contentView) RelativeLayout contentView;
    @BindView(R.id.emptyView) RelativeLayout emptyView;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.freeWaitingRooms) RecyclerView freeWaitingRooms;
    @BindView(R.id.freeWaitingRoomsContainer) LinearLayout freeWaitingRoomsContainer;
    @BindView(R.id.reservedWaitingRooms) RecyclerView reservedWaitingRooms;
    @BindView(R.id.reservedWaitingRoomsContainer) LinearLayout reservedWaitingRoomsContainer;
    @BindView(R.id.lSwipeRefresh) SwipeRefreshLayout lSwipeRefresh;

    public Unbinder unbinder;

    /**
     * These lists start empty and are given to the adapters at creation; each successful load
     * replaces them with whatever the presenter's getters return.
     */
    private List<Room> waitingRoomList = new ArrayList<>();
    private FreeWaitingRoomRecyclerViewAdapter freeRoomsAdapter;
    private WaitingRoomRecyclerViewAdapter waitingRoomsAdapter;
    private List<Room> freeRoomList = new ArrayList<>();

    @Inject WaitingRoomPresenter presenter;
    @Inject Analytics analytics;

    /**
     * The argument bundle is empty, and nothing in this class reads arguments.
     */
    public static WaitingRoomFragment newInstance() {
        WaitingRoomFragment fragment = new WaitingRoomFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onActivityCreated uses presenter.
        setupComponent();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView and onResume also call onAttach, so the presenter receives repeated
        // onAttach calls for the same view.
        presenter.onAttach(this);
    }

    protected void setupComponent() {
        RoomServiceApp.instance()
                .loginComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_waiting_room, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupComponent();
        presenter.onAttach(this);

        // The tapped position is looked up in presenter.getFreeRoomList(), not in freeRoomList, so
        // positions match the rows on screen only while the adapter shows the list set in
        // onGetWaitingRoomResponseSuccess.
        freeRoomsAdapter = new FreeWaitingRoomRecyclerViewAdapter(freeRoomList, (position) -> {
            Intent act = new Intent(activity, ReservationWaitingRoomActivity.class);
            act.putExtra("waiting_room", presenter.getFreeRoomList().get(position));
            // 20001 is the request code that comes back with the activity's result.
            startActivityForResult(act, 20001);
        });

        freeWaitingRooms.setLayoutManager(new LinearLayoutManager(activity));
        freeWaitingRooms.addItemDecoration(new SimpleDividerItemDecoration(activity));
        freeWaitingRooms.setAdapter(freeRoomsAdapter);
        // Nested scrolling is off for both lists so they scroll with the surrounding layout rather
        // than on their own.
        freeWaitingRooms.setNestedScrollingEnabled(false);

        waitingRoomsAdapter = new WaitingRoomRecyclerViewAdapter(waitingRoomList);
        reservedWaitingRooms.setLayoutManager(new LinearLayoutManager(activity));
        reservedWaitingRooms.addItemDecoration(new SimpleDividerItemDecoration(activity));
        reservedWaitingRooms.setAdapter(waitingRoomsAdapter);
        reservedWaitingRooms.setNestedScrollingEnabled(false);

        lSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner keeps running until onGetWaitingRoomResponseSuccess or
                // onGetWaitingRoomResponseError calls setRefreshing(false).
                presenter.getWaitingRoomsRequest();
                // Both adapters get fresh empty lists, so old rooms disappear while the request is
                // still running.
                freeRoomsAdapter.update(new ArrayList<>());
                waitingRoomsAdapter.update(new ArrayList<>());
                emptyView.setVisibility(View.GONE);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears every @BindView field to null, and they stay null until onCreateView binds
        // them again.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onAttach(this);
        // Rooms reload on every resume, including the return from ReservationWaitingRoomActivity.
        presenter.getWaitingRoomsRequest();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenter.onDetach(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // presenter.onDetach runs in both onStop and onDetach, so a fragment that is stopped and
        // then detached detaches twice; onResume attaches it again after a stop.
        presenter.onDetach(this);
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading each hide one of contentView and progressBar and show the
        // other.
        contentView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponseError(Throwable e) {

    }

    @Override
    public void onResponseSuccess() {

    }

    @Override
    public void onGetWaitingRoomResponseError(Throwable e) {
        // The retry listener calls getWaitingRoomsRequest again, and the line below stops the
        // refresh spinner whether or not the user retries.
        showErrorAlertDialog(
                e,
                (dialog, which) -> presenter.getWaitingRoomsRequest(),
                null
        );
        lSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void onGetWaitingRoomResponseSuccess() {
        // The fields are replaced with the presenter's lists so that the emptiness checks below
        // test the same lists the adapters were given.
        freeRoomList = presenter.getFreeRoomList();
        freeRoomsAdapter.update(freeRoomList);
        waitingRoomList = presenter.getWaitingRoomList();
        waitingRoomsAdapter.update(waitingRoomList);

        // Each section hides on its own when its list is empty, and emptyView appears only when
        // both are empty. For example, with 0 free and 3 reserved rooms, the free container is
        // hidden, the reserved one is shown, and emptyView stays gone.
        if (freeRoomList.isEmpty()) {
            freeWaitingRoomsContainer.setVisibility(View.GONE);
        } else {
            freeWaitingRoomsContainer.setVisibility(View.VISIBLE);
        }
        if (waitingRoomList.isEmpty()) {
            reservedWaitingRoomsContainer.setVisibility(View.GONE);
        } else {
            reservedWaitingRoomsContainer.setVisibility(View.VISIBLE);
        }
        if (freeRoomList.isEmpty() && waitingRoomList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        lSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bus.unregister(this);
    }

}
