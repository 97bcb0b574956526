/*
 * Shared base for the app's fragments. When attached, it keeps the hosting AppCompatActivity and
 * that activity as an OnFragmentCallbackListener. It hides the soft keyboard at lifecycle steps
 * and applies a stored title on resume. It also builds common alert dialogs and room dialog
 * headers. A header is built from a grouprooms Group, either given directly or copied from a
 * Response Group, and its map button opens RoomMapActivity for the group's department. The
 * keyboard and low-credit helpers read the activity field, so they only work once
 * onAttachToContext has set it; the listener is cleared again in onDetach.
 */
package com.aldato.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldato.BuildConfig;
import com.aldato.R;
import com.aldato.activities.RoomMapActivity;
import com.aldato.modelsNew.Response.Group;
import com.aldato.network.exceptions.ConnectionTimeoutException;
import com.aldato.utils.DomainUtils;
import com.aldato.utils.RoomUtils;

import javax.annotation.Nullable;

import timber.log.Timber;

public class BaseFragment extends Fragment {

    /**
     * Request codes for results from other screens; each value is distinct, so a result handler
     * can tell them apart.
     */
    public static final int REQUEST_CLOSE_TO_RESERVATION_UPDATE_FILTER = 11101;
    public static final int REQUEST_CLOSE_TO_LOW_CREDTI = 11102;
    public static final int REQUEST_RESERVATION = 11103;
    public static final int REQUEST_WAITINGROOM = 11104;

    /**
     * Department ids come from build configuration; customDialogHeader compares a group's
     * department only against ID_DAVINCI.
     */
    public static final int ID_DAVINCI = BuildConfig.ID_DAVINCI;
    public static final int ID_MARKET = BuildConfig.ID_MARKET;

    /**
     * Intent extra key under which openRoomMapActivityEvent passes DEPARTMENT_DAVINCI or
     * DEPARTMENT_MARKET.
     */
    public static final String DEPARTMENT = "department";
    public static final String DEPARTMENT_DAVINCI = "department:davinci";
    public static final String DEPARTMENT_MARKET = "department:market";
    public static final String WAITING_ROOM = "waiting_room";

    public static final String RESERVATION_ROOM_TYPE = "reservationRoomType";
    public static final String RESERVATION_ROOM_TYPE_POSITION = "reservationRoomTypePosition";

    public static final String RESERVATION_TYPE = "reservationType";
    public static final String RESERVATION_TYPE_POSITION = "reservationTypePosition";

    public static final String RESERVATION_DATE_FROM = "reservationDateFrom";
    public static final String RESERVATION_DATE_TO = "reservationDateTo";

    public static final String RESERVATION_BASKET_LIST = "reservationBasketList";
    /**
     * Request code for the room map screen; because it is started from the fragment, the result
     * comes back to this fragment's onActivityResult with this code.
     */
    private static final int RESULT_MAP = 5003;

    public static final String RESERVATION_GROUP = "reservationGroup";
    public static final String RESERVATION_DEPARTMENT = "reservationDepartment";

    public static final String SERVICE_SCREEN_TYPE                  = "SERVICE:SCREEN:TYPE";
    public static final String SERVICE_SCREEN_TYPE_RESERVATION      = "SERVICE:SCREEN:TYPE:R";
    public static final String SERVICE_SCREEN_TYPE_WAITING_ROOM     = "SERVICE:SCREEN:TYPE:WR";
    public static final String CURRENT_DAY           = "current:day";
    public static final String RESERVED_ROOM     = "reserved_room";

    public static final String RESERVED_NEW_ROOM = "reserved_new_room";


    /**
     * Set in onAttachToContext; null when the host is not an AppCompatActivity.
     */
    public AppCompatActivity activity;
    /**
     * The host activity used as a callback; null before attachment, after onDetach, or when the
     * host is not an AppCompatActivity.
     */
    public OnFragmentCallbackListener listener;
    private String fragmentTitle;

    public String getFragmentTitle() {
        return fragmentTitle;
    }

