/*
 * Credit callbacks: amount validation results, setAmount with the loaded credit, and separate
 * success and error methods for credit loading and for charging.
 */
package com.aldato.views;

import com.aldato.utils.View;

public interface CreditFragmentView extends View {
    void showLoading();
    void hideLoading();
    void showEmptyAmount();
    void showNeedMoreThen100Amount();
    void onPayActionAllowed();
    void onCreditResponseSuccess();
    void onCreditResponseError(Throwable error);
    void setAmount(Integer credit);
    void onChargeError(Throwable error);
    void onChargeSuccess();
}
