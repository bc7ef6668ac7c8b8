/*
 * Loads one user's profile from the repository and reports loading, data or errors to the attached
 * UserView on the main thread. Subscriptions are kept in a CompositeDisposable that detachView
 * clears.
 */
package com.nordenor.ui.user;

import com.nordenor.common.base.BasePresenter;
import com.nordenor.model.UserInfo;
import com.nordenor.repository.DataRepository;
import com.nordenor.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

import javax.inject.Inject;

public class UserPresenterImpl extends BasePresenter<UserView> implements UserPresenter {

    private CompositeDisposable disposables = new CompositeDisposable();
    private DataRepository repository;

    @Inject
    UserPresenterImpl(DataRepository repository) {
        this.repository = repository;
    }

    public void loadUser(int userId) {
        getViewOptional().ifPresent(v -> v.showLoading());
        // The bearer token is read on each load and passed with the user id to fetchUserInfo.
        String bearerToken = repository.getBearerToken();
        Disposable disposable = repository.fetchUserInfo(bearerToken, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserLoaded, this::onLoadError);
        disposables.add(disposable);
    }

    /**
     * User info is shown before loading is hidden. Nothing happens when getViewOptional() yields no
     * view.
     */
    private void onUserLoaded(UserInfo userInfo) throws Exception {
        getViewOptional().ifPresent(v -> {
            v.showUserInfo(userInfo);
            v.hideLoading();
        });
    }

    private void onLoadError(Throwable throwable) throws Exception {
        // The throwable is logged even when no view is attached.
        Timber.d(throwable.toString());
        // The message is computed outside the view check. An empty string hides loading without
        // showing an error.
        String errorMessage = AppUtils.getErrorMessage(throwable);
        getViewOptional().ifPresent(v -> {
            v.hideLoading();
            if (!errorMessage.equals("")) {
                v.showError(errorMessage);
            }
        });
    }

    @Override
    public void detachView() {
        // clear cancels pending loads but keeps the composite usable for a later loadUser.
        if(disposables != null && !disposables.isDisposed()){
            Timber.d("cancel disposables");
            disposables.clear();
        }
        super.detachView();
    }
}