    public void setFragmentTitle(String fragmentTitle) {
        this.fragmentTitle = fragmentTitle;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null title leaves whatever title the activity already shows.
        if (fragmentTitle != null) {
            getActivity().setTitle(fragmentTitle);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The keyboard is hidden once the activity exists and again on stop, so it does not stay
        // open as this fragment appears or leaves.
        detachKeyboard();
    }

    @Override
    public void onStop() {
        super.onStop();
        detachKeyboard();
    }

    /**
     * Hides the keyboard the same way detachKeyboard does, then shows a dialog with actualCredit
     * formatted into the credit message. The positive button asks the host to switch to the
     * R.id.menu_credit screen, and the negative button has no listener, so it only dismisses.
     */
    public void showLowCredit(String actualCredit) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogStyle);
        builder.setTitle(getString(R.string.credit_message_title));
        builder.setMessage(String.format(getString(R.string.credit_message_content), actualCredit));
        builder.setPositiveButton(getString(R.string.credit_message_button_positive), (dialog, id) -> {
            // The listener is null when the host did not provide one or the fragment was detached,
            // and the tap then just closes the dialog.
            if (listener != null) {
                listener.onChangeFragment(R.id.menu_credit);
            }
        });
        builder.setNegativeButton(getString(R.string.credit_message_button_negative), null);
        builder.show();
    }

    /**
     * Inflates the plain dialog title layout and sets the given string resource as its text, for
     * use as a dialog's custom title view.
     */
    public View dialogTitleView(@StringRes int resid) {

        // Inflating with a null parent drops the root's XML layout params, so full width and
        // wrapped height are set explicitly below.
        LinearLayout layout = (LinearLayout)LayoutInflater.from(getContext()).inflate(R.layout.dialog_title, null, false);
        LinearLayout.LayoutParams ls = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        layout.setLayoutParams(ls);

        TextView titleTextView = (TextView)layout.findViewById(R.id.titleTextView);
        titleTextView.setText(resid);

        return layout;
    }

    public void showAlertDialog(String messageText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle);
        builder.setMessage(messageText);
        builder.setPositiveButton(getString(R.string.button_postive), null);
        builder.show();
    }

    /**
     * Shows the throwable's localized message with a single positive button. Its label and action
     * depend on the error type, and a null listener leaves a button that only dismisses.
     */
    public void showErrorAlertDialog(
            Throwable e,
            @Nullable DialogInterface.OnClickListener onReloadPositiveButtonClickListener,
            @Nullable DialogInterface.OnClickListener onStandardPositiveButtonClickListener
    ) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle);
        builder.setMessage(e.getLocalizedMessage());

        // Only a ConnectionTimeoutException can get the reload button, and only when a reload
        // listener is given; every other error uses the standard label and listener.
        if (e instanceof ConnectionTimeoutException) {
            if (onReloadPositiveButtonClickListener != null) {
                builder.setPositiveButton(getString(R.string.reload), onReloadPositiveButtonClickListener);
            } else {
                builder.setPositiveButton(getString(R.string.button_postive), null);
            }
        } else {
            if (onStandardPositiveButtonClickListener != null) {
                builder.setPositiveButton(getString(R.string.button_postive), onStandardPositiveButtonClickListener);
            } else {
                builder.setPositiveButton(getString(R.string.button_postive), null);
            }
        }

        builder.show();
    }

    @Override
    @TargetApi(23)
    public void onAttach(Context context) {
        super.onAttach(context);
        // Records the host through onAttachToContext whenever this overload is called.
        onAttachToContext(context);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The version check limits this overload's call to onAttachToContext to devices below API
        // 23.
        if (Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity);
        }
    }

    /**
     * Only an AppCompatActivity host is kept; otherwise activity and listener both become null,
     * because casting null to the interface does not throw. A non-null host that does not
     * implement OnFragmentCallbackListener raises ClassCastException here, during attachment.
     */
    protected void onAttachToContext(Context context) {
        this.activity = (context instanceof AppCompatActivity)
                ? (AppCompatActivity) context
                : null;
        try {
            listener = (OnFragmentCallbackListener) this.activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(this.activity.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (listener != null) {
            listener = null;
        }
    }

    /**
     * Hides the soft keyboard using the window token of the view that currently has focus in the
     * host; nothing happens when no view is focused. It reads activity, so attachment must have
     * set it first.
     */
    public void detachKeyboard() {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Copies the fields a room header needs from the Response Group into a grouprooms Group, using
     * freeRooms as the count, and builds the header from that copy. For example, freeRooms 3 gives
     * a title formatted from the department title and "3".
     */
    public LinearLayout customDialogHeader(Group group, int freeRooms) {

        com.aldato.models.response.grouprooms.Group request = new com.aldato.models.response.grouprooms.Group();

        request.setCount(freeRooms);
        request.setDate(group.getDate());
        request.setDepartment(group.getDepartment());

        request.setRoomNew(group.getRoom());

        request.setRoomtype(group.getRoomtype());
        request.setSize(group.getSize());

        return customDialogHeader(request);
    }

    /**
     * Builds the header view for a room reservation dialog. It shows the department title and
     * free-room count, the formatted date, and size with department name. The toolbar and map
     * button are tinted with the colour of the group's first room.
     */
    public LinearLayout customDialogHeader(com.aldato.models.response.grouprooms.Group group) {
        final String departmentTitle;
        // Any department id other than ID_DAVINCI is treated as the market department, both for
        // the title and for the map extra below.
        if (group.getDepartment().getId().intValue() == ID_DAVINCI) {
            departmentTitle = getString(R.string.department_davinci);
        } else {
            departmentTitle = getString(R.string.department_market);
        }

        final String departmentId;
        if (group.getDepartment().getId().intValue() == ID_DAVINCI) {
            departmentId = DEPARTMENT_DAVINCI;
        } else {
            departmentId = DEPARTMENT_MARKET;
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());

        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_room_title, null, false);
        LinearLayout.LayoutParams ls = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layout.setLayoutParams(ls);

        LinearLayout toolbar = (LinearLayout)layout.findViewById(R.id.toolbar);

        RelativeLayout mapButton = (RelativeLayout)layout.findViewById(R.id.showMap);
        mapButton.setOnClickListener(
            v -> {
                Timber.e(
                        "selected getid: %s department: %s",
                        group.getDepartment().getId(),
                        departmentId
                );

                // The map receives the department key resolved above, not the raw id that is
                // logged.
                openRoomMapActivityEvent(departmentId);
            }
        );

        TextView dialogTitleTextView = (TextView)layout.findViewById(R.id.dialogTitleTextView);
        dialogTitleTextView.setText(getString(R.string.reservation_dialog_title, departmentTitle, group.getCount().toString()));

        TextView dateTextView = (TextView)layout.findViewById(R.id.dateTextView);
        dateTextView.setText(DomainUtils.getDate(group.getDate().toString(), 4));


        // An empty department name falls back to the without_title string; a size S and name N
        // display as "S • N".
        String departmentName = getContext().getString(R.string.without_title);
        if (!group.getDepartment().getName().isEmpty()) {
            departmentName = group.getDepartment().getName();
        }

        TextView departmentTextView = (TextView)layout.findViewById(R.id.departmentTextView);
        departmentTextView.setText(String.format("%s \u2022 %s", group.getSize(), departmentName));

        // The room list must not be empty, because the colour comes from element 0 and an empty
        // list throws IndexOutOfBoundsException.
        int dialogColor = RoomUtils.getDialogColor(activity, group.getRoom().get(0));
        toolbar.setBackgroundColor(dialogColor);
        mapButton.setBackgroundColor(dialogColor);

        return layout;
    }

    /**
     * Starts RoomMapActivity with the department key stored under DEPARTMENT.
     */
    public void openRoomMapActivityEvent(String department) {
        Intent map = new Intent(activity, RoomMapActivity.class);
        map.putExtra(DEPARTMENT, department);
        startActivityForResult(map, RESULT_MAP);
    }

    /**
     * Callback the host activity must implement; showLowCredit uses it to ask for a switch to
     * another screen by menu item id.
     */
    public interface OnFragmentCallbackListener {
        void onChangeFragment(final int fragmentId);
    }
}
