/*
 * Fetches the user's waiting-room entries and the free rooms in one request and stores both lists
 * from the response. After onGetWaitingRoomResponseSuccess the getters return them sorted. Each
 * getter sorts its stored list in place every time it is called: waiting rooms by date and then
 * name, free rooms by the number inside the name. Both lists start as null, so the getters depend
 * on a successful response or a setter call first. onDetach cancels the request and drops the
 * view.
 */
package com.aldato.presenters;

import com.google.gson.Gson;
import com.aldato.components.LoginManager;
import com.aldato.models.request.SimpleUserRequest;
import com.aldato.models.request.UserIdRequest;
import com.aldato.models.response.reservation.ReservationFreeRoomsResponse;
import com.aldato.models.response.reservation.Room;
import com.aldato.usecases.MyWaitingRoomsUsecase;
import com.aldato.utils.Logger;
import com.aldato.utils.Preferences;
import com.aldato.utils.Presenter;
import com.aldato.views.WaitingRoomView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class WaitingRoomPresenter implements Presenter<WaitingRoomView> {


  private LoginManager loginManager;
  private Preferences preferences;
  private WaitingRoomView mView;
  private Subscription subscription;
  /**
   * Null until a response or setWaitingRoomList fills it; getWaitingRoomList reorders this same
   * list.
   */
  private List<Room> waitingRoomList;
  /**
   * Null until a response or setFreeRoomList fills it; getFreeRoomList reorders this same list.
   */
  private List<Room> freeRoomList;

  @Inject
  public WaitingRoomPresenter(LoginManager manager, Preferences preferences) {
    loginManager = manager;
    this.preferences = preferences;
  }


  @Override
  public void onAttach(WaitingRoomView view) {
    Logger.d("a", "onAttach");
    mView = view;
  }

  @Override
  public void onDetach(WaitingRoomView view) {
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
    mView = null;
  }

  public void getWaitingRoomsRequest() {

    SimpleUserRequest waitingRoomsGroupsRequest = new SimpleUserRequest();
    waitingRoomsGroupsRequest.setToken(preferences.getToken());
    waitingRoomsGroupsRequest.setUser(new UserIdRequest(preferences.getId()));
    waitingRoomsGroupsRequest.setDeviceId(preferences.getDeviceId());

    MyWaitingRoomsUsecase request = new MyWaitingRoomsUsecase(loginManager,
        waitingRoomsGroupsRequest);
    subscription = request.execute(new Observer<ReservationFreeRoomsResponse>() {
      @Override
      public void onCompleted() {
        Logger.d("tag", "onCompleted");
      }

      @Override
      public void onError(Throwable e) {
        if (mView != null) {
          try {
            mView.hideLoading();
            mView.onGetWaitingRoomResponseError(e);
          } catch (Throwable t) {

          }

        }
      }

      @Override
      public void onNext(ReservationFreeRoomsResponse response) {
        // Both lists are stored only while a view is attached; exceptions from the response or the
        // view are swallowed.
        if (mView != null) {
          try {
            waitingRoomList = response.getRooms();
            freeRoomList = response.getFreerooms();

            mView.onGetWaitingRoomResponseSuccess();
            mView.hideLoading();
          } catch (Throwable t) {

          }


        }
      }
    });
    // Loading is shown after the request starts, and only if a view is attached.
    if (mView != null) {
      mView.showLoading();
    }
  }

  /**
   * Sorts the stored list itself rather than a copy, so anyone holding it sees the new order.
   * Example: (3,"B"), (1,"Z"), (3,"A") becomes (1,"Z"), (3,"A"), (3,"B").
   */
  public List<Room> getWaitingRoomList() {
    if (!waitingRoomList.isEmpty()) {
      Collections.sort(waitingRoomList, new Comparator<Room>() {

        @Override
        public int compare(Room o1, Room o2) {
          Integer x1 = o1.getDate();
          Integer x2 = o2.getDate();
          int sComp = x1.compareTo(x2);

          if (sComp == 0) {
            String x3 = o1.getName();
            String x4 = o2.getName();
            // String.compareTo is case-sensitive and lexicographic, so "Room10" sorts before
            // "Room2".
            return x3.compareTo(x4);
          } else {
            return sComp;
          }
        }
      });
    }

    return waitingRoomList;
  }

  public void setWaitingRoomList(List<Room> waitingRoomList) {
    this.waitingRoomList = waitingRoomList;
  }

  /**
   * Orders rooms by all digits in the name joined together. Example: "Room 2" gives 2 and "Room
   * 10" gives 10, so Room 2 comes first, and "A1-B2" gives 12.
   */
  public List<Room> getFreeRoomList() {
    if (!freeRoomList.isEmpty()) {
      Collections.sort(freeRoomList, new Comparator<Room>() {
        @Override
        public int compare(Room o1, Room o2) {
            int x3 = extractInt(o1.getName());
            int x4 = extractInt(o2.getName());

            // The subtraction sees only non-negative values, because a minus sign is removed along
            // with every other non-digit.
            return x3-x4;

        }

        // Numeric part of the room name; names without digits count as 0
        int extractInt(String s) {
          // A digit run too large for int, such as eleven digits, makes parseInt throw
          // NumberFormatException.
          String num = s.replaceAll("\\D", "");
          return num.isEmpty() ? 0 : Integer.parseInt(num);
        }
      });
      // Logs the whole sorted list as JSON at error level on every call.
      Timber.e("sorted rooms: %s", new Gson().toJson(freeRoomList));


    }
    return freeRoomList;
  }

  public void setFreeRoomList(List<Room> freeRoomList) {
    this.freeRoomList = freeRoomList;
  }

}
