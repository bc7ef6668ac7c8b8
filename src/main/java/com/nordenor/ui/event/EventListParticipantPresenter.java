/*
 * Sends participant updates and loads the host's event for the participant-list screen, each
 * request using the current bearer token and showing loading around the call. A loaded host event
 * is shown only when it reports that it exists; otherwise the screen is asked to close. Both
 * requests observe on the Android main thread and are held in one composite that detachView
 * disposes.
 */
package com.nordenor.ui.event;

import android.annotation.SuppressLint;

import com.nordenor.common.base.BasePresenter;
import com.nordenor.model.ParticipantRequest;
import com.nordenor.repository.DataRepository;
import com.nordenor.utils.AppUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

import java.util.ArrayList;

public class EventListParticipantPresenter extends BasePresenter<EventListParticipantView>
        implements EventListParticipantPresenterContract{
    private DataRepository service;

    /**
     * Shared by both requests; after detachView disposes it, any request added here is disposed at
     * once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    EventListParticipantPresenter(DataRepository service) {
        this.service = service;
    }

    @SuppressLint("CheckResult")
    public void updateParticipants(ArrayList<ParticipantRequest> requests){
        getViewOptional().ifPresent(view -> view.showLoading());

        String token = service.getBearerToken();
        Disposable disposable = service.updateParticipants(token,requests)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    getViewOptional().ifPresent(view -> {
                        // Loading is hidden before the Success result is shown.
                        view.hideLoading();
                        view.showSuccess(success);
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
    public void loadHostEvent(){
        getViewOptional().ifPresent(view -> view.showLoading());

        String token = service.getBearerToken();
        Disposable disposable = service.fetchHostEvent(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    getViewOptional().ifPresent(view -> {
                        view.hideLoading();
                        // isExists picks the branch: true shows the host event, and false calls
                        // closeScreen without showing anything.
                        if (event.isExists()) {
                            view.showHostEvent(event);
                        } else view.closeScreen();
                    });
                }, error -> {
                    Timber.d(error.toString());

                    String errorMessage = AppUtils.getErrorMessage(error);
                    getViewOptional().ifPresent(view -> {
                        view.hideLoading();
                        // An empty message only hides loading.
                        if (!errorMessage.equals("")) {
                            view.showError(errorMessage);
                        }
                    });
                });
        disposables.add(disposable);
    }

    @Override
    public void detachView() {
        // Disposing first drops the pending results of both requests.
        if (disposables != null && !disposables.isDisposed()) {
            Timber.d("cancel disposables");
            disposables.dispose();
        }
        super.detachView();
    }
}
