/*
 * Display contract the profile presenter drives: loading state, error text, user data, picked
 * photos and categories, plus one valid/invalid setter per validated field that the presenter
 * calls after every check.
 */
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

  void showPhoto(Uri photoUri);

  void showCategories(List<Categories> categories);

  void setFirstnameValid(boolean isValid);

  void setLastnameValid(boolean isValid);

  void setAgeValid(boolean isValid);

  void setDescriptionValid(boolean isValid);

  void setEmailValid(boolean isValid);

  void showUserDetails(User user);

  void showLoading();

  void hideLoading();
}
