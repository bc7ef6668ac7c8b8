package com.nordenor.ui.event;

import android.annotation.SuppressLint;

import com.nordenor.common.base.BasePresenter;
import com.nordenor.repository.DataRepository;
import com.nordenor.utils.AppUtils;
import g.a.a_2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class EventListPresenter extends BasePresenter<EventListView>
        implements EventListPresenterContract{

    private DataRepository service;

    private CompositeDisposable disposables = new CompositeDisposable();

    EventListPresenter(DataRepository service) {
        this.service = service;
    }

    /**
     * The fetched list is not handed to the view. On success the view is refilled from
     * getUserEvents() instead.
     */
    public void loadUserEvents(){
        hideProgress().subscribe(view -> view.showLoading());

        String token = service.getBearerToken();
        Disposable disposable = service.fetchUserEvents(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(events -> {
                    hideProgress().subscribe(view -> {
                        view.hideLoading();
                        // refreshEvents() shows loading again right after it was hidden, so the
                        // indicator appears twice in a row.
                        refreshEvents();
                    });
                }, error -> {
                    a_2.a(error.toString());

                    String errorMessage = AppUtils.getErrorMessage(error);
                    hideProgress().subscribe(view -> {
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
        hideProgress().subscribe(view -> view.showLoading());

        // Unlike fetchUserEvents, this call passes no token. Failures go to errorHandler().
        Disposable disposable = service.getUserEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userEvents -> {
                    a_2.a("userEvents.size()" + userEvents.size());
                    hideProgress().subscribe(view -> {
                        view.hideLoading();
                        // showEvents takes an ArrayList, so the result is copied into a new one.
                        view.showEvents(new ArrayList<>(userEvents));
                    });
                }, errorHandler());
        disposables.add(disposable);
    }

    /**
     * Disposes before super.detachView(). A refresh chained after detach is cancelled immediately.
     */
    @Override
    public void detachView() {
        if (disposables != null && !disposables.isDisposed()) {
            a_2.a("cancel disposables");
            disposables.dispose();
        }
        super.detachView();
    }
}
