/*
 * Callbacks ContainerPresenter uses to give the activity the active event, push-token result,
 * stored categories and session end.
 */
package com.nordenor.ui;

import com.nordenor.common.base.MvpView;
import com.nordenor.model.Categories;
import com.nordenor.model.HostEvent;
import com.nordenor.model.Success;

import java.util.List;

public interface ContainerView extends MvpView {
    void showActiveEvent(HostEvent event);

    void showSuccess(Success data);

    void showCategories(List<Categories> data);

    @Override
    void onSessionRefreshed();
}
