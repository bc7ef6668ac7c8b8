/*
 * Deletes an event through the repository using the current bearer token and reports the outcome
 * to the view, showing loading first and hiding it on either result. The subscription observes on
 * the Android main thread. It is held in a composite that detachView disposes, which cancels the
 * callbacks of a delete that is still pending.
 */
package com.nordenor.ui.event;

import android.annotation.SuppressLint;

import com.nordenor.common.base.BasePresenter;
import com.nordenor.repository.DataRepository;
import com.nordenor.utils.AppUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

public class EventHostPresenter extends BasePresenter<EventHostView>
        implements EventHostPresenterContract{

    private DataRepository service;

    /**
     * Once detachView disposes it, later additions are disposed immediately, so the result of a
     * delete started after detach is never delivered.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    EventHostPresenter(DataRepository service) {
        this.service = service;
    }

    /**
     * Shows loading and calls deleteEvent with the bearer token. The view receives the Success result.
     */
    @SuppressLint("CheckResult")
    public void deleteEvent(){
        getViewOptional().ifPresent(view -> view.showLoading());

        String token = service.getBearerToken();
        // Only the token is passed; the call carries no event id.
        Disposable disposable = service.deleteEvent(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    getViewOptional().ifPresent(view -> {
                        view.hideLoading();
                        view.showSuccess(success);
                    });
                }, error -> {
                    Timber.d(error.toString());

                    String errorMessage = AppUtils.getErrorMessage(error);
                    getViewOptional().ifPresent(view -> {
                        view.hideLoading();
                        // An empty message hides loading and shows nothing else.
                        if (!errorMessage.equals("")) {
                            view.showError(errorMessage);
                        }
                    });
                });
        disposables.add(disposable);
    }

    @Override
    public void detachView() {
        if (disposables != null && !disposables.isDisposed()) {
            Timber.d("cancel disposables");
            disposables.dispose();
        }
        super.detachView();
    }
}
