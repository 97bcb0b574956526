/*
 * Ticket view contract: warnings for empty text, room number and category, plus callbacks for the
 * subject list and reservation requests.
 */
package com.aldato.views;

import com.aldato.utils.View;

public interface TicketFragmentView extends View {
    void showEmptyText();
    void showEmptyRoomNumber();
    void showEmptyCategory();

    void onSubjectListResponseSuccess();
    void onSubjectListResponseError(Throwable error);

    void onGetReservationsResponseSuccess();
    void onGetReservationsResponseError(Throwable error);
}
