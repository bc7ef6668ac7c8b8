package com.nordenor.ui.auth.restore;

import com.nordenor.common.base.MvpPresenter;

/**
 * New password presenter
 */
public interface NewPasswordPresenter extends MvpPresenter<NewPasswordView> {
}
