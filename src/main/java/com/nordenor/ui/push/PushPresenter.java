/*
 * Presenter contract for the push list, bound to a PushListView.
 */
package com.nordenor.ui.push;

import com.nordenor.common.base.MvpPresenter;

public interface PushPresenter extends MvpPresenter<PushListView> {

}
