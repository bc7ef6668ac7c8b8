/*
 * Callbacks the create-event presenter drives: the loading state, the created event or an error
 * message, the category list, and one valid or invalid flag for each checked field.
 */
package com.nordenor.ui.event;

import com.nordenor.common.base.MvpView;
import com.nordenor.model.Categories;
import com.nordenor.model.Event;

import java.util.List;

public interface EventCreateView extends MvpView {
    void showEvent(Event event);
    void showLoading();
    void hideLoading();
    void showError(String error);
    void showCategories(List<Categories>categories);
    void setNameValid(boolean isValid);
    void setPhoneValid(boolean isValid);
    void setAddressValid(boolean isValid);
    void setDescriptionValid(boolean isValid);
    void setCategoriesValid(boolean isValid);
}
