/*
 * Main screen callbacks: logout and unpair results, notifications built from a gcm Message, a
 * must-update error, credit loading results and updateMenu.
 */
package com.aldato.views;

import com.aldato.thirdparts.gcm.Message;
import com.aldato.utils.View;

public interface MainView extends View {
    void onLogoutSuccess();
    void onUnpairSuccess();
    void showRoomNotify(Message message);
    void showMessageNotify(Message message);
    void showErrorMustUpdate(Throwable error);

    void onCreditResponseSuccess();
    void onCreditResponseError(Throwable error);
    void updateMenu();
}
