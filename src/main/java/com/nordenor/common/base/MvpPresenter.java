/*
 * Contract a view uses to attach itself to its presenter and detach again.
 */
package com.nordenor.common.base;

public interface MvpPresenter<V extends MvpView> {

    void detachView();

    void attachView(V view);
}
