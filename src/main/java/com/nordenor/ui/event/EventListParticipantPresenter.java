package com.nordenor.ui.event;

import android.annotation.SuppressLint;

import com.nordenor.common.base.BasePresenter;
import com.nordenor.model.ParticipantRequest;
import com.nordenor.repository.DataRepository;
import com.nordenor.utils.AppUtils;
import g.a.a_2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * Presenter for updating an event's participants and loading the event the user hosts.
 */
public class EventListParticipantPresenter extends BasePresenter<EventListParticipantView>
        implements EventListParticipantPresenterContract{
    private DataRepository service;

    private CompositeDisposable disposables = new CompositeDisposable();

    EventListParticipantPresenter(DataRepository service) {
        this.service = service;
    }

    @SuppressLint("CheckResult")
    public void createParticipant(ArrayList<ParticipantRequest> event){
        hideProgress().subscribe(view -> view.showLoading());

        String token = service.getBearerToken();
        Disposable disposable = service.updateParticipants(token,event)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    hideProgress().subscribe(view -> {
                        view.hideLoading();
                        view.showSuccess(success);
                    });
                }, error -> {
                    a_2.a(error.toString());

                    String errorMessage = AppUtils.getErrorMessage(error);
                    hideProgress().subscribe(view -> {
                        // Empty messages are dropped, so the user sees nothing for them.
                        if (!errorMessage.equals("")) {
                            view.showError(errorMessage);
                        }
                    });
                });
        disposables.add(disposable);
    }

    @SuppressLint("CheckResult")
    public void loadHostEvent(){
        hideProgress().subscribe(view -> view.showLoading());

        String token = service.getBearerToken();
        Disposable disposable = service.fetchHostEvent(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    hideProgress().subscribe(view -> {
                        view.hideLoading();
                        // When isExists() is false, the screen is closed instead of showing the
                        // event.
                        if (event.isExists()) {
                            view.showHostEvent(event);
                        } else view.closeScreen();
                    });
                }, error -> {
                    a_2.a(error.toString());

                    String errorMessage = AppUtils.getErrorMessage(error);
                    hideProgress().subscribe(view -> {
                        // Error messages that are empty are logged but not shown.
                        if (!errorMessage.equals("")) {
                            view.showError(errorMessage);
                        }
                    });
                });
        disposables.add(disposable);
    }

    /**
     * Disposes first so no pending update or load outlives the view. Calls made after detach are
     * cancelled immediately.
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
