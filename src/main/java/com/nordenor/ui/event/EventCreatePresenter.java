/*
 * Checks the fields of an event request and marks each checked field valid or invalid on the view.
 * Only when every check passes does it send the request to the repository with the current bearer
 * token. It also loads categories two ways: a token call whose failures reach the view as a
 * message, and a second call whose list goes to showCategories. Every subscription observes on the
 * Android main thread and is kept in one composite, which detachView disposes.
 */
package com.nordenor.ui.event;

import android.annotation.SuppressLint;

import com.nordenor.common.base.BasePresenter;
import com.nordenor.model.EventCreateRequest;
import com.nordenor.repository.DataRepository;
import com.nordenor.utils.AppUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

import java.util.ArrayList;

public class EventCreatePresenter extends BasePresenter<EventCreateView>
        implements EventView{

    private DataRepository service;

    /**
     * Holds every request subscription so detachView can cancel them together; once it is
     * disposed, anything added later is disposed at once, so results of requests started after
     * detach are never delivered.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    EventCreatePresenter(DataRepository service) {
        this.service = service;
    }

    public void createEvent(EventCreateRequest event){
        String name = event.getName();
        String description = event.getDescription();
        String address = event.getAddress();
        String phone = event.getPhone();
        ArrayList<Integer> categories = event.getCategories();

        // The && chain stops at the first failure, checking name, description, categories, phone
        // and then address, so later fields keep their last shown state; e.g. an empty name flags
        // only the name invalid, and description is never checked.
        if (validateName(name) && validateDescription(description) && validateCategories(categories) && validatePhone(phone) && validateAddress(address)){
            // Loading appears only after validation passes, and both result paths hide it.
            getViewOptional().ifPresent(view -> view.showLoading());

            String token = service.getBearerToken();
            // The whole request object is sent, not just the five checked fields.
            Disposable disposable = service.createEvent(token,event)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(eventResp -> {
                        getViewOptional().ifPresent(view -> {
                            view.showEvent(eventResp);
                            view.hideLoading();
                        });
                    }, error -> {
                        Timber.d(error.toString());

                        String errorMessage = AppUtils.getErrorMessage(error);
                        getViewOptional().ifPresent(view -> {
                            view.hideLoading();
                            // An empty message hides loading but shows no error.
                            if (!errorMessage.equals("")) {
                                view.showError(errorMessage);
                            }
                        });
                    });
            disposables.add(disposable);
        }
    }

    @SuppressLint("CheckResult")
    public void loadCategories(){
        // Unlike createEvent, this request never shows or hides loading; failures are logged and
        // passed to showError.
        String token = service.getBearerToken();
        Disposable disposable = service.fetchCategories(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(categoriesRests -> {

                }, error -> {
                    Timber.d(error.toString());

                    String errorMessage = AppUtils.getErrorMessage(error);
                    getViewOptional().ifPresent(view -> {
                        if (!errorMessage.equals("")) {
                            view.showError(errorMessage);
                        }
                    });
                });
        disposables.add(disposable);
    }

    @SuppressLint("CheckResult")
    public void loadAllCategories(){
        // Unlike fetchCategories, this call passes no token. Failures go to the shared
        // getErrorConsumer().
        Disposable disposable = service.getCategories()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(categories -> {
                    getViewOptional().ifPresent(view -> {
                        view.showCategories(categories);
                    });
                }, getErrorConsumer());
        disposables.add(disposable);
    }

    public boolean validateDescription(String description){
        // Like name, phone and address, a null string throws NullPointerException from isEmpty
        // instead of returning false, and whitespace-only text counts as filled.
        if (description.isEmpty()){
            getViewOptional().ifPresent(view -> view.setDescriptionValid(false));
            return false;
        } else {
            getViewOptional().ifPresent(view -> view.setDescriptionValid(true));
        }
        return true;
    }

    public boolean validateCategories(ArrayList<Integer> categories){
        // Null or up to two selections pass and three or more fail; e.g. [1, 4, 7] flags
        // categories invalid and stops createEvent.
        if (categories != null && categories.size() > 2){
            getViewOptional().ifPresent(view -> view.setCategoriesValid(false));
            return false;
        } else
            getViewOptional().ifPresent(view -> view.setCategoriesValid(true));
        return true;
    }

    public boolean validateName(String name){

        if (name.isEmpty()){
            getViewOptional().ifPresent(view -> view.setNameValid(false));
            return false;
        } else
            getViewOptional().ifPresent(view -> view.setNameValid(true));
        return true;
    }

    public boolean validatePhone(String phone){
        if (phone.isEmpty()){
            getViewOptional().ifPresent(view -> view.setPhoneValid(false));
            return false;
        } else
            getViewOptional().ifPresent(view -> view.setPhoneValid(true));
        return true;
    }

    public boolean validateAddress(String address){
        if (address.isEmpty()){
            getViewOptional().ifPresent(view -> view.setAddressValid(false));
            return false;
        } else
            getViewOptional().ifPresent(view -> view.setAddressValid(true));
        return true;
    }

    @Override
    public void detachView() {
        // Disposing before super.detachView cancels in-flight requests, so their handlers never
        // run.
        if (disposables != null && !disposables.isDisposed()) {
            Timber.d("cancel disposables");
            disposables.dispose();
        }
        super.detachView();
    }
}
