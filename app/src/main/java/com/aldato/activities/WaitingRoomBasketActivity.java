/*
 * A screen that lists the rooms in a reservation basket, passed in through the intent, and lets
 * the user buy them through the injected presenter. The presenter receives the basket and the
 * context in onCreate, supplies the list for the adapter and the bottom-bar values, and reports
 * back through onResponseError or onResponseSuccess. As in VerificationActivity, the button's
 * clickable flag blocks a second purchase until a response arrives. On success, a dialog switches
 * the app to the waiting-room fragment through EventBus, returns a result to the caller and closes
 * the screen.
 */
package com.aldato.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldato.R;
import com.aldato.RoomServiceApp;
import com.aldato.adapters.BasketRecyclerViewAdapter;
import com.aldato.events.ChangeFragmentEvent;
import com.aldato.modelsNew.Response.Room;
import com.aldato.presenters.WaitingRoomBasketPresenter;
import com.aldato.utils.Analytics;
import com.aldato.utils.BottomBarUtils;
import com.aldato.utils.DividerItemDecoration;
import com.aldato.views.WaitingRoomBasketView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class WaitingRoomBasketActivity extends BaseActivity implements WaitingRoomBasketView {

    @Inject
    WaitingRoomBasketPresenter presenter;

    @Inject
    Analytics analytics;

    @BindView(R.id.contentView)
    LinearLayout contentView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.change_fragment_credit)
    TextView changeFragmentCredit;

    @BindView(R.id.button_dv)
    TextView buttonDv;

    @BindView(R.id.button_spm)
    TextView buttonSpm;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.reservationRoomButton)
    AppCompatButton reservationRoomButton;


    private BasketRecyclerViewAdapter mAdapter;

    private List<Room> basketList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_room_basket);

        // onAttach runs both here and in onResume, so on first start the presenter is attached
        // twice before any onDetach, which happens only in onStop.
        presenter.onAttach(this);
        presenter.setContext(this);

        updateBottomBar();

        if (getIntent() != null) {
            // A missing extra makes getSerializableExtra return null, which then reaches
            // setBasketList. An extra of another type fails the cast with a ClassCastException.
            basketList = (ArrayList<Room>) getIntent().getSerializableExtra("reservationBasketList");
            presenter.setBasketList(basketList);
        }

        setSupportActionBar(toolbar);
        // getSupportActionBar returns a bar only after setSupportActionBar has installed the
        // toolbar, so this order must stay.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        mAdapter = new BasketRecyclerViewAdapter(presenter.getBasketList(), null, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(mAdapter);

        // With nested scrolling off, the list does not pass its scroll distances to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onAttach(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onDetach(this);
    }

    @Override
    protected void setupComponent() {
        RoomServiceApp.instance().loginComponent().inject(this);
    }

    @Override
    public void onResponseError(Throwable throwable) {
        reservationRoomButton.setClickable(true);
        // The keyboard is hidden only when some view has focus, because hideSoftInputFromWindow
        // needs that view's window token.
        View view  = this.getCurrentFocus();
        if(view!=null) {
            InputMethodManager imm = (InputMethodManager)   getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow((view.getWindowToken()), 0);
        }
        showErrorAlertDialog(throwable, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The retry calls buy directly. The button was already re-enabled above, so the
                // user can also retry by tapping it.
                presenter.buy();
            }
        }, null);
    }

    @Override
    public void onResponseSuccess() {
        reservationRoomButton.setClickable(true);
        View view  = this.getCurrentFocus();
        if(view!=null) {
            InputMethodManager imm = (InputMethodManager)   getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow((view.getWindowToken()), 0);
        }
        // The dialog has only a positive button. Dismissing it with Back leaves this screen open
        // without running the steps below, since AlertDialog is cancelable by default.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        builder.setMessage(getString(R.string.waitingroom_message_success));
        builder.setPositiveButton(getString(R.string.button_postive), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The waiting room is recorded as the main fragment, then broadcast as a
                // ChangeFragmentEvent to EventBus subscribers. The caller receives result code 22
                // in onActivityResult before this screen closes.
                presenter.setMainFragmentId(R.id.menu_waiting_room);
                EventBus.getDefault().post(new ChangeFragmentEvent(R.id.menu_waiting_room));
                WaitingRoomBasketActivity.this.setResult(22);
                finish();
            }
        });
        builder.show();
    }

    @Override
    public void showLoading() {
        try {
            contentView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } catch (Throwable e){}
    }

    @Override
    public void hideLoading() {
        try {
            progressBar.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        } catch (Throwable e){}
    }

    @OnClick(R.id.reservationRoomButton)
    public void onReservationButtonClicked() {
        // The first tap clears the flag, so repeated taps do not call buy again until one of the
        // response callbacks sets it back.
        if(reservationRoomButton.isClickable()) {
            reservationRoomButton.setClickable(false);
            presenter.buy();
        }
    }


    /**
     * Fills the bottom bar: the credit text comes from the presenter, and the two button labels
     * come from BottomBarUtils using the presenter's preferences.
     */
    public void updateBottomBar() {
        changeFragmentCredit.setText(presenter.getActualCredit());
        buttonDv.setText(BottomBarUtils.getDavinci(presenter.getPreferences(), this));
        buttonSpm.setText(BottomBarUtils.getMarket(presenter.getPreferences(), this));
    }

}
