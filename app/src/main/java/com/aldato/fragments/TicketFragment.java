/*
 * Runs the screen where a user writes a ticket, picks a room and a category from list dialogs, and
 * sends it from a toolbar action. A presenter holds the message text, the chosen positions and the
 * room and subject lists. The fragment passes each edit and choice to it, and the presenter
 * answers through the view callbacks (loading, empty-field errors, responses). Each resume asks
 * for the subject list, and success there then asks for the rooms. Fields are injected from the
 * app's login component, and views are bound in onCreateView and released in onDestroyView.
 */
package com.aldato.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.aldato.R;
import com.aldato.RoomServiceApp;
import com.aldato.presenters.TicketFragmentPresenter;
import com.aldato.utils.Analytics;
import com.aldato.utils.Logger;
import com.aldato.views.TicketFragmentView;

import de.mrapp.android.dialog.MaterialDialog;

import javax.inject.Inject;

import timber.log.Timber;

public class TicketFragment extends BaseFragment implements TicketFragmentView {

    /**
     * The arguments bundle is empty, so the fragment needs no parameters from its caller.
     */
    public static TicketFragment newInstance() {
        TicketFragment fragment = new TicketFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Inject TicketFragmentPresenter presenter;
    @Inject Analytics analytics;

    @BindView(R.id.roomSpinner) AppCompatTextView roomSpinner;
    @BindView(R.id.categorySpinner) AppCompatTextView categorySpinner;
    @BindView(R.id.textEditText) AppCompatEditText textEditText;
    @BindView(R.id.contentView) RelativeLayout contentView;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    public Unbinder unbinder;

    private MaterialDialog.Builder categoryDialog;
    /**
     * Index picked in the open category dialog; it reaches the presenter only when OK is pressed.
     */
    private Integer selectedSubjectPosition = 0;
    private MaterialDialog.Builder roomDialog;
    /**
     * Index picked in the open room dialog; it reaches the presenter only when OK is pressed.
     */
    private Integer selectedRoomPosition = 0;

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the send action never appears.
        setHasOptionsMenu(true);
        // Fills presenter and analytics, which must be set before any presenter call below.
        setupComponent();
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.onAttach(this);
    }

    protected void setupComponent() {
        // Assigns the injected fields from the component that the application instance returns.
        RoomServiceApp.instance().loginComponent().inject(this);
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Injects and attaches again here, so the presenter has this view as soon as the layout
        // exists, before onActivityCreated and onResume attach it as well.
        setupComponent();
        presenter.onAttach(this);
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView the bound view fields are null.
        unbinder.unbind();
    }

    @Override public void onStop() {
        super.onStop();
        // Detached on stop and attached again in onResume.
        presenter.onDetach(this);
    }

    @Override public void onResume() {
        super.onResume();
        presenter.onAttach(this);
        // Starts the loading chain; when subjects succeed, onSubjectListResponseSuccess requests
        // the rooms.
        presenter.getSubjectList();
    }

    @Override public void onDetach() {
        super.onDetach();
        presenter.onDetach(this);
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes items already in the menu so that only the new-message toolbar items show.
        menu.clear();
        inflater.inflate(R.menu.toolbar_newmessage, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_send:
                // Any Throwable from sendTicket is logged and swallowed, and the tap still counts
                // as handled.
                try{
                    presenter.sendTicket();
                }catch (Throwable e) {
                    Logger.d("ERROR",e.getLocalizedMessage());
                }
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override public void showLoading() {
        // Content and progress bar swap, so only one of them is visible at a time.
        contentView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    @Override public void showEmptyText() {
        textEditText.setError(activity.getString(R.string.ticket_no_text));
    }

    @Override public void showEmptyRoomNumber() {
        roomSpinner.setError(getResources().getString(R.string.verification_error_mid_empty));
    }

    @Override public void showEmptyCategory() {
        categorySpinner.setError(getResources().getString(R.string.reportproblem_error_categeroy_empty));
    }

    @Override public void onResponseError(Throwable e) {
        detachKeyboard();
        // The listener calls sendTicket again, which reuses the message and selections the
        // presenter still holds.
        showErrorAlertDialog(e, (dialog, which) -> presenter.sendTicket(), null);
    }

    @Override public void onResponseSuccess() {
        detachKeyboard();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogStyle);
        builder.setMessage(getString(R.string.ticket_sent));
        // Not cancelable, so the form resets only through the positive button below.
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.button_postive), (dialog, which) -> {
            // Clears both the visible fields and the presenter's copies, so the next ticket does
            // not reuse the old text or selections.
            textEditText.setText("");
            presenter.setMessage(null);
            categorySpinner.setText("");
            presenter.setSelectedSubjectPosition(null);
            roomSpinner.setText("");
            presenter.setSelectedRoomPosition(null);
            hideLoading();
        });
        builder.show();
    }

