/*
 * Shows reserved rooms in a list that can be filtered by room type and by department, together
 * with a notice of how many reservations remain. The presenter is attached at several lifecycle
 * steps and detached on stop and detach. onResume and pull-to-refresh ask it for reservations, and
 * onGetReservationsResponseSuccess copies its room list, rebuilds the two spinner option lists and
 * refreshes the adapter, the notice and the empty view. A spinner selection runs filterIdsAll over
 * roomList using positions into sizes and departments, where position 0 is the match-all entry.
 */
package com.aldato.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aldato.R;
import com.aldato.RoomServiceApp;
import com.aldato.adapters.RoomReservedRecyclerViewAdapter;
import com.aldato.models.response.reservation.ReservedRoom;
import com.aldato.presenters.ReservationReservedPresenter;
import com.aldato.utils.Analytics;
import com.aldato.utils.Logger;
import com.aldato.utils.SimpleDividerItemDecoration;
import com.aldato.views.ReservationReservedView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ReservationReservedFragment extends BaseFragment implements ReservationReservedView {

    @Inject
    ReservationReservedPresenter presenter;

    @Inject
    Analytics analytics;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.contentView)
    RelativeLayout contentView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.notifyContainer)
    LinearLayout notifyContainer;

    @BindView(R.id.notifyTextView)
    TextView notifyTextView;

    @BindView(R.id.emptyView)
    RelativeLayout emptyView;

    @BindView(R.id.lSwipeRefresh)
    SwipeRefreshLayout lSwipeRefresh;

    @BindView(R.id.sizeSpinner)
    Spinner sizeSpinner;

    @BindView(R.id.departmentSpinner)
    Spinner departmentSipnner;

    private RoomReservedRecyclerViewAdapter mAdapter;
    public Unbinder unbinder;
    /**
     * Created once per fragment instance; only its month is used, to set currentMonth.
     */
    private Calendar calendar = Calendar.getInstance(Locale.getDefault());

    private Integer maxMonthReservation = 20;
    /**
     * Counts listed reservations dated in currentMonth and is only ever increased, in
     * onGetReservationsResponseSuccess.
     */
    private Integer currentMonthReservation = 0;
    private Integer currentMonth;

    /**
     * Last selected position of each spinner. Both start at 0, the match-all entry, and both are
     * passed on every selection, so changing one spinner keeps the other spinner's filter.
     */
    private Integer mSizeFilterPosition = 0;
    private Integer mDepartmentFilterPosition = 0;

    private ArrayAdapter<String> mSizesSpinnerAdapter;
    private ArrayAdapter<String> mDepartmentsSpinnerAdapter;

    // vstupná rozsiahla db údajov
    private List<ReservedRoom> roomList = new ArrayList<>();
    // pracovné pole nesúce relevantné odfiltrované údaje
    // potrebné v nadväznosti na dropdown entitu
    private ArrayList<String> departments = new ArrayList<>();
    private ArrayList<String> sizes = new ArrayList<>();

    /**
     * Holds the latest filter result; each selection replaces it rather than adding to it.
     */
    private List<ReservedRoom> filteredModelList = new ArrayList<>();
    /**
     * Stays true until onCreateView has installed both spinner listeners; while it is true, the
     * listeners skip filtering.
     */
    private Boolean firstRun = true;

    /**
     * Attaches an empty arguments Bundle, since the fragment reads no arguments.
     */
    public static ReservationReservedFragment newInstance() {
        ReservationReservedFragment fragment = new ReservationReservedFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public ReservationReservedFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen here, before onCreateView and onActivityCreated use presenter;
        // otherwise they would throw NullPointerException.
        setupComponent();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onAttach is also called from onCreateView and onResume, so the presenter receives
        // repeated attaches of the same view.
        presenter.onAttach(this);
    }

    protected void setupComponent() {
        RoomServiceApp.instance().loginComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reservation_reserved, container, false);
        final Context context = view.getContext();

        // Views must be bound before any @BindView field is touched below; the unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        presenter.onAttach(this);

        // Calendar.MONTH counts from 0, so adding 1 gives the 1-based month that getMonth's "M"
        // format produces. For January that is 0 + 1 = 1.
        currentMonth = calendar.get(Calendar.MONTH)+1;
        // The adapter starts with whatever roomList holds now; later responses pass it new lists
        // through update.
        mAdapter = new RoomReservedRecyclerViewAdapter(roomList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(activity));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        lSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The request is sent first. Then both spinners go back to the match-all entry and
                // the list is cleared, until the success or error callback stops the refresh
                // indicator.
                presenter.getReservationMyRequest();

                sizeSpinner.setSelection(0);
                departmentSipnner.setSelection(0);

                mAdapter.update(new ArrayList<ReservedRoom>()); //vypraznit
            }
        });

        sizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Here you get the current item selected with position variable

                // prvotna inicializacia, vyuzita na zakazanie automatycke filtracie
                if(!firstRun) {
                    try {
                        // Only the size position changes here; the department position stays from
                        // the last department selection.
                        mSizeFilterPosition = position;

                        //FILTERING-BEGIN

                        filteredModelList = filterIdsAll(roomList, mSizeFilterPosition, mDepartmentFilterPosition);
                        mAdapter.update(filteredModelList);
                        recyclerView.scrollToPosition(0);
                        //FILTERING-END
                    }
                    catch(Throwable ex) {
                        // Any failure while filtering is logged under the tag "RRF" and swallowed,
                        // leaving the list as it was.
                        Logger.d("RRF", String.format("%s", ex.getLocalizedMessage()));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        departmentSipnner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Here you get the current item selected with position variable

                // prvotna inicializacia, vyuzita na zakazanie automatycke filtracie
                if(!firstRun) {
                    try {
                        // Mirrors the size listener: only the department position changes, and the
                        // size position is kept.
                        mDepartmentFilterPosition = position;

                        //FILTERING-BEGIN

                        filteredModelList = filterIdsAll(roomList, mSizeFilterPosition, mDepartmentFilterPosition);
                        mAdapter.update(filteredModelList);
                        recyclerView.scrollToPosition(0);
                        //FILTERING-END
                    }
                    catch(Throwable ex) {
                        Logger.d("RRF", String.format("%s", ex.getLocalizedMessage()));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        firstRun = false;

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the bound view fields; until the next onCreateView they must not be used.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reattaches because onStop detached the presenter, then requests fresh reservations on
        // every resume.
        presenter.onAttach(this);

        //refresh
        presenter.getReservationMyRequest();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        presenter.onDetach(this);
    }

    @Override
    public void onStop(){
        super.onStop();
        // Detaching here as well as in onDetach means the presenter can receive onDetach twice for
        // the same view.
        presenter.onDetach(this);
    }

    @Override
    public void onReservationSuccess() {}

    @Override
    public void onReservationError() {}

    @Override
    public void onResponseError(Throwable err) {

    }

    @Override
    public void onResponseSuccess() {

    }

    @Override
    public void onGetReservationsResponseError(Throwable err) {
        // On error, the empty view is chosen from the presenter's current list and the refresh
        // indicator is stopped.
        isEmptyData();
        lSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void onGetReservationsResponseSuccess() {
        // roomList now refers to the presenter's list and is the source for all filtering until
        // the next response.
        roomList = presenter.getRoomList();

        mAdapter.setLastTimeReservationChangeFee(presenter.getLastTimeReservationChangeFee());
        mAdapter.setLastTimeReservationChangeNoFeeInterval(presenter.getLastTimeReservationChangeNoFeeInterval());

        mAdapter.update(roomList);
        mAdapter.notifyDataSetChanged();

        // Index 0 of both lists is the match-all label; filterIdsAll treats position 0 as no
        // filter.
        sizes.clear(); // instancia nad pracovnym polou
        sizes.add(getString(R.string.reserved_filter_size_all));
        departments.clear(); // instancia nad pracovnym polou
        departments.add(getString(R.string.reserved_filter_department_all));

        for (ReservedRoom item : roomList) {

            //po aktualizacii roomList je potrebne naplnit pracovne polia
            if(!sizes.contains(item.getRoomType().getName())) {
                sizes.add(item.getRoomType().getName());
            }

            String title = item.getDepartment().getName();
            // Rooms with an empty department name are listed under the without_title label.
            // filterIdsAll maps them the same way, so that entry still matches them.
            if (title.isEmpty()) {
                title = getString(R.string.without_title);
            }
            if (!departments.contains(title)) {
                departments.add(title);
            }

            Calendar cal = Calendar.getInstance(Locale.getDefault());
            cal.setTimeInMillis(item.getDate() * 1000);
            Logger.d("ITEMS", String.format("Currentmont: %s, itemmonth: %s", currentMonth, getMonth(item.getDate().toString()).toString()));
            // Both sides are month numbers as strings. For example, currentMonth 3 and a date in
            // March give "3".equals("3"), so the counter goes up.
            if (currentMonth.toString().equals(getMonth(item.getDate().toString()).toString())) {
                currentMonthReservation++;
            }
        }

        // New adapters are installed on both spinners so that they show the rebuilt lists.
        updateSizesSpinner();
        updateDepartmentsSpinner();

        showNotify();
        isEmptyData();
        lSwipeRefresh.setRefreshing(false);
    }



    /**
     * value is a Unix time in seconds, as text. It is parsed, scaled to milliseconds and formatted
     * as the month number without a leading zero, so March gives "3". Text that is not a number
     * throws NumberFormatException.
     */
    private String getMonth(String value) {
        long date = Long.parseLong(value);
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.setTimeInMillis(date * 1000L);
        return DateFormat.format("M", cal).toString();
    }


    public void updateSizesSpinner() {
        // The adapter wraps the sizes list itself, so the options shown follow that list's
        // contents.
        mSizesSpinnerAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, sizes);
        mSizesSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSizesSpinnerAdapter.notifyDataSetChanged();
        sizeSpinner.setAdapter(mSizesSpinnerAdapter);
    }

    public void updateDepartmentsSpinner() {
        mDepartmentsSpinnerAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, departments);
        mDepartmentsSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mDepartmentsSpinnerAdapter.notifyDataSetChanged();
        departmentSipnner.setAdapter(mDepartmentsSpinnerAdapter);
    }

    public void showLoading() {
        contentView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * Position 0 for either spinner means no filter on that field. A position above 0 is looked up
     * in the matching list and compared case-insensitively. The four conditions exclude each
     * other, so each room is added at most once. For example, size 2 and department 0 keep only
     * rooms whose lower-cased room type name equals sizes.get(2) lower-cased. A position past the
     * end of its list throws IndexOutOfBoundsException.
     */
    private List<ReservedRoom> filterIdsAll(List<ReservedRoom> models, Integer size, Integer department) {
        String querySize="", queryDepartment="";

        if(size>0) {
            querySize=sizes.get(size);
        }

        if(department>0) {
            queryDepartment=departments.get(department);
        }

        querySize=querySize.toLowerCase();
        queryDepartment=queryDepartment.toLowerCase();

        final List<ReservedRoom> filteredModelList = new ArrayList<>();
        for (ReservedRoom model : models) {

            String modelTextDepartment = model.getDepartment().getName().toLowerCase();
            if (modelTextDepartment.equals("") || modelTextDepartment.isEmpty()) {
                modelTextDepartment = getString(R.string.without_title).toLowerCase();
            }

            String modelTextSize = model.getRoomType().getName().toLowerCase();

            if(size==0 && department>0 && modelTextDepartment.equals(queryDepartment)) {
                filteredModelList.add(model);
            }

            if(size>0 && department==0 && modelTextSize.equals(querySize)) {
                filteredModelList.add(model);
            }

            if(size>0 && department>0 && modelTextSize.equals(querySize) && modelTextDepartment.equals(queryDepartment)) {
                filteredModelList.add(model);
            }

            if(size==0 && department==0) {
                filteredModelList.add(model);
            }

        }
        return filteredModelList;
    }

    public void showNotify() {
        // The number shown is presenter.getRemainingReservations(). It is put into the string
        // resource, which is rendered as HTML.
        Integer actualRemainingdays = maxMonthReservation - currentMonthReservation;
        actualRemainingdays = presenter.getRemainingReservations();
        notifyTextView.setText(Html.fromHtml(String.format(getString(R.string.reservation_remaining_month_days), String.valueOf(actualRemainingdays))));
    }

    public void isEmptyData(){
        // Decides from the presenter's list rather than roomList, so the same check serves the
        // error path, where roomList is not replaced.
        if (presenter.getRoomList().isEmpty()){
            emptyView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }
    }


}
