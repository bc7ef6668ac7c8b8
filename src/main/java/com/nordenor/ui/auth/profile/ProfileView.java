package com.nordenor.ui.auth.profile;

import android.net.Uri;

import com.nordenor.common.base.MvpView;
import com.nordenor.model.Categories;
import com.nordenor.model.User;

import java.util.List;

/**
 * Profile view
 */

public interface ProfileView extends MvpView {

  void showError(String errorMessage);

  void showUser(User user);

  /**
   * Receives a file URI that the presenter built from a local path.
   */
  void showPhoto(Uri absolute);

  /**
   * The presenter passes a raw, unchecked list here.
   */
  void showCategories(List<Categories> categories);

  void setFirstnameValid(boolean b);

  void setLastnameValid(boolean b);

  void setAgeValid(boolean b);

  void setDescriptionValid(boolean b);

  void setEmailValid(boolean b);

  void showUserDetails(User user);

  void showLoading();

  void hideLoading();
}