    @Override public void onGetReservationsResponseError(Throwable e) {
        detachKeyboard();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogStyle);
        builder.setMessage(e.getLocalizedMessage());
        builder.setPositiveButton(getString(R.string.button_postive), null);
        builder.show();
    }

    @Override  public void onGetReservationsResponseSuccess() {

    }

    @Override public void onSubjectListResponseError(Throwable e) {
        detachKeyboard();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogStyle);
        builder.setMessage(e.getLocalizedMessage());
        builder.setPositiveButton("OK", null);
        builder.show();
    }

    @Override public void onSubjectListResponseSuccess() {
        // Rooms are requested only after subjects arrive, so the two lists load one after the
        // other.
        presenter.getRoomsRequest();
    }

    @OnTextChanged(R.id.textEditText) public void onTextEditTextChanged(Editable text) {
        // Each keystroke updates the presenter, which holds the message that gets sent.
        presenter.setMessage(text.toString());
        Timber.e("set message %s", text.toString());
    }

    @OnClick(R.id.roomSpinner) public void showRoomDialogClicked() {
        // With a null or empty room list, for example before the rooms request has returned, an
        // info dialog shows instead of the picker.
        if( presenter.getRoomListNames() != null && presenter.getRoomListNames().length > 0){
            roomDialog = new MaterialDialog.Builder(activity, R.style.MaterialDialog_Dark_List);
            roomDialog.setCustomTitle(dialogTitleView(R.string.ticket_dialog_room_title));
            // Reset to match the preselected index 0, so pressing OK without tapping chooses the
            // first room.
            selectedRoomPosition = 0;
            // Tapping only updates the local index; Cancel leaves the presenter's selection
            // unchanged.
            roomDialog.setSingleChoiceItems(presenter.getRoomListNames(), 0, (dialog, position) -> selectedRoomPosition = position);
            roomDialog.showButtonBarDivider(true);
            roomDialog.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                presenter.setSelectedRoomPosition(selectedRoomPosition);
                // The title is read back from the presenter after it has stored the new position.
                roomSpinner.setText(presenter.getSelectedRoomTitle());
            });
            roomDialog.setNegativeButton(android.R.string.cancel, null);
            MaterialDialog dialog = roomDialog.create();
            dialog.show();
        }else{
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogStyle);
            builder.setMessage(getString(R.string.empty_data_view_message));
            builder.setPositiveButton("OK", null);
            builder.show();
        }
    }

    @OnClick(R.id.categorySpinner) public void onCategorySpinnerClicked() {
        // Same guard as the room picker, applied to the subject list.
        if( presenter.getSubjectListNames() != null && presenter.getSubjectListNames().length > 0){
            categoryDialog = new MaterialDialog.Builder(activity, R.style.MaterialDialog_Dark_List);
            categoryDialog.setCustomTitle(dialogTitleView(R.string.reportproblem_dialog_title));
            // For example, with three subjects, tapping index 2 and then OK passes 2 to the
            // presenter, and the spinner shows that subject's title.
            selectedSubjectPosition = 0;
            categoryDialog.setSingleChoiceItems(presenter.getSubjectListNames(), 0, (dialog, position) -> selectedSubjectPosition = position);
            categoryDialog.showButtonBarDivider(true);
            categoryDialog.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                presenter.setSelectedSubjectPosition(selectedSubjectPosition);
                categorySpinner.setText(presenter.getSelectedSubjectTitle());
            });
            categoryDialog.setNegativeButton(android.R.string.cancel, null);
            MaterialDialog dialog = categoryDialog.create();
            dialog.show();
        }else{
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogStyle);
            builder.setMessage(getString(R.string.empty_data_view_message));
            builder.setPositiveButton("OK", null);
            builder.show();
        }
    }

}
