package com.nordenor.ui.auth.profile;

import com.nordenor.common.base.MvpPresenter;

/**
 * Presenter contract for the profile screen. It adds nothing to MvpPresenter.
 */
public interface ProfilePresenter extends MvpPresenter<ProfileView> {
}
