/*
 * Presenter contract for the user profile screen, bound to a UserView.
 */
package com.nordenor.ui.user;

import com.nordenor.common.base.MvpPresenter;

public interface UserPresenter extends MvpPresenter<UserView> {

}
