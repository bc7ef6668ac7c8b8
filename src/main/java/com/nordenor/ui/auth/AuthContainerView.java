/*
 * View contract for the auth container, adding no methods to MvpView.
 */
package com.nordenor.ui.auth;

import com.nordenor.common.base.MvpView;

public interface AuthContainerView extends MvpView {

}
