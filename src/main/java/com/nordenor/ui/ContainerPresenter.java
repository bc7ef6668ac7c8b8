/*
 * Runs ContainerActivity's background work through DataRepository: push-token registration,
 * category fetching and loading, logout and the active host event. Each subscription observes on
 * the main thread, is added to one CompositeDisposable and reports through getViewOptional, so
 * results are dropped when no view is attached. detachView clears pending subscriptions before the
 * base class detaches the view.
 */
package com.nordenor.ui;

import com.nordenor.R;
import com.nordenor.common.base.BasePresenter;
import com.nordenor.common.base.MvpView;
import com.nordenor.model.Categories;
import com.nordenor.model.CategoriesRest;
import com.nordenor.model.HostEvent;
import com.nordenor.model.PushToken;
import com.nordenor.model.Success;
import com.nordenor.repository.DataRepository;
import com.nordenor.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

public class ContainerPresenter extends BasePresenter<ContainerView> implements ContainerPresenterContract {

    private DataRepository repository;

    private CompositeDisposable disposables = new CompositeDisposable();

    ContainerPresenter(DataRepository repository) {
        this.repository = repository;
    }

    public void registerPushToken(String data) {
        // The bearer token is read at call time and sent with the wrapped push token. Success
        // reaches showSuccess, which records that the token was registered.
        String bearerToken = repository.getBearerToken();
        PushToken pushToken = new PushToken(data);
        Disposable disposable = repository.registerPushToken(bearerToken, pushToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::notifySuccess, getErrorConsumer());
        disposables.add(disposable);
    }

    private void notifySuccess(Success data) {
        getViewOptional().ifPresent(view -> view.showSuccess(data));
    }

    public void loadCategories() {
        String bearerToken = repository.getBearerToken();
        Disposable disposable = repository.fetchCategories(bearerToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::discardCategories, getErrorConsumer());
        disposables.add(disposable);
    }

    public void loadStoredCategories() {
        // Reads categories from local storage; the view marks saved selections and keeps the list
        // for the dialog.
        Disposable disposable = repository.getCategories()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCategories, getErrorConsumer());
        disposables.add(disposable);
    }

    private void showCategories(List<Categories> categories) {
        getViewOptional().ifPresent(view -> view.showCategories(categories));
    }

    private void discardCategories(ArrayList<CategoriesRest> categories) {
    }

    public void logout() {
        // Once the session is cleared, the view is told the session was refreshed, which sends it
        // back to authentication.
        Disposable disposable = repository.clearSessionAsync()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLogoutSuccess, getErrorConsumer());
        disposables.add(disposable);
    }

    private void onLogoutSuccess() {
        Timber.d("success logout");
        getViewOptional().ifPresent(
                ContainerView::onSessionRefreshed
        );
    }

    @Override
    public void detachView() {
        if (disposables != null && !disposables.isDisposed()) {
            Timber.d("cancel disposables");
            // clear disposes the pending subscriptions but leaves the composite open, so requests
            // made after a later attach can still be added.
            disposables.clear();
        }
        super.detachView();
    }

    public void loadActiveEvent() {
        getViewOptional().ifPresent(MvpView::showProgress);
        String bearerToken = repository.getBearerToken();
        // When online it fetches the host event from the server; when offline it takes only the
        // first stored value, so the stream completes after one result.
        Disposable disposable = (AppUtils.isInternetAvailable() ? repository.fetchHostEvent(bearerToken) : repository.getHostEvent().take(1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showActiveEvent, this::showError);
        disposables.add(disposable);
    }

    private void showActiveEvent(HostEvent event) {
        getViewOptional().ifPresent(view -> {
            view.hideProgress();
            // An event that does not exist gives an info dialog instead of the host screen.
            if (event.isExists()) {
                view.showActiveEvent(event);
            } else {
                view.showInfoDialog(R.string.you_dont_have_an_active_event);
            }
        });
    }

    private void showError(Throwable throwable) {
        Timber.d(throwable.toString());

        final String message = AppUtils.getErrorMessage(throwable);
        getViewOptional().ifPresent(view -> {
            view.hideProgress();
            // A toast is shown only for a non-empty message; the progress is hidden either way.
            if (!message.equals("")) {
                view.showToast(message);
            }
        });
    }
}
