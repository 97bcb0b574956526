/*
 * Loads free reservation rooms grouped by department via
 * LoginManager.getReservationFreeRoomsGroupByDepartment, using a request fixed at construction.
 */
package com.aldato.usecases;

import com.aldato.components.LoginManager;
import com.aldato.models.request.FreeRoomsGroupByDepartmentRequest;
import com.aldato.modelsNew.Response.Rooms.FreeRoomsGroupByDepartment;
import com.aldato.utils.Usecase;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReservationGetFreeRoomGroupsByDepartmentUsecase implements Usecase<FreeRoomsGroupByDepartment> {

  private final LoginManager loginManager;
  private final FreeRoomsGroupByDepartmentRequest data;

  public ReservationGetFreeRoomGroupsByDepartmentUsecase(LoginManager loginManager, FreeRoomsGroupByDepartmentRequest data) {
    this.loginManager = loginManager;
    this.data = data;

  }

  /**
   * Subscribes on a new thread and delivers the FreeRoomsGroupByDepartment result or error on the
   * Android main thread, so the observer may update views. The final request field means different
   * filters need a new instance, and the returned Subscription cancels delivery.
   */
  @Override
  public Subscription execute(Observer<FreeRoomsGroupByDepartment> observer) {
    return loginManager.getReservationFreeRoomsGroupByDepartment(data)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
  }


}
