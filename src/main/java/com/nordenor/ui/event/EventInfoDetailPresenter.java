/*
 * Loads one event by id with the current bearer token and shows it on the view, calling
 * showLoading before the request and hideLoading on both outcomes. Results arrive on the Android
 * main thread. The subscription joins a composite that detachView disposes, so the callbacks of a
 * pending load never run after detach.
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

public class EventInfoDetailPresenter extends BasePresenter<EventInfoDetailView>
        implements EventInfoDetailPresenterContract{
    private DataRepository service;

    private CompositeDisposable disposables = new CompositeDisposable();

    EventInfoDetailPresenter(DataRepository service) {
        this.service = service;
    }

    @SuppressLint("CheckResult")
    public void loadEvent(int id){
        getViewOptional().ifPresent(view -> view.showLoading());

        String token = service.getBearerToken();
        Disposable disposable = service.fetchEvent(token, id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    getViewOptional().ifPresent(view -> {
                        // The event is shown before loading is hidden.
                        view.showEvent(event);
                        view.hideLoading();
                    });
                }, error -> {
                    Timber.d(error.toString());

                    String errorMessage = AppUtils.getErrorMessage(error);
                    getViewOptional().ifPresent(view -> {
                        view.hideLoading();
                        if (!errorMessage.equals("")) {
                            view.hideLoading();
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
