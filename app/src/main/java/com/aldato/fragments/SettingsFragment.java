/*
 * Shows settings as a two-row list: one row opens the password-change screen, and one toggle reads
 * and saves the notification flag through the injected presenter. onCreateView binds the views and
 * injects dependencies before it builds the list, so the presenter and adapter exist when
 * updateSettingsList reads them. SettingsEvent objects posted on the default EventBus drive both
 * rows; the fragment subscribes in onResume and unsubscribes in onDestroyView. The presenter is
 * attached at several lifecycle points and detached in onStop and onDetach.
 */
package com.aldato.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aldato.R;
import com.aldato.RoomServiceApp;
import com.aldato.activities.ChangePasswordActivity;
import com.aldato.adapters.SettingsRecyclerViewAdapter;
import com.aldato.events.SettingsEvent;
import com.aldato.models.SettingsItem;
import com.aldato.presenters.SettingsPresenter;
import com.aldato.utils.Analytics;
import com.aldato.utils.Logger;
import com.aldato.utils.SimpleDividerItemDecoration;
import com.aldato.views.MainView;
import com.aldato.views.SettingsView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingsFragment extends BaseFragment implements SettingsView {

    @Nullable
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @Inject
    SettingsPresenter presenter;
    @Inject
    Analytics analytics;

    private Unbinder unbinder;
    private SettingsRecyclerViewAdapter mAdapter;
    public EventBus bus = EventBus.getDefault();
    /**
     * A single list reused for the fragment's lifetime: updateSettingsList clears and refills it,
     * then hands it to the adapter.
     */
    private List<SettingsItem> mItems = new ArrayList<SettingsItem>();

    public static SettingsFragment newInstance() {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.onAttach(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        Context context = view.getContext();
        unbinder = ButterKnife.bind(this, view);

        // Must run before any presenter use, because the @Inject fields stay null until the
        // component injects them.
        setupComponent();

        // Attached here so the presenter is ready when updateSettingsList calls getShowNotify() a
        // few lines below.
        presenter.onAttach(this);
        mAdapter = new SettingsRecyclerViewAdapter(mItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(activity));
        recyclerView.setAdapter(mAdapter);

        updateSettingsList();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onAttach(this);

        // onResume runs on every return to the foreground, but unregistering happens only in
        // onDestroyView. EventBus rejects a second registration of the same subscriber, so this
        // check prevents that error.
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenter.onDetach(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the attach in onResume, so the presenter is detached whenever the fragment is
        // not visible.
        presenter.onDetach(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        bus.unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, not requestCode. Any returning activity whose result equals
        // REQUEST_LOGOUT therefore triggers the host's logout.
        if (resultCode == ChangePasswordActivity.REQUEST_LOGOUT) {
            ((MainView) activity).onLogoutSuccess();
        }
    }

    protected void setupComponent() {
        RoomServiceApp.instance().loginComponent().inject(this);
    }

    private void updateSettingsList() {
        mItems.clear();
        // The ids "pin" and "notify" must match the case labels in onSettingsEvent, or taps on
        // these rows fall through to the default case.
        mItems.add(new SettingsItem("pin", activity.getString(R.string.settings_pincode), false, false));
        // The toggle's starting state comes from the presenter each time the list is rebuilt.
        mItems.add(new SettingsItem("notify", activity.getString(R.string.settings_show_notifcation), true, presenter.getShowNotify()));
        mAdapter.update(mItems);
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

    @Subscribe
    public void onSettingsEvent(SettingsEvent event) {
        Logger.d("EB", event.id);
        // Unknown ids are logged above and otherwise ignored.
        switch (event.id) {
            case "pin":
                Intent act = new Intent(activity, ChangePasswordActivity.class);
                // Request code 30 is not compared in onActivityResult, which reacts only to the
                // result code.
                startActivityForResult(act, 30);
                break;
            case "notify":
                // Saves the new toggle state through the presenter without rebuilding the list,
                // since the row already shows the change.
                presenter.setShowNotify(event.isChecked);
                break;
            default:
                break;
        }
    }
}
