/*
 * Empty presenter for ContainerOtherActivity; all behavior comes from BasePresenter.
 */
package com.nordenor.ui;

import com.nordenor.common.base.BasePresenter;

public class OtherContainerPresenter extends BasePresenter<OtherContainerView> implements OtherContainerPresenterContract {

}
