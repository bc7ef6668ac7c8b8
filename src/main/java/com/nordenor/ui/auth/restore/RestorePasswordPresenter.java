package com.nordenor.ui.auth.restore;

import com.nordenor.common.base.MvpPresenter;

/**
 * Password recovery presenter
 */

public interface RestorePasswordPresenter extends MvpPresenter<RestorePasswordView> {

}
