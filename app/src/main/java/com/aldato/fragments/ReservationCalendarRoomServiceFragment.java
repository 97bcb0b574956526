/*
 * Shows a list of reservation types for a basket of rooms and passes the chosen type, along with
 * the basket, to ReservationBasketActivity. The presenter is injected in onCreate, then attached
 * and given the arguments bundle in onCreateView, and it is asked for the types on every onResume.
 * Its callback onReservationTypesResponseSuccess fills the adapter and preselects the first type.
 * Taps in the list come back through onReservationTypeSelected, which stores the type in the
 * presenter and shows the confirm button. The bottom bar texts come from the presenter's credit
 * and preferences.
 */
package com.aldato.fragments;

import android.content.Context;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aldato.R;
import com.aldato.RoomServiceApp;
import com.aldato.activities.ReservationBasketActivity;
import com.aldato.adapters.RoomServicesRecyclerViewAdapter;
import com.aldato.models.response.reservation.ReservationType;
import com.aldato.modelsNew.Response.Room;
import com.aldato.presenters.ReservationCalendarRoomServicePresenter;
import com.aldato.utils.Analytics;
import com.aldato.utils.BottomBarUtils;
import com.aldato.utils.SimpleDividerItemDecoration;
import com.aldato.views.ReservationCalendarRoomServiceView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ReservationCalendarRoomServiceFragment
  extends BaseFragment
  implements ReservationCalendarRoomServiceView, RoomServicesRecyclerViewAdapter.OnReservationTypeSelectedListener
{
  @BindView(R.id.button_dv)
  TextView buttonDv;
  @BindView(R.id.button_spm)
  TextView buttonSpm;
  private RoomServicesRecyclerViewAdapter mAdapter;
  @BindView(R.id.change_fragment_credit)
  TextView changeFragmentCredit;
  @BindView(R.id.confirm_button)
  AppCompatButton confirmButton;
  @BindView(R.id.content_view)
  LinearLayout contentView;
  @BindView(R.id.emptyView)
  RelativeLayout emptyView;
  @Inject
  Analytics analytics;
  @Inject
  ReservationCalendarRoomServicePresenter presenter;
  @BindView(R.id.progressBar)
  ProgressBar progressBar;
  @BindView(R.id.events_recycler_view)
  RecyclerView recyclerView;
  public Unbinder unbinder;
  
  public ReservationCalendarRoomServiceFragment() {}
  
  /**
   * The basket is stored with putSerializable, so every element must be serializable when the
   * bundle is saved. The screen type is stored as a plain string under its own key.
   */
  public static ReservationCalendarRoomServiceFragment newInstance(ArrayList<Room> basketList, String screenType)
  {
    ReservationCalendarRoomServiceFragment fragment = new ReservationCalendarRoomServiceFragment();
    Bundle args = new Bundle();
    args.putString("SERVICE:SCREEN:TYPE", screenType);
    args.putSerializable("reservationBasketList", basketList);
    fragment.setArguments(args);
    return fragment;
  }
  
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    this.presenter.onAttach(this);
    this.presenter.setContext(this.activity);
    this.presenter.onEnterScope(savedInstanceState);
  }
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Injection has to happen here, because onCreateView and onActivityCreated both dereference
    // presenter.
    setupComponent();
  }
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.fragment_reservation_room_service, container, false);
    this.unbinder = ButterKnife.bind(this, view);
    Context context = view.getContext();
    this.presenter.onAttach(this);
    this.presenter.setContext(context);
    updateBottomBar();
    // Without an arguments bundle, onEnterScope is skipped here. A fragment built with the bare
    // constructor therefore never hands the presenter a basket from this path.
    if (getArguments() != null) {
      this.presenter.onEnterScope(getArguments());
    }
    // The adapter gets this fragment as its listener, so a tap on a row comes back to
    // onReservationTypeSelected.
    this.mAdapter = new RoomServicesRecyclerViewAdapter(this);
    this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
    this.recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this.activity));
    this.recyclerView.setAdapter(this.mAdapter);
    return view;
  }
  
  public void onDestroyView()
  {
    super.onDestroyView();
    // Unbinding nulls every bound view field. Any callback that touches those views after this
    // point would read null.
    this.unbinder.unbind();
  }
  
  public void onDetach()
  {
    super.onDetach();
    this.presenter.onDetach(this);
  }
  
  public void onError(Throwable e) {}
  
  public void onReservationTypeSelected(ReservationType type)
  {
    // The presenter is updated only when the tapped id differs from the current one. The list is
    // redrawn and the confirm button re-evaluated either way.
    if (!this.presenter.getReservationType().getId().equals(type.getId())) {
      this.presenter.setReservationType(type);
    }
    this.mAdapter.notifyDataSetChanged();
    toggleConfirmButton();
  }
  
  public void onReservationTypesResponseError(Throwable e)
  {
    Timber.e(e.getLocalizedMessage());
  }
  
  public void onReservationTypesResponseSuccess(List<ReservationType> reservationTypes)
  {
    this.mAdapter.update(reservationTypes);
    this.mAdapter.notifyDataSetChanged();
    // The size check reads the presenter's list, not the reservationTypes argument. If that list
    // is empty, nothing is preselected and the earlier selection stays as it was.
    if (this.presenter.getReservationTypeList().size() > 0)
    {
      this.presenter.setReservationType(this.presenter.getReservationTypeList().get(0));
      this.mAdapter.setSelectedPosition(0);
    }
  }
  
  public void showLoading()
  {
    // Loading and content are mutually exclusive: GONE removes the content from layout while the
    // progress bar shows.
    this.contentView.setVisibility(View.GONE);
    this.progressBar.setVisibility(View.VISIBLE);
  }
  
  public void hideLoading()
  {
    this.contentView.setVisibility(View.VISIBLE);
    this.progressBar.setVisibility(View.GONE);
  }
  
  public void onResponseError(Throwable e)
  {
    Timber.e(e.getLocalizedMessage());
  }
  
  public void onResponseSuccess() {}
  
  @OnClick({R.id.change_fragment_credit})
  public void onChangeFragmentClicked()
  {
    // Sets result code 20002 on the host activity and closes it, so whatever started that activity
    // receives the code.
    this.activity.setResult(20002);
    this.activity.finish();
  }
  
  @OnClick({R.id.confirm_button})
  public void onConfirmButtonClicked()
  {
    // Clickability works as a one-shot guard. The first tap disables the button, so repeated taps
    // start only one basket screen, and onResume re-enables it when the user comes back.
    if (this.confirmButton.isClickable())
    {
      this.confirmButton.setClickable(false);
      Intent intent = new Intent(this.activity, ReservationBasketActivity.class);
      intent.putExtra("reservationType", this.presenter.getReservationType());
      intent.putExtra("reservationBasketList", this.presenter.getBasketList());
      // The request is started from the host activity, so the result for REQUEST_RESERVATION is
      // delivered to that activity rather than to this fragment.
      this.activity.startActivityForResult(intent, REQUEST_RESERVATION);
    }
  }
  
  public void onResume()
  {
    super.onResume();
    // Types are fetched again on each resume. The list and its first-item preselection are
    // therefore rebuilt after returning from the basket screen.
    this.presenter.requestReservationTypes();
    updateBottomBar();
    this.confirmButton.setClickable(true);
  }
  
  public void onSaveInstanceState(Bundle outState)
  {
    // The presenter writes its state into outState before the superclass saves the bundle.
    this.presenter.onExitScope(outState);
    super.onSaveInstanceState(outState);
  }
  
  public void onSuccess() {}
  
  protected void setupComponent()
  {
    RoomServiceApp.instance().loginComponent().inject(this);
  }
  
  public void toggleConfirmButton()
  {
    // The button shows only while the presenter holds a type. With none it is GONE and takes no
    // layout space.
    if (this.presenter.getReservationType() != null)
    {
      this.confirmButton.setVisibility(View.VISIBLE);
      return;
    }
    this.confirmButton.setVisibility(View.GONE);
  }
  
  public void updateBottomBar()
  {
    // All three bottom-bar texts are recomputed on each call. It runs in onCreateView and again in
    // onResume, so values changed on other screens appear on return.
    this.changeFragmentCredit.setText(this.presenter.getActualCredit());
    this.buttonDv.setText(BottomBarUtils.getDavinci(this.presenter.getPreferences(), getActivity()));
    this.buttonSpm.setText(BottomBarUtils.getMarket(this.presenter.getPreferences(), getActivity()));
  }
}
