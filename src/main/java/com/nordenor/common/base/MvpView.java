/*
 * Callbacks a presenter uses to show feedback on its screen and to close it.
 */
package com.nordenor.common.base;

public interface MvpView {

    void showInfoDialog(int serverMessageResId);

    void showToast(String message);

    void showToast(int msgResId);

    void closeScreen();

    void showProgress();

    void hideProgress();

    void onSessionRefreshed();
}
