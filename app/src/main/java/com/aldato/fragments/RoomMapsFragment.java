/*
 * Builds a tabbed pager of floor maps for one department, with one RoomMapFragment page per floor.
 * The department key is read once in onCreate. onCreateView then picks the market layout (one
 * floor) or the davinci layout (four floors). Each layout fills the adapter and the tabs in
 * matching order, so tab position i always names page i. Two listeners keep swipes and tab taps in
 * step.
 */
package com.aldato.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aldato.R;
import com.aldato.adapters.MapsAdapter;

import timber.log.Timber;

public class RoomMapsFragment extends BaseFragment {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;

    /**
     * A key such as "department:market" that selects which set of floors is built.
     */
    private String department;
    private MapsAdapter adapter;
    private Unbinder unbinder;

    public static RoomMapsFragment newInstance(String department) {
        RoomMapsFragment fragment = new RoomMapsFragment();
        Bundle args = new Bundle();
        args.putString("department", department);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            department = getArguments().getString("department");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_room_maps, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The child fragment manager nests the map pages inside this fragment, so their lifecycle
        // follows it.
        adapter = new MapsAdapter(getChildFragmentManager(), activity);

        // Any key other than "department:market", "department:davinci" included, falls through to
        // the four-floor davinci layout.
        switch (department) {
            case "department:market":
                marketUI();
                break;
            case "department:davinci":
            default:
                davinciUI();
                break;
        }

        return view;
    }

    /**
     * Adds a single page and a single tab labelled floor 1. Pages are added before setAdapter so
     * the pager sees the full list when it first binds.
     */
    public void marketUI() {
        adapter.addItem(RoomMapFragment.newInstance("mapa.jpg"));
        tabLayout.addTab(tabLayout.newTab().setText(activity.getString(R.string.floor, "1")));
        viewPager.setAdapter(adapter);
        // The page listener moves the tab selection when the user swipes. The tab listener below
        // moves the pager when a tab is tapped, which links the two in both directions.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Timber.e("onTabSelected");
                // Tab position maps straight to the page index, so tab 0 opens the first page
                // added.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Timber.e("onTabUnselected");
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Timber.e("onTabReselected");
            }
        });
    }

    /**
     * Adds four floor maps. The addItem and addTab calls must stay in the same order, because tab
     * 0 ("2") must line up with DV-2np.png, tab 3 ("5") with DV-5np.png, and so on.
     */
    public void davinciUI() {
        adapter.addItem(RoomMapFragment.newInstance("DV-2np.png"));
        adapter.addItem(RoomMapFragment.newInstance("DV-3np.png"));
        adapter.addItem(RoomMapFragment.newInstance("DV-4np.png"));
        adapter.addItem(RoomMapFragment.newInstance("DV-5np.png"));
        tabLayout.addTab(tabLayout.newTab().setText(activity.getString(R.string.floor, "2")));
        tabLayout.addTab(tabLayout.newTab().setText(activity.getString(R.string.floor, "3")));
        tabLayout.addTab(tabLayout.newTab().setText(activity.getString(R.string.floor, "4")));
        tabLayout.addTab(tabLayout.newTab().setText(activity.getString(R.string.floor, "5")));
        // Set after all four pages exist, so the pager starts with the complete page count.
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Timber.e("onTabSelected");
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Timber.e("onTabUnselected");
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Timber.e("onTabReselected");
            }
        });
    }

    /**
     * Only defers to the base class; nothing is set up or released here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
