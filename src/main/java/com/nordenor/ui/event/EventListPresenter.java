/*
 * Loads the user's events in two steps. loadUserEvents calls the repository with the bearer token,
 * and its success handler calls refreshEvents, which reads getUserEvents and shows that list. Both
 * steps show loading and hide it on success, and failures of the token call reach the view as a
 * message. Subscriptions observe on the main thread and sit in a composite that detachView
 * disposes.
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

import java.util.ArrayList;

public class EventListPresenter extends BasePresenter<EventListView>
        implements EventListPresenterContract{

    private DataRepository service;

    private CompositeDisposable disposables = new CompositeDisposable();

    EventListPresenter(DataRepository service) {
        this.service = service;
    }

    public void loadUserEvents(){
        getViewOptional().ifPresent(view -> view.showLoading());

        String token = service.getBearerToken();
        Disposable disposable = service.fetchUserEvents(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(events -> {
                    getViewOptional().ifPresent(view -> {
                        view.hideLoading();
                        // This runs only when a view is present, so a result that arrives with no
                        // view skips the refresh; refreshEvents shows loading again right after it
                        // was hidden.
                        refreshEvents();
                    });
                }, error -> {
                    Timber.d(error.toString());

                    String errorMessage = AppUtils.getErrorMessage(error);
                    getViewOptional().ifPresent(view -> {
                        view.hideLoading();
                        if (!errorMessage.equals("")) {
                            view.showError(errorMessage);
                        }
                    });
                });
        disposables.add(disposable);
    }

    @SuppressLint("CheckResult")
    public void refreshEvents(){
        getViewOptional().ifPresent(view -> view.showLoading());

        // Unlike fetchUserEvents, this call passes no token. Failures go to getErrorConsumer().
        Disposable disposable = service.getUserEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userEvents -> {
                    Timber.d("userEvents.size()" + userEvents.size());
                    getViewOptional().ifPresent(view -> {
                        view.hideLoading();
                        // The list is copied into a new ArrayList because showEvents takes that
                        // type; e.g. three user events arrive as a three-item list.
                        view.showEvents(new ArrayList<>(userEvents));
                    });
                }, getErrorConsumer());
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
