/*
 * Drives a support-ticket screen. It loads the subject list and the user's own reserved rooms from
 * the server, keeps the chosen subject, the optional room and the message text, and sends them
 * together as one ticket. The view fills the pickers with getSubjectListNames and
 * getRoomListNames. It stores the chosen indexes through the position setters, then calls
 * sendTicket. Every server callback checks mView before touching the view, and onDetach cancels
 * pending requests. Token, user id and device id are read from Preferences at the moment each
 * request is built.
 */
package com.aldato.presenters;

import android.text.TextUtils;

import com.aldato.components.LoginManager;
import com.aldato.models.request.SendTicketRequest;
import com.aldato.models.request.SimpleRequest;
import com.aldato.models.request.SimpleUserRequest;
import com.aldato.models.request.UserIdRequest;
import com.aldato.models.response.SimpleResponse;
import com.aldato.models.response.Subject;
import com.aldato.models.response.SubjectListResponse;
import com.aldato.models.response.reservation.ReservationMyResponse;
import com.aldato.models.response.reservation.ReservedRoom;
import com.aldato.usecases.ReservationMyUsecase;
import com.aldato.usecases.TicketFragmentSubjectListUsecase;
import com.aldato.usecases.TicketFragmentUsecase;
import com.aldato.utils.Logger;
import com.aldato.utils.ObserverAdapter;
import com.aldato.utils.Preferences;
import com.aldato.utils.Presenter;
import com.aldato.views.TicketFragmentView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class TicketFragmentPresenter implements Presenter<TicketFragmentView> {
    private Preferences preferences;
    /**
     * Shared by the subject-list request and the send-ticket request. Starting one overwrites the
     * reference to the other, so only the most recent of the two is cancelled in onDetach.
     */
    private Subscription subscription;
    /**
     * Kept apart from subscription so the reservations request can run at the same time as a
     * subject or ticket request and still be cancelled.
     */
    private Subscription roomsSubscription;
    private LoginManager loginManager;
    private TicketFragmentView mView;
    private TicketFragmentObserver ticketFragmentObserver;
    /**
     * Starts empty and is replaced wholesale by each subject-list response;
     * selectedSubjectPosition is an index into whatever list is current.
     */
    private List<Subject> mSubject = new ArrayList<>();
    /**
     * Starts empty and is replaced by each reservations response while a view is attached;
     * selectedRoomPosition indexes into it.
     */
    private List<ReservedRoom> roomList = new ArrayList<>();
    /**
     * Null means no room was picked; the ticket is then sent with a null room id instead of
     * failing.
     */
    private Integer selectedRoomPosition = null;
    /**
     * Null means no subject was picked, and sendTicket refuses to send in that case.
     */
    private Integer selectedSubjectPosition = null;
    private String message = null;

    public TicketFragmentPresenter(LoginManager loginManager, Preferences preferences) {
        this.preferences = preferences;
        this.loginManager = loginManager;
        ticketFragmentObserver = new TicketFragmentObserver();
    }

    @Override
    public void onAttach(TicketFragmentView view) {
        mView = view;
    }

    /**
     * The null checks cover a detach before any request was started; unsubscribing before clearing
     * mView stops late results from arriving.
     */
    @Override
    public void onDetach(TicketFragmentView view) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (roomsSubscription != null && !roomsSubscription.isUnsubscribed()) {
            roomsSubscription.unsubscribe();
        }
        mView = null;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Validation runs in a fixed order, so with neither a subject nor text only showEmptyCategory
     * is shown. Example: subject position 2, room position null and message "Hi" send
     * mSubject.get(2)'s id, "Hi" and a null room id.
     */
    public void sendTicket() {
        if (selectedSubjectPosition == null) {
            mView.showEmptyCategory();
        } else if (TextUtils.isEmpty(message)) {
            mView.showEmptyText();
        } else {
            Timber.e("SEND TICKET");
            mView.showLoading();
            Integer userId = preferences.getId();
            Integer subjectId = mSubject.get(selectedSubjectPosition).getId();
            String message = this.message;
            String token = preferences.getToken();
            // With no room picked, roomList is not read at all, so an empty room list is fine
            // here.
            Integer selectedRoom = selectedRoomPosition == null ? null : roomList.get(selectedRoomPosition).getId();
            String deviceId = preferences.getDeviceId();

            SendTicketRequest postData = new SendTicketRequest(userId, subjectId, message, token, selectedRoom, deviceId);
            TicketFragmentUsecase usecase = new TicketFragmentUsecase(loginManager, postData);
            // On success the view is told only onResponseSuccess, without hideLoading; the error
            // path hides loading before reporting.
            subscription = usecase.execute(new Observer<SimpleResponse>() {

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    Timber.e("ERROR SEND MESSAGE %s", e.getLocalizedMessage());
                    if (mView != null) {
                        mView.hideLoading();
                        mView.onResponseError(e);
                    }

                }

                @Override
                public void onNext(SimpleResponse response) {
                    if (mView != null) {
                        mView.onResponseSuccess();
                    }
                }
            });
        }
    }

    /**
     * Names come out in mSubject order, so the index the user picks here is the one to pass to
     * setSelectedSubjectPosition. Before the list loads this returns an empty array.
     */
    public CharSequence[] getSubjectListNames() {
        List<String> names = new ArrayList<>();
        for (Subject item : mSubject) {
            names.add(item.getName());
        }

        return names.toArray(new CharSequence[names.size()]);
    }

    /**
     * Requires selectedSubjectPosition to be set and valid for the current mSubject.
     */
    public String getSelectedSubjectTitle() {
        return mSubject.get(selectedSubjectPosition).getName();
    }

    /**
     * Loading is shown here, and neither callback below hides it.
     */
    public void getSubjectList() {
        mView.showLoading();
        String token = preferences.getToken();

        String deviceId = preferences.getDeviceId();
        SimpleRequest postData = new SimpleRequest(token, deviceId);

        TicketFragmentSubjectListUsecase usecase = new TicketFragmentSubjectListUsecase(loginManager, postData);
        subscription = usecase.execute(new Observer<SubjectListResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.d("X:ERROR", e.getLocalizedMessage());
                if (mView != null) {
                    mView.onSubjectListResponseError(e);
                }
            }

            @Override
            public void onNext(SubjectListResponse response) {
                // The list is stored even when no view is attached. The selected position is not
                // reset, so it keeps pointing into the new list.
                mSubject = response.getSubjects();
                if (mView != null) {
                    mView.onSubjectListResponseSuccess();
                }
            }
        });
    }

    /**
     * Entries follow roomList order, so a picked index maps straight to setSelectedRoomPosition.
     */
    public CharSequence[] getRoomListNames() {
        List<String> names = new ArrayList<>();
        for (ReservedRoom item : roomList) {
            names.add(getRoomTitle(item));
        }

        return names.toArray(new CharSequence[names.size()]);
    }

    private String getRoomTitle(ReservedRoom item) {
        // Example: reservation type "Hourly" and room "A1" give "Hourly - A1".
        return String.format("%s - %s", item.getReservationType().getName(), item.getRoom().getName());
    }

    /**
     * Requires selectedRoomPosition to be set and valid for the current roomList.
     */
    public String getSelectedRoomTitle() {
        return getRoomTitle(roomList.get(selectedRoomPosition));
    }


    /**
     * Unlike getSubjectList, this does not show loading itself, but both outcomes call
     * hideLoading.
     */
    public void getRoomsRequest() {
        SimpleUserRequest requestData = new SimpleUserRequest();
        requestData.setToken(preferences.getToken());
        requestData.setUser(new UserIdRequest(preferences.getId()));
        requestData.setDeviceId(preferences.getDeviceId());

        ReservationMyUsecase requestApp = new ReservationMyUsecase(loginManager, requestData);
        roomsSubscription = requestApp.execute(new Observer<ReservationMyResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onGetReservationsResponseError(e);
                }
            }

            @Override
            public void onNext(ReservationMyResponse response) {
                // The room list and the stored credit change only while a view is attached; a
                // response arriving after detach changes nothing.
                if (mView != null) {
                    roomList = response.getRooms();
                    Float credit = response.getUser().getCredit();
                    // The credit from this response is saved to Preferences, where other screens
                    // read it through getAmount.
                    preferences.putAmount(credit);
                    mView.hideLoading();
                    mView.onGetReservationsResponseSuccess();
                }
            }
        });
    }

    public Integer getSelectedSubjectPosition() {
        return selectedSubjectPosition;
    }

    /**
     * Takes an index into mSubject; null clears the choice so sendTicket reports an empty
     * category.
     */
    public void setSelectedSubjectPosition(Integer selectedSubjectPosition) {
        this.selectedSubjectPosition = selectedSubjectPosition;
    }

    public Integer getSelectedRoomPosition() {
        return selectedRoomPosition;
    }

    /**
     * Takes an index into roomList; null means the ticket goes out without a room.
     */
    public void setSelectedRoomPosition(Integer selectedRoomPosition) {
        this.selectedRoomPosition = selectedRoomPosition;
    }

    /**
     * Handles a SimpleResponse request. On error it hides loading and then reports; on success it
     * reports and then hides loading, and it skips the view when detached. The constructor creates
     * one and keeps it in ticketFragmentObserver.
     */
    private final class TicketFragmentObserver extends ObserverAdapter<SimpleResponse> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            Logger.d("DDDDD", e.getLocalizedMessage());
            if (mView != null) {
                mView.hideLoading();
                mView.onResponseError(e);
            }

        }

        @Override
        public void onNext(SimpleResponse apiResponse) {
            if (mView != null) {
                mView.onResponseSuccess();
                mView.hideLoading();
            }
        }
    }
}
