/*
 * View contract for ContainerOtherActivity, adding nothing beyond MvpView.
 */
package com.nordenor.ui;

import com.nordenor.common.base.MvpView;

public interface OtherContainerView extends MvpView {

}
